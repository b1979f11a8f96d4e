/*
 * Null-tolerant forwarder: each callback is passed to the wrapped listener, or dropped when the
 * wrapper was built with null.
 */
package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

/**
 * 默认用户回调：转给包装的监听（有则转）
 */
public class SsjjFNUserListenerImpl implements SsjjFNUserListener {

    /**
     * Fixed at construction; if it is null, every callback does nothing.
     */
    private final SsjjFNUserListener mListener;

    public SsjjFNUserListenerImpl(SsjjFNUserListener listener) {
        mListener = listener;
    }

    @Override
    public void onLoginSucceed(SsjjFNUser user) {
        if (mListener != null) mListener.onLoginSucceed(user);
    }

    @Override
    public void onLoginFailed(String msg) {
        if (mListener != null) mListener.onLoginFailed(msg);
    }

    @Override
    public void onLoginCancel() {
        if (mListener != null) mListener.onLoginCancel();
    }

    @Override
    public void onLogout() {
        if (mListener != null) mListener.onLogout();
    }
}
