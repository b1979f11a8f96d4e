/*
 * Adapts the FN SDK's adapter contract to the TapTap SDK for login, logout, anti-addiction
 * compliance and license checks, and reports events through SsjjFNLogManager. init must run first:
 * it stores the activity, checks the network, starts TapTap, reports success and then starts the
 * license module. login either reuses a cached TapTap account or runs the TapTap login flow, and
 * both paths turn the account into an SsjjFNUser through toUser. logLoginFinish then starts
 * compliance, whose callback logs the player out for every result code except 500. pay creates an
 * FN order but reports failure to its listener on every path.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNException;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSplashManager;
import com.lanvelor.fnsdk.core.SsjjFNUtility;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListenerImpl;
import com.taptap.sdk.compilance.TapTapCompliance;
import com.taptap.sdk.compilance.TapTapComplianceCallback;
import com.taptap.sdk.compilance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.license.TapTapLicense;
import com.taptap.sdk.license.TapTapLicenseCallback;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import java.lang.reflect.Constructor;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FNAdapterTapTap extends SsjjFNAdapter {

    private Activity mActivity;
    private String mUid = "";

    /**
     * Starts as a no-op style listener so callbacks have a target before setUserListener is
     * called; because setUserListener may store null, every use checks for null.
     */
    private SsjjFNUserListener mUserListener = new SsjjFNUserListenerImpl(null);

    /**
     * Copies the TapTap ids into the shared FNConfig at construction, so code reading FNConfig
     * sees them before init runs.
     */
    FNAdapterTapTap() {
        //TapTap平台参数
        FNConfig.fn_gameId = FNConfigTapTap.fn_gameId;
        FNConfig.fn_platformId = FNConfigTapTap.fn_platformId;
        FNConfig.fn_platformTag = FNConfigTapTap.fn_platformTag;
    }

    @Override
    public boolean isSurportFunc(String funcName) {
        // Only logout and the two invoke event names are reported as supported; switchUser, for
        // example, is not among them.
        return isIn(funcName, SsjjFNTag.FUNC_logout, "onRequestPermissionsResult", "onConfigurationChanged");
    }

    /**
     * 初始化
     * @param activity
     * @param initListener  接入方初始化回调
     */
    @Override
    public void init(final Activity activity, final SsjjFNInitListener initListener) {
        // Everything runs on the UI thread because it shows dialogs and a splash and calls
        // TapTapSdk.init, which takes the activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mActivity must be set before checkNetworkStatus, because that method reads
                // mActivity rather than its own activity parameter.
                mActivity = activity;
                FNTapTapApplication.mAdapter = FNAdapterTapTap.this;

                // With no network the dialog is shown and init stops here; the retry button calls
                // init again, so the whole sequence restarts from the top.
                if (!checkNetworkStatus(activity, initListener)) {
                    return;
                }

                SsjjFNLogManager.getInstance().logAppOpen(activity);
                //显示开屏
                SsjjFNSplashManager.showSplash(activity);

                //TapTap核心初始化
                TapTapSdkOptions coreOptions = new TapTapSdkOptions(FNConfigTapTap.clientID, FNConfigTapTap.clientToken, 0);
                coreOptions.setEnableLog(FNConfigTapTap.isDebug);
                TapTapComplianceOptions complianceOptions = new TapTapComplianceOptions(true, true);
                LogUtil.i("");
                TapTapSdk.init(mActivity, coreOptions, complianceOptions);

                // Success is reported right after TapTapSdk.init returns, without waiting for any
                // TapTap callback, and before the license check starts.
                if(initListener != null) {
                    initListener.onSucceed();
                }

                initLicenceModule();
            }
        });
    }

    /**
     * Returns true when SsjjFNUtility.checkNet passes. Otherwise it shows a dialog that cannot be
     * cancelled and returns false, leaving the user to quit or retry.
     */
    private boolean checkNetworkStatus(final Activity activity, final SsjjFNInitListener initListener) {
        boolean ok = SsjjFNUtility.checkNet(mActivity);

        if (!ok) {
            AlertDialog.Builder builder = getAlertDialogBuilder(mActivity);
            builder.setTitle("网络连接异常，可尝试以下操作");
            builder.setMessage("1、检查网络连接是否正常\n2、游戏是否开启网络权限");
            builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Quitting closes every activity tracked by FNTapTapApplication and then ends
                    // the process in two ways, first by killing its pid and then by calling
                    // System.exit.
                    FNTapTapApplication.finishAllActivity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            });

            builder.setNegativeButton("重试", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The retry is posted to the UI thread again, so init runs after the dialog's
                    // click handling returns.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            init(activity, initListener);
                        }
                    });
                }
            });

            AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
            return false;
        }
        return true;
    }


    /**
     * 授权验证模块初始化
     */
    private void initLicenceModule() {
        LogUtil.i("");
        // The test-environment flag is set for every game, but the license check that follows runs
        // only for paid games.
        TapTapLicense.setTestEnvironment(mActivity, FNConfigTapTap.isLicenseTest);
        //免费游戏无需验证授权，TapLicense 只用于收费游戏
        if (FNConfigTapTap.isPaidGame) {
            TapTapLicense.registerLicenseCallback(new TapTapLicenseCallback() {
                @Override
                public void onLicenseSuccess() {
                //无需任何操作
                    LogUtil.i("TapLicenseHelper onLicenseSuccess");
                }
            });
            // The license callback is registered before checkLicense is called, so a successful
            // check has a listener to reach.
            TapTapLicense.checkLicense(mActivity, true);
        }
        
    }

    @Override
    public void setUserListener(SsjjFNUserListener listener) {
        mUserListener = listener;
    }

    /**
     * 授权登录
     * @param activity
     */
    @Override
    public void login(final Activity activity) {
        // Login is posted to the UI thread and records mActivity, which later calls such as
        // logLoginFinish depend on.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SsjjFNLogManager.getInstance().logBeforeLogin();
                mActivity = activity;
                TapTapAccount currentAccount = null;
                // Any Throwable from reading the cached account is swallowed, and the code then
                // treats it as having no cache and runs a full login.
                try {
                    currentAccount = TapTapLogin.getCurrentTapAccount();
                }catch (Throwable ex){
                    //do nothing
                }
                // A cached account is reported as logged in at once, without a network round trip,
                // and its user carries the computed access_token2.
                if (currentAccount != null) {//判断本地有无登录缓存
                    LogUtil.i("");
                    SsjjFNUser ssjjFNUser = toUser(currentAccount, true);
                    mUid = ssjjFNUser.uid;
                    if (mUserListener != null) {
                        LogUtil.i("onLoginSucceed");
                        mUserListener.onLoginSucceed(ssjjFNUser);
                    }
                } else {
                    LogUtil.i("无登录缓存，进行正常登录");
                    //自定义授权scope
                    String[] scope = new String[] {"public_profile", "basic_info"};
                    // Requests the public_profile and basic_info scopes. The result comes back
                    // through loginCallback, which reports to whatever mUserListener is at that
                    // moment.
                    TapTapLogin.loginWithScopes(mActivity, scope, loginCallback);
                }
            }
        });


    }

    /**
     * 登录回调
     */
    private final TapTapCallback<TapTapAccount> loginCallback = new TapTapCallback<TapTapAccount>() {

        @Override
        public void onSuccess(TapTapAccount data) {
            // A fresh login builds the user with fromCache false, so its ext carries an empty
            // access_token2.
            SsjjFNUser ssjjFNUser = toUser(data, false);
            mUid = ssjjFNUser.uid;
            if (mUserListener != null) {
                mUserListener.onLoginSucceed(ssjjFNUser);
            }
        }

        @Override
        public void onFail(TapTapException e) {
            if (mUserListener != null) {
                // The TapTap exception message is appended to the fixed failure prefix.
                mUserListener.onLoginFailed("登录失败！" + e.getMessage());
            }
        }

        @Override
        public void onCancel() {
            if (mUserListener != null) {
                mUserListener.onLoginCancel();
            }
        }
    };

    /**
     * Builds an SsjjFNUser whose uid is the TapTap openId and whose ext is a JSON string holding
     * the account ids, token parts, FN ids and a millisecond timestamp. If a JSON put throws, the
     * exception is printed and ext keeps whatever fields were added before it.
     */
    private SsjjFNUser toUser(final TapTapAccount account, boolean fromCache) {
        JSONObject jo = new JSONObject();
        String name = account.getName();
        String uid = account.getOpenId();
        String ts = System.currentTimeMillis() + "";
        try {
            jo.put("uid", uid);
            jo.put("name", name);
            jo.put("unionId", account.getUnionId());
            // access_token holds the kid of the TapTap access token and mac_key holds its MAC key.
            // Both calls assume getAccessToken() is not null.
            jo.put("access_token", account.getAccessToken().getKid());
            jo.put("mac_key", account.getAccessToken().getMacKey());
            jo.put("sdkVersion", "1.0.0");
            jo.put("fnpid", FNConfig.fn_platformId);
            jo.put("fngid", FNConfig.fn_gameId);
            jo.put("ts", ts);

            // For a cached login, access_token2 is the MD5 of the string uid + game id + the
            // SsjjFNUtility.dd result + ts. It uses the same ts that is written into the JSON, so
            // a receiver can rebuild the hash from the fields.
            if(fromCache) {
                String originToken = uid + FNConfigTapTap.fn_gameId
                        + SsjjFNUtility.dd("") + ts;
                String accessToken2 = SsjjFNUtility.md5(originToken);
                jo.put("access_token2", accessToken2);
            } else {
                jo.put("access_token2", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SsjjFNUser ssjjUser = new SsjjFNUser();
        ssjjUser.uid = uid;
        ssjjUser.name = name;
        ssjjUser.ext = jo.toString();
        return ssjjUser;
    }

    /**
     * 退出当前账号
     * @param activity
     */
    @Override
    public void logout(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("调用了注销");
                // Clears the TapTap session before notifying the listener, so a later login finds
                // no cached account.
                TapTapLogin.logout();
                if (mUserListener != null) mUserListener.onLogout();
            }
        });

    }

    /**
     * 切换账号
     * @param activity
     */
    @Override
    public void switchUser(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    /**
     * 支付
     * @param activity
     * @param productInfo   支付的商品信息
     * @param payListener   付费监听
     */
    @Override
    public void pay(final Activity activity, final SsjjFNProduct productInfo, final SsjjFNPayListener payListener) {

        // Builds the order's callback string as c__<callbackInfo>s__<serverId>u__<uid>. For
        // example, callbackInfo "abc", serverId "7" and uid "42" give "c__abcs__7u__42", which is
        // wrapped as {"callback": ...} for getOrderId.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity = activity;

                String originExt = "c__" + productInfo.callbackInfo + "s__" + productInfo.serverId + "u__" + productInfo.uid;
                JSONObject joExtra = new JSONObject();
                try {
                    joExtra.put("callback", originExt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SsjjFNLogManager.getInstance().getOrderId(productInfo, joExtra.toString(), new SsjjFNOrderListener() {

                    @Override
                    public void onException(final SsjjFNException e) {
                        Log.d("fnsdk", "order fail: " + e.getMessage());
                        // Order callbacks may arrive off the UI thread, so both results are posted
                        // back to it before the pay listener is called.
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (payListener != null) payListener.onFailed("下单失败！\n" + e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onCompleted(final Bundle values) {
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // The stored order id is the server order id joined to the product
                                // uid with an underscore, for example "1001" and "42" give
                                // "1001_42".
                                mFNSDKOrderId = values.getString("orderId") + "_" + productInfo.uid;
                                int chargeMoney;
                                try {
                                    // The price must be a whole-number string. A value such as
                                    // "6.00" throws here and produces the amount-format failure
                                    // message.
                                    chargeMoney = Integer.parseInt(productInfo.price);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    if (payListener != null) payListener.onFailed("金额格式不正确，price=" + productInfo.price);
                                    return;
                                }

                                // Even with a valid price, the listener receives onFailed with the
                                // unsupported-charge message; this method never reports a
                                // successful payment.
                                if (payListener != null) payListener.onFailed("充值失败！当前平台不支持充值");
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 用户信息上报
     * @param ssjjFNUid  SDK生成的用户id
     */
    @Override
    public void logLoginFinish(final String ssjjFNUid) {
        // A non-blank SDK uid replaces mUid. Null or blank input keeps the TapTap openId stored at
        // login, or "" if no login has run.
        if(ssjjFNUid != null && ssjjFNUid.trim().length() > 0) {
            mUid = ssjjFNUid;
        }
        SsjjFNLogManager.getInstance().logLoginFinish(mUid);

        // Requires mActivity to be set by init or login first, since it is dereferenced here.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 在主线程调用防沉迷初始化
                    TapTapCompliance.registerComplianceCallback(tapTapComplianceCallback);
                    TapTapAccount taptapAccount = TapTapLogin.getCurrentTapAccount();
                    if (taptapAccount != null) {
                        String unionId = taptapAccount.getUnionId();
                        TapTapCompliance.startup(mActivity, unionId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 选择服务器
     * @param roleLevel  角色等级
     * @param roleName  角色名
     * @param serverId  服务器id
     */
    @Override
    public void logSelectServer(String roleLevel, String roleName, String serverId) {
        mRoleLevel = roleLevel;
        mServerId = serverId;
        // Passes the stored mUid rather than a role id, so it reflects the latest of login and
        // logLoginFinish.
        SsjjFNLogManager.getInstance().logSelectServer(roleLevel, mUid, roleName, serverId);
    }

    /**
     * 创建角色
     * @param roleId  角色id
     * @param roleName  角色名
     * @param serverId  服务器id
     * @param serverName  服务器名
     */
    @Override
    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
        mRoleId = roleId;
        mRoleName = roleName;
        mServerId = serverId;
        mServerName = serverName;
        SsjjFNLogManager.getInstance().logCreateRole(roleName, mUid, serverId);
    }

    /**
     * 角色等级事件上报
     * @param roleLevel  角色等级
     * @param serverId  服务器id
     */
    @Override
    public void logRoleLevel(String roleLevel, String serverId) {
        mRoleLevel = roleLevel;
        mServerId = serverId;
        SsjjFNLogManager.getInstance().logRoleLevel(roleLevel, mUid, serverId);
    }

    /**
     * 进入游戏事件上报
     * @param roleId  角色id
     * @param roleName  角色名
     * @param roleLevel  角色等级
     * @param serverId  服务器id
     * @param serverName  服务器名
     */
    @Override
    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        mRoleId = roleId;
        mRoleName = roleName;
        mRoleLevel = roleLevel;
        mServerId = serverId;
        // Only stores the role and server fields; unlike the other log methods it sends nothing to
        // SsjjFNLogManager.
        mServerName = serverName;
    }

    private String mFNSDKOrderId = "";

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 退出游戏
     * @param exitListener  退出回调
     */
    @Override
    public void exit(SsjjFNExitListener exitListener) {
        // Completes the exit at once without showing any platform UI; exitListener must not be
        // null.
        exitListener.onCompleted();
    }

    /**
     * 平台弹出退出框
     * @param dialogListener 退出确认回调
     */
    @Override
    public void showPlatformExitDialog(SsjjFNExitDialogListener dialogListener) {
        // Tells the caller to exit at once instead of showing a platform dialog; dialogListener
        // must not be null.
        dialogListener.onExit();
    }

    private String mRoleId = "";
    private String mRoleName = "";
    /**
     * Role level defaults to "1" until logSelectServer, logRoleLevel or logEnterGame sets it.
     */
    private String mRoleLevel = "1";
    private String mServerId = "";
    private String mServerName = "";

    /**
     * Looks through AlertDialog's nested classes for one whose name ends in "Builder" and builds
     * it with the device-default light theme. If no class matches or any reflective step throws,
     * it falls back to a plain AlertDialog.Builder.
     */
    private AlertDialog.Builder getAlertDialogBuilder(Context context) {
        AlertDialog.Builder builder = null;
        try {
            Class<?>[] declaredClasses = AlertDialog.class.getDeclaredClasses();
            for (Class<?> c : declaredClasses) {
                if (c.getName().endsWith("Builder")) {
                    Constructor<?> constructor = c.getConstructor(Context.class, int.class);
                    builder = (AlertDialog.Builder) constructor.newInstance(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    break;
                }

            }
        } catch (Exception e) {
        }

        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }
        return builder;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 配置信息变更
     * @param activity
     * @param funcName 配置信息变化事件名称
     * @param params   具体配置信息，例如:参数值、权限描述
     * @param listener fnsdk回调
     * @return
     */
    @Override
    public boolean invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener) {
        // Returns true for the two event names this adapter declares. The permission name is
        // matched without regard to case, while onConfigurationChanged must match exactly and
        // needs a non-null params.
        boolean result = false;
        if(funcName.equalsIgnoreCase("onRequestPermissionsResult")) {
            result = true;
        }
        if(funcName.equals("onConfigurationChanged")) {
            result = true;
            params.getObj("configuration");
        }
        return result;
    }

    /**
     * 防沉迷回调
     */
    private final TapTapComplianceCallback tapTapComplianceCallback = new TapTapComplianceCallback() {
        @Override
        public void onComplianceResult(int code, Map<String, ?> extraMap) {
            // Code 500 is the only result that leaves the player logged in. Every other listed
            // code, and any unlisted code through default, calls onLogout.
            switch (code) {
                case 1200:
                    LogUtil.i("数据请求失败，游戏需检查当前设置的应用信息是否正确及判断当前网络连接是否正常");
                    if(mUserListener != null) mUserListener.onLogout();
                    break;
                case 1100:
                    LogUtil.i("当前用户因触发应用设置的年龄限制无法进入游戏");
                    if(mUserListener != null) mUserListener.onLogout();
                    break;
                case 500:
                    LogUtil.i("玩家未受到限制，正常进入游戏");
                    break;
                case 1000:
                    LogUtil.i("退出防沉迷认证及检查，当开发者调用 Exit 接口时或用户认证信息无效时触发，游戏应返回到登录页");
                    if (mUserListener != null) mUserListener.onLogout();
                    break;
                case 1001:
                    LogUtil.i("");
                    if (mUserListener != null) mUserListener.onLogout();
                    break;
                // 用户无可玩时长，此时用户只能退出游戏或切换账号
                case 1050:
                    LogUtil.i("用户无可玩时长，此时用户只能退出游戏或切换账号");
                    // The toast uses mActivity, so this path needs the activity stored by init or
                    // login; code 1030 below works the same way.
                    Toast.makeText(mActivity, "玩家当前无可玩时长，进行退出登录……", Toast.LENGTH_SHORT).show();
                    if(mUserListener != null) mUserListener.onLogout();
                    break;
                //用户当前时间无法进行游戏，此时用户只能退出游戏或切换账号
                case 1030:
                    LogUtil.i("用户当前时间无法进行游戏，此时用户只能退出游戏或切换账号");
                    Toast.makeText(mActivity, "玩家当前时间无法进行游戏，进行退出登录……", Toast.LENGTH_SHORT).show();
                    if(mUserListener != null) mUserListener.onLogout();
                    break;
                case 9002:
                    LogUtil.i("实名过程中点击了关闭实名窗，游戏可重新开始防沉迷认证");
                    if(mUserListener != null) mUserListener.onLogout();
                    break;
                default:
                    if(mUserListener != null) mUserListener.onLogout();
                    break;
            }
        }
    };
}
