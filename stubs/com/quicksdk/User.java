// Stand-in for the QuickSDK channel SDK.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/** Sign-in: the account that the player entered in the channel, if any. */
public class User {
    private static final User instance = new User();
    private UserInfo userInfo;

    public static User getInstance() {
        return instance;
    }

    /** The player enters an account in the channel's sign-in; null signs nobody in. */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void login(Activity activity) {
        Log.i(Sdk.TAG, "login");
        if (userInfo == null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        } else {
            QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
        }
    }

    public void logout(Activity activity) {
        Log.i(Sdk.TAG, "logout");
        if (userInfo == null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed("nobody is signed in", "User.logout");
        } else {
            userInfo = null;
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i(Sdk.TAG, "setGameRoleInfo " + roleInfo + " create=" + isCreateRole);
    }
}
