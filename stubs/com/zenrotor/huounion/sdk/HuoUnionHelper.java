// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;

public class HuoUnionHelper {
    private static final HuoUnionHelper instance = new HuoUnionHelper();

    public static HuoUnionHelper getInstance() {
        return instance;
    }

    /** The host's own exit dialog, on the current activity. */
    public void showDefaultExitUI() {
        new AlertDialog.Builder(HuoUnionSDK.getInstance().getContext())
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HuoUnionAppFetcher.onExistResult(true);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
