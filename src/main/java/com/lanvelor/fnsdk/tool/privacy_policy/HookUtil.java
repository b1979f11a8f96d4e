/*
 * Swaps the process's Instrumentation for a wrapper so that the first Activity the app launches is
 * replaced by PolicyActivity. The original launch Intent is saved so it can be started later.
 * hookLaunchActivity must run before that first launch for the swap to take effect. It reaches the
 * current ActivityThread through reflection on the class name and its mInstrumentation field.
 * After that, the wrapper hands activity creation and the lifecycle callbacks on to the original
 * instance.
 */
package com.lanvelor.fnsdk.tool.privacy_policy;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 替换 ActivityThread 的 Instrumentation：首个启动的 Activity 暂缓，先显示隐私政策页
 */
public class HookUtil {

    public static void hookLaunchActivity(Context base) {
        try {
            // Any reflection failure is only logged, and the app then launches without the policy
            // page.
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field field = threadClass.getDeclaredField("mInstrumentation");
            field.setAccessible(true);
            // The wrapper is built from the current instance and stored back in the same field, so
            // later instrumentation calls pass through it.
            field.set(thread, new PolicyInstrumentation((Instrumentation) field.get(thread)));
        } catch (Exception e) {
            LogUtil.i("hookLaunchActivity failed: " + e);
        }
    }

    static class PolicyInstrumentation extends Instrumentation {

        /**
         * The original instance, which receives every delegated call.
         */
        private final Instrumentation mBase;
        /**
         * Set on the first newActivity, so only one launch per process is redirected.
         */
        private boolean mHeld;

        PolicyInstrumentation(Instrumentation base) throws IllegalAccessException {
            mBase = base;
            // 复制原实例的字段，使未转交的方法如原实例一样工作
            for (Field f : Instrumentation.class.getDeclaredFields()) {
                // Only Instrumentation's own declared instance fields are copied; static fields
                // are shared by all instances anyway.
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(this, f.get(base));
                }
            }
        }

        @Override
        public Activity newActivity(ClassLoader cl, String className, Intent intent)
                throws InstantiationException, IllegalAccessException, ClassNotFoundException {
            // Activity creation runs on the main thread, so this plain flag is checked and set in
            // order.
            if (!mHeld) {
                mHeld = true;
                // Saved before redirecting so PolicyActivity can start the real target later.
                PolicyActivity.sHeldIntent = intent;
                // The same intent is passed on, but the class instantiated becomes PolicyActivity.
                className = PolicyActivity.class.getName();
            }
            return mBase.newActivity(cl, className, intent);
        }

        @Override
        public void finish(int resultCode, Bundle results) {
            mBase.finish(resultCode, results);
        }

        @Override
        public void callActivityOnCreate(Activity activity, Bundle icicle) {
            mBase.callActivityOnCreate(activity, icicle);
        }

        @Override
        public void callActivityOnStart(Activity activity) {
            mBase.callActivityOnStart(activity);
        }

        @Override
        public void callActivityOnRestart(Activity activity) {
            mBase.callActivityOnRestart(activity);
        }

        @Override
        public void callActivityOnResume(Activity activity) {
            mBase.callActivityOnResume(activity);
        }

        @Override
        public void callActivityOnPause(Activity activity) {
            mBase.callActivityOnPause(activity);
        }

        @Override
        public void callActivityOnStop(Activity activity) {
            mBase.callActivityOnStop(activity);
        }

        @Override
        public void callActivityOnDestroy(Activity activity) {
            mBase.callActivityOnDestroy(activity);
        }
    }
}
