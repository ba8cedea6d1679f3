// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.SDKParams;

/**
 * What the host hands the plug-in: the game's current activity, the SDK params and the game role.
 */
public class HuoUnionSDK {
    private static final HuoUnionSDK instance = new HuoUnionSDK();
    private Activity context;
    private SDKParams sdkParams;
    private HuoUnionUserInfo gameRole;
    private IActivityListener activityListener;

    public static HuoUnionSDK getInstance() {
        return instance;
    }

    public Activity getContext() { return context; }
    public void setContext(Activity context) { this.context = context; }
    public SDKParams getSDKParams() { return sdkParams; }
    public void setSDKParams(SDKParams sdkParams) { this.sdkParams = sdkParams; }
    public HuoUnionUserInfo getGameRole() { return gameRole; }
    public void setGameRole(HuoUnionUserInfo gameRole) { this.gameRole = gameRole; }
    /** The host forwards the game activity's callbacks to this listener. */
    public IActivityListener getActivityListener() { return activityListener; }
    public void setActivityListener(IActivityListener activityListener) { this.activityListener = activityListener; }

    public boolean isLandScape() {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
