/*
 * Implements the union user interface on top of QuickSDK's User. Construction starts the
 * permission check and channel init through the shared QuickActivityListener. login refuses until
 * HuoUnionAppFetcher reports initialization, then calls the channel login on the main thread.
 * Results of login, logout and switch arrive through the notifiers that QuickActivityListener
 * registers, not through these methods.
 */
package com.zenrotor.huounion.quick;

import android.app.Activity;
import android.os.Looper;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;

public class UserImpl implements IUser {

    /**
     * Building the user module is what first triggers channel initialization.
     */
    public UserImpl(Activity activity) {
        QuickActivityListener.getInstance().checkPermissionsAndInit(activity);
    }

    @Override
    public void login() {
        if (!HuoUnionAppFetcher.isSDKInitialized()) {
            // The failed login is reported first and init is restarted afterwards; the caller must
            // call login again once init succeeds.
            HuoUnionUserFetcher.accountResult(-1, "登录失败", false);
            //未初始化时重新初始化
            Activity activity = HuoUnionSDK.getInstance().getContext();
            if (activity == null) {
                HuoUnionAppFetcher.onResult(-1, "游戏资源加载失败");
            } else {
                QuickActivityListener.getInstance().checkPermissionsAndInit(activity);
            }
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            LogUtils.e("主线程");
            doLogin();
        } else {
            LogUtils.e("子线程");
            HuoUnionSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    doLogin();
                }
            });
        }
    }

    private void doLogin() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        // Checked again here, since the posted call may run some time after login returned.
        if (activity == null) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败", false);
        } else {
            //登陆接口
            LogUtils.e("调用登录");
            User.getInstance().login(activity);
        }
    }


    @Override
    public void switchLogin() {
        LogUtils.e("switchLogin");
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionUserFetcher.accountResult(-1, "切换失败", false);
        } else {
            // Switching is done by logging out, and the outcome comes through the notifiers
            // registered in QuickActivityListener.
            User.getInstance().logout(activity);
        }
    }

    @Override
    public void showAccountCenter() {
    }

    @Override
    public void logout() {
        LogUtils.e("Logout");
        Activity activity = HuoUnionSDK.getInstance().getContext();
        // With no activity the logout is dropped and no result is reported.
        if (activity != null) {
            User.getInstance().logout(activity);
        }
    }

    @Override
    public void submitRoleEvent(HuoUnionUserInfo roleInfo) {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity != null) {
            GameRoleInfo info = new GameRoleInfo();
            //区服ID
            info.setServerID(roleInfo.getServerId());
            //区服名称
            info.setServerName(roleInfo.getServerName());
            // 角色名称
            info.setGameRoleName(roleInfo.getRoleName());
            //角色ID
            info.setGameRoleID(roleInfo.getRoleId());
            //角色货币余额
            info.setGameBalance("0");
            //角色VIP等级
            info.setVipLevel(""+roleInfo.getRoleVip());
            //角色当前等级
            info.setGameUserLevel(""+roleInfo.getRoleLevel());
            //所属公会、帮派，没有填无
            info.setPartyName("无");
            //角色创建时间，精确到秒的时间戳
            info.setRoleCreateTime(roleInfo.getCreate_time()+"");
            // Fields the union role has no data for get the placeholder values "0" or "无".
            info.setPartyId("0");
            info.setGameRoleGender("无");
            info.setGameRolePower("0");
            info.setPartyRoleId("0");
            info.setPartyRoleName("无");
            info.setProfessionId("0");
            info.setProfession("无");
            info.setFriendlist("无");


            // Event "2" passes true as the last argument, and every other event, null included,
            // passes false; "2".equals needs no null check.
            if ("2".equals(roleInfo.getEvent())) {
                User.getInstance().setGameRoleInfo(activity, info, true);
            } else {
                User.getInstance().setGameRoleInfo(activity, info, false);
            }
        }
    }


    @Override
    public void showFloatButton() {
    }

    @Override
    public void hideFloatButton() {

    }

    /**
     * Every method name counts as supported.
     */
    @Override
    public boolean isSupportMethod(String method) {
        return true;
    }

}
