/*
 * Keeps a static list of activities that have started and are not yet destroyed, so
 * finishAllActivity can close them all at once. onCreate registers the lifecycle callbacks that
 * add an activity on start and drop it on destroy.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.FNSDKLIbApplication;
import com.lanvelor.fnsdk.core.LogUtil;

import java.util.ArrayList;

public class FNTapTapApplication extends FNSDKLIbApplication {

	public static FNAdapterTapTap mAdapter;
	/**
	 * The list is static, so it is shared by the whole process and changes only through the
	 * lifecycle callbacks.
	 */
	static ArrayList<Activity> mArrayList = new ArrayList<Activity>();

	/**
	 * 关闭所有activity
	 */
	public static void finishAllActivity() {
		if (null != mArrayList && mArrayList.size() > 0) {
			for (Activity activity : mArrayList) {
				// finish does not remove the entry right away; each activity leaves the list
				// later, in onActivityDestroyed.
				activity.finish();
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(mCallbacks);
	}
	
	private Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
		
		@Override
		public void onActivityStopped(Activity activity) {
			
		}
		
		@Override
		public void onActivityStarted(Activity activity) {
			// An activity is added on its first start and removed on destroy.
			if (!mArrayList.contains(activity)) {
				mArrayList.add(activity);
				LogUtil.i("添加一个activity"+activity.getLocalClassName()+mArrayList.size());
			}
		}
		
		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			
		}
		
		@Override
		public void onActivityResumed(Activity activity) {
			
		}
		
		@Override
		public void onActivityPaused(Activity activity) {
			
		}
		
		@Override
		public void onActivityDestroyed(Activity activity) {
			LogUtil.i("删除一个activity"+activity.getLocalClassName());
			mArrayList.remove(activity);
		}
		
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			
		}
	};

}
