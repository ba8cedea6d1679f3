// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

import java.util.ArrayList;
import java.util.List;

/** Checks and requests runtime permissions for the current activity. */
public class PermissionUtils {
    private final String[] permissions;
    private FullCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    public static boolean isGranted(String... permissions) {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        for (String permission : permissions) {
            if (activity == null || activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The answer comes later, as the system dialog's does once the player has chosen. A denied
     * permission whose rationale the activity would not show was denied for good.
     */
    public void request() {
        // Unlike a real runtime-permission request, which shows Android's system dialog for each
        // permission not yet granted, this stub never asks the player; it only posts to the main
        // thread and reports each permission's current state.
        HuoUnionSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                List<String> granted = new ArrayList<>();
                List<String> denied = new ArrayList<>();
                for (String permission : permissions) {
                    (isGranted(permission) ? granted : denied).add(permission);
                }
                if (denied.isEmpty()) {
                    callback.onGranted(granted);
                } else {
                    List<String> deniedForever = new ArrayList<>();
                    for (String permission : denied) {
                        if (!HuoUnionSDK.getInstance().getContext().shouldShowRequestPermissionRationale(permission)) {
                            deniedForever.add(permission);
                        }
                    }
                    callback.onDenied(deniedForever, denied);
                }
            }
        });
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
