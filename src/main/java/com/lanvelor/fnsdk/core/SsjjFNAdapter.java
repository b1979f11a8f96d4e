/*
 * Defines the contract every platform adapter fulfils. The game calls init, login, logout,
 * switchUser, pay, exit and the log* reporting methods, passing an Activity where one is needed,
 * and results come back through listener objects. Those listeners are either passed in with each
 * call or, for login state, set once with setUserListener. Features beyond this fixed set are
 * probed with isSurportFunc and run through invoke, which takes string-keyed SsjjFNParams and
 * answers on an SsjjFNListener. The on* lifecycle hooks are empty, so a subclass overrides only
 * the ones its platform needs, and the host Activity forwards its own callbacks to them.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

/**
 * 平台适配器基类
 */
public abstract class SsjjFNAdapter {

    public abstract boolean isSurportFunc(String funcName);

    public abstract void init(Activity activity, SsjjFNInitListener initListener);

    public abstract void setUserListener(SsjjFNUserListener listener);

    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void switchUser(Activity activity);

    public abstract void pay(Activity activity, SsjjFNProduct productInfo, SsjjFNPayListener payListener);

    public abstract void logLoginFinish(String ssjjFNUid);

    public abstract void logSelectServer(String roleLevel, String roleName, String serverId);

    public abstract void logCreateRole(String roleId, String roleName, String serverId, String serverName);

    public abstract void logRoleLevel(String roleLevel, String serverId);

    public abstract void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName);

    public abstract void exit(SsjjFNExitListener exitListener);

    public abstract void showPlatformExitDialog(SsjjFNExitDialogListener dialogListener);

    /**
     * Returns a boolean whose meaning each subclass decides; results, if any, go to listener.
     */
    public abstract boolean invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener);

    /**
     * Lifecycle hooks default to no-ops so subclasses may ignore them.
     */
    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * name 是否在 names 之中
     */
    protected boolean isIn(String name, String... names) {
        // Linear scan calling n.equals(name), so an empty names list gives false; e.g.
        // isIn("logout", "login", "logout") returns true on the second entry.
        for (String n : names) {
            if (n.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
