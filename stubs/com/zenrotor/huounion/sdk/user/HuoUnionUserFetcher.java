// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.util.LogUtils;

/** Takes the plug-in's account results. */
public class HuoUnionUserFetcher {
    public static void accountSuccess(Mem mem) {
        LogUtils.i("account success: " + mem.getSdkMemId() + " " + mem.getHUsername() + " " + mem.getSdkToken());
    }

    public static void accountResult(int code, String msg, boolean flag) {
        LogUtils.i("account result: " + code + " " + msg + " " + flag);
    }

    public static void onLogoutFinished(int code) {
        LogUtils.i("logout finished: " + code);
    }
}
