/*
 * Adds two extra calls, taptap_queryDLC and taptap_purchaseDLC, on top of the SDK adapter and
 * passes them to TapTapLicense. init must run first: it stores the activity and registers one DLC
 * callback. That callback forwards TapTap results to whichever listeners the latest invoke calls
 * saved. invoke checks its params on the UI thread, records the caller's listener, then starts the
 * TapTap call, whose answer arrives later through that callback. Listeners receive 0 for success
 * and 1 for failure.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.taptap.sdk.license.TapTapDLCCallback;
import com.taptap.sdk.license.TapTapLicense;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * TapTapSDK 额外接口
 */
public class FNSpecialAdapterTapTap extends SsjjFNSpecialAdapter {
    /**
     * Keys are matched case-insensitively in both isSurportApi and invoke, so "TapTap_QueryDLC"
     * selects the same branch.
     */
    private static final String FUNC_QUERY_DLC = "taptap_queryDLC";
    private static final String FUNC_PURCHASE_DLC = "taptap_purchaseDLC";

    private FNAdapter mAdapter;
    private Activity mActivity = null;

    /**
     * Each field holds the listener from the most recent invoke of its kind, so a later call
     * replaces an earlier one and only the latest caller hears the shared TapTap callback.
     */
    private SsjjFNListener queryDLCListener;
    private SsjjFNListener purchaseDLCListener;

    @Override
    public boolean isSurportApi(String key) {
        if (FUNC_QUERY_DLC.equalsIgnoreCase(key)) {
            return true;
        }
        if (FUNC_PURCHASE_DLC.equalsIgnoreCase(key)) {
            return true;
        }

        return false;
    }

    @Override
    public void init(Activity activity, SsjjFNAdapter ssjjFNAdapter) {
        // invoke later posts its work through mActivity, so init has to come before any invoke.
        mActivity = activity;
        mAdapter = (FNAdapter) ssjjFNAdapter;

        // Query and purchase results both come back through this one callback, not through the
        // calls that start them.
        TapTapLicense.registerDLCCallback(new TapTapDLCCallback() {
            @Override
            public void onQueryResult(int code, HashMap<String, Integer> result) {
                // On success, each SKU id in the map becomes a params entry holding its integer
                // value as a string, so {"a"=1} gives a="1". Code 1, code 2 and any other code are
                // all reported as failure 1, with the code in the message.
                if (code == 0) {
                    if (queryDLCListener != null) {
                        SsjjFNParams params = new SsjjFNParams();
                        Set<String> skuIds = result.keySet();
                        for (String skuId : skuIds) {
                            Integer value = result.get(skuId);
                            params.put(skuId, value.toString());
                        }
                        queryDLCListener.onCallback(0, "DLC查询成功", params);
                    }
                } else if (code == 1) {
                    if (queryDLCListener != null) {
                        queryDLCListener.onCallback(1, "DLC查询失败，code=1，未安装 TapTap 客户端", new SsjjFNParams());
                    }
                } else if (code == 2) {
                    if (queryDLCListener != null) {
                        queryDLCListener.onCallback(1, "DLC查询失败，code=2", new SsjjFNParams());
                    }
                } else {
                    if (queryDLCListener != null) {
                        queryDLCListener.onCallback(1, "DLC查询失败，code=" + code, new SsjjFNParams());
                    }
                }
            }

            @Override
            public void onPurchaseResult(String skuId, int status) {
                LogUtil.i("购买DLC回调: skuId=" + skuId + ", status=" + status);
                if (purchaseDLCListener != null) {
                    // Only status 1 counts as a successful purchase; any other status is passed on
                    // as a failure with the status in the message.
                    if (status == 1) {
                        purchaseDLCListener.onCallback(0, "DLC购买成功", new SsjjFNParams());
                    } else {
                        purchaseDLCListener.onCallback(1, "DLC购买失败，status=" + status, new SsjjFNParams());
                    }
                }
            }
        });
    }

    @Override
    public void invoke(final Activity activity, String key, final SsjjFNParams ssjjFNParams, final SsjjFNListener ssjjFNListener) {
        if (FUNC_QUERY_DLC.equalsIgnoreCase(key)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The listener is saved before validation, so even a call that fails here
                    // replaces the listener the TapTap callback will use.
                    queryDLCListener = ssjjFNListener;
                    try {
                        // skuIds separated by "|"
                        String skuIds = ssjjFNParams.get("skuIds");
                        if (skuIds == null || skuIds.isEmpty()) {
                            if (ssjjFNListener != null) {
                                // Early failures are reported directly with null params, while the
                                // TapTap callback sends an empty SsjjFNParams.
                                ssjjFNListener.onCallback(1, "DLC查询失败，skuIds is empty", null);
                            }
                            return;
                        }
                        // The pipe is escaped because split takes a regex. "a|b" yields ["a","b"],
                        // "a||b" keeps an empty middle id, and a trailing "|" is dropped.
                        String[] skuIdArray = skuIds.split("\\|");
                        List<String> skuIdList = new ArrayList<>();
                        for (String skuId : skuIdArray) {
                            LogUtil.i("添加待查询skuId: " + skuId);
                            skuIdList.add(skuId);
                        }
                        // The result arrives asynchronously in onQueryResult.
                        TapTapLicense.queryDLC(activity, skuIdList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(1, "DLC查询失败，msg = " + e.getMessage(), null);
                        }
                    }
                }
            });
        } else if (FUNC_PURCHASE_DLC.equalsIgnoreCase(key)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    purchaseDLCListener = ssjjFNListener;
                    try {
                        String skuId = ssjjFNParams.get("skuId");
                        if (skuId == null || skuId.isEmpty()) {
                            if (ssjjFNListener != null) {
                                ssjjFNListener.onCallback(1, "DLC购买失败，skuId is empty", null);
                            }
                            return;
                        }
                        // The outcome arrives in onPurchaseResult with the SKU id and its status.
                        TapTapLicense.purchaseDLC(activity, skuId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (ssjjFNListener != null) {
                            ssjjFNListener.onCallback(1, "DLC购买失败，msg = " + e.getMessage(), null);
                        }
                    }
                }
            });
        }

    }
}
