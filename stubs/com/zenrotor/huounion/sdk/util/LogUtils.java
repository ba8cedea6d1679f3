// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.util;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "HuoUnionSDK";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
