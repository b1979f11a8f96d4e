/*
 * Overlays a full-screen image on the Activity's content and removes it after SPLASH_MILLIS.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 开屏：闪屏图盖在游戏之上片刻后移除
 */
public class SsjjFNSplashManager {

    /**
     * Delay in milliseconds before the overlay is removed.
     */
    public static final long SPLASH_MILLIS = 1500;

    public static void showSplash(Activity activity) {
        // The image is looked up by name at runtime from the app's drawable app_banner;
        // getIdentifier returns 0 when no such resource exists.
        int image = activity.getResources().getIdentifier("app_banner", "drawable", activity.getPackageName());
        final ImageView splash = new ImageView(activity);
        splash.setImageResource(image);
        splash.setScaleType(ImageView.ScaleType.FIT_XY);
        // addContentView appends above existing content, so the splash is the last child and draws
        // on top of the game.
        activity.addContentView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LogUtil.i("showSplash");
        // The removal is posted to the view's message queue and runs on the UI thread after the
        // delay.
        splash.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) splash.getParent()).removeView(splash);
            }
        }, SPLASH_MILLIS);
    }
}
