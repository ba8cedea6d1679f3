// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.app;

import com.zenrotor.huounion.sdk.util.LogUtils;

/** Takes the plug-in's init and exit results. */
public class HuoUnionAppFetcher {
    private static boolean sdkInitialized;

    public static void onResult(int code, String msg) {
        sdkInitialized = code == 1;
        LogUtils.i("init result: " + code + " " + msg);
    }

    public static boolean isSDKInitialized() {
        return sdkInitialized;
    }

    public static void onExistResult(boolean exit) {
        LogUtils.i("exit result: " + exit);
    }
}
