// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.util.LogUtils;

/** Takes the plug-in's pay results. */
public class HuoUnionPayFetcher {
    public static void onChannelPaySuccess(String orderId) {
        LogUtils.i("pay success: " + orderId);
    }

    public static void onChannelPayResult(int code, String msg) {
        LogUtils.i("pay result: " + code + " " + msg);
    }
}
