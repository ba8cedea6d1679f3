/*
 * Bridges the host activity's lifecycle to QuickSDK and drives channel initialization. UserImpl's
 * constructor and a login before init call checkPermissionsAndInit, which registers this singleton
 * with HuoUnionSDK, secures phone-state and storage permissions, and then runs initSdk. initSdk
 * forwards onCreate and registers notifiers for init, login, logout, account switch and exit,
 * which turn channel events into HuoUnionAppFetcher and HuoUnionUserFetcher results. It ends by
 * calling Sdk.init. The sdkStarted flag is the shared state that guards against a second start,
 * and the lifecycle overrides forward each event to Sdk whenever a current activity exists.
 */
package com.zenrotor.huounion.quick;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.MaterialDialogUtil;
import com.zenrotor.huounion.sdk.util.PermissionUtils;
import com.zenrotor.huounion.sdk.util.SDKParams;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.List;

/**
 * 渠道Activity生命周期监听类
 */
public class QuickActivityListener implements IActivityListener {
    /**
     * Defaults to true until checkPermissionsAndInit copies the orientation from HuoUnionSDK.
     */
    private boolean landscape = true;
    /**
     * Set when initialization begins and cleared only by the init failure callback. A retry can
     * therefore start init after a failure, but not while a start is pending or has succeeded.
     */
    private boolean sdkStarted = false;

    /**
     * Holder
     */
    public static class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance call, so under JVM
         * class-initialization rules the single instance is created lazily and only once.
         */
        private static QuickActivityListener instance = new QuickActivityListener();
    }

    /**
     * 内部类单例
     *
     * @return QuickActivityListener
     */
    static QuickActivityListener getInstance() {
        return InstanceHolder.instance;
    }



    /**
     * Called from ChannelApplication.onProxyCreate; it has no body.
     */
    public void onAppCreate() {

    }

    boolean isLandscape() {
        return landscape;
    }

    @Override
    public boolean onBackPressed() {

        // Without an activity, false is returned so the back press is left to the host.
        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context == null) {
            return false;
        }
        // If the channel provides its own exit dialog, Sdk.exit shows it and a confirmed exit
        // arrives through the ExitNotifier. Otherwise the union layer's default exit UI is shown.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(context);
        } else {
            HuoUnionHelper.getInstance().showDefaultExitUI();
        }

        // The back press counts as consumed whenever one of the exit paths was taken.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Sdk.getInstance().onActivityResult(HuoUnionSDK.getInstance().getContext(), requestCode, resultCode, data);
    }

    /**
     * Registers this listener, then inits once phone-state and storage permissions are granted.
     * Otherwise it requests them and calls itself again, unless they are denied for good.
     */
    public void checkPermissionsAndInit(final Activity activity) {
        // Registration is unconditional and comes before the permission check, so lifecycle events
        // are forwarded even while permissions are still pending.
        HuoUnionSDK.getInstance().setActivityListener(this);
        landscape = HuoUnionSDK.getInstance().isLandScape();
        // The dialog, the toast and the re-entry use HuoUnionSDK's current activity rather than
        // the argument.
        final Activity context = HuoUnionSDK.getInstance().getContext();
        //判断权限
        if (PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            initSdk();
        } else {
            // Below API 23, permissions are granted at install time and cannot be requested at
            // runtime. Init is therefore reported as failed and the user is pointed to the app
            // settings.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                HuoUnionAppFetcher.onResult(-1,"游戏需要设置打开SDCard存储权限");
                MaterialDialogUtil.showAppSettingDialog(context,"游戏需要设置打开SDCard存储权限");
            } else {
                LogUtils.e("开始申请权限");
                PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                LogUtils.i("所有权限均已获得");
                                // Re-entering checks the permissions again, which now pass, and so
                                // reaches initSdk.
                                checkPermissionsAndInit(context);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                // Denied for good, a request fails at once, so init fails and the
                                // user is sent to app settings, as below API 23.
                                if (!permissionsDeniedForever.isEmpty()) {
                                    HuoUnionAppFetcher.onResult(-1,"游戏需要设置打开SDCard存储权限");
                                    MaterialDialogUtil.showAppSettingDialog(context,"游戏需要设置打开SDCard存储权限");
                                    return;
                                }
                                LogUtils.i("部分权限未获得，重新调起初始化获取授权");
                                Toast.makeText(context, "部分权限未获得，重新调起初始化获取授权", Toast.LENGTH_SHORT).show();
                                // Any other denial re-enters the check, which requests again until
                                // both permissions are granted.
                                checkPermissionsAndInit(context);
                            }
                        })
                        .request();
            }
        }
    }

    /**
     * 初始化SDK
     */
    private void initSdk(){
        Activity context = HuoUnionSDK.getInstance().getContext();
        // A missing activity fails init before sdkStarted is set, so a later call can still try.
        if(context == null){
            HuoUnionAppFetcher.onResult(-1,"初始化失败");
            return;
        }
        //防止重复调用
        if (sdkStarted) {
            return;
        }
        sdkStarted = true;
        LogUtils.e("quick_activity onCreate");
        Sdk.getInstance().onCreate(context);
        final SDKParams sdkParams = HuoUnionSDK.getInstance().getSDKParams();

        // Both stay empty when no SDK params are loaded.
        String productCode = "";
        String productKey = "";
        if (sdkParams != null) {
            productCode = sdkParams.getString("productCode");
            productKey = sdkParams.getString("productKey");
        }

        //初始化成功回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                LogUtils.e("渠道初始化成功");
                HuoUnionAppFetcher.onResult(1,"初始化成功");
            }
            @Override
            public void onFailed(String message, String trace) {
                LogUtils.e("渠道初始化失败message:" + message + " trace: " + trace);
                HuoUnionAppFetcher.onResult(-1, "初始化失败");
                // Clearing the flag lets the next checkPermissionsAndInit, for example one from a
                // login attempt, start init again.
                sdkStarted = false;
            }
        });


        //登陆成功回调
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The channel's UID, user name and token are copied into a Mem, which is handed to
                // HuoUnionUserFetcher.accountSuccess.
                Mem mem = new Mem();
                mem.setSdkMemId(userInfo.getUID());
                mem.setHUsername(userInfo.getUserName());
                mem.setSdkToken(userInfo.getToken());
                HuoUnionUserFetcher.accountSuccess(mem);
                LogUtils.e("登录成功");
            }

            @Override
            public void onCancel() {
                //登录取消
                LogUtils.e("登录取消");
                // Cancel reports code 0 and failure reports -1, the same codes used for payments.
                HuoUnionUserFetcher.accountResult(0, "登录取消", false);
            }

            @Override
            public void onFailed(String message, String trace) {
                LogUtils.e("登录失败:" + message + "\ntrace:" + trace);
                HuoUnionUserFetcher.accountResult(-1, message, false);
            }
        });

        //注销成功回调
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                LogUtils.e("logoutNotifier onSuccess");
                HuoUnionUserFetcher.onLogoutFinished(1);
            }

            @Override
            public void onFailed(String message, String trace) {
                LogUtils.e("logoutNotifier onFailed");
                HuoUnionUserFetcher.onLogoutFinished(-1);
            }
        });

        //切换账号回调
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                LogUtils.e("setSwitchAccountNotifier onSuccess");
                // A completed switch is reported as a finished logout; the new account in userInfo
                // is not passed on.
                HuoUnionUserFetcher.onLogoutFinished(1);

            }

            // Cancel and failure of a switch are only logged, and no result reaches the union
            // layer.
            @Override
            public void onCancel() {
                LogUtils.e("setSwitchAccountNotifier onCancel 切换账号取消");
            }

            @Override
            public void onFailed(String message, String trace) {
                LogUtils.e("setSwitchAccountNotifier onFailed 切换账号失败");
            }
        });

        //渠道退出SDK监听
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Only a confirmed exit is reported; a failed exit reports nothing.
                HuoUnionAppFetcher.onExistResult(true);
            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });
        LogUtils.e("取得初始化参数：" + "\nproductCode:" + productCode);
        // Starts channel initialization; success or failure arrives through the InitNotifier
        // registered above.
        Sdk.getInstance().init(context, "" + productCode, "" + productKey);

    }

    @Override
    public void onStart() {
        // Each lifecycle override below forwards its event to Sdk with the current activity and
        // skips the event when there is none.
        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context != null) {
            LogUtils.e("quick_activity onStart");
            Sdk.getInstance().onStart(context);
        }
    }

    @Override
    public void onRestart() {
        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context != null) {
            LogUtils.e("quick_activity onRestart");
            Sdk.getInstance().onRestart(context);
        }
    }

    @Override
    public void onResume() {
        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context != null) {
            LogUtils.e("quick_activity onResume");
            Sdk.getInstance().onResume(context);
        }
    }

    @Override
    public void onPause() {
        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context != null) {
            LogUtils.e("quick_activity onPause");
            Sdk.getInstance().onPause(context);
        }
    }

    @Override
    public void onStop() {
        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context != null) {
            LogUtils.e("quick_activity onStop");
            Sdk.getInstance().onStop(context);
        }

    }

    @Override
    public void onDestroy() {
        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context != null) {
            LogUtils.e("quick_activity onDestroy");
            Sdk.getInstance().onDestroy(context);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Forwarded without an activity check, since this Sdk call takes only the intent.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Nothing follows the null check. Runtime permission results are handled by the
        // PermissionUtils callbacks in checkPermissionsAndInit.
        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context == null) {
            return;
        }

    }
}
