/*
 * Runs one game session under Robolectric and prints each Android log line to standard output, so
 * the plug-in's traffic can be read in order. The host singleton is filled first with the
 * activity, product params and role. Then the channel application is created, the two permissions
 * are granted and the user and pay plug-ins are built. The session then signs in, reports the
 * role, pays once and leaves through a back press.
 */
package com.zenrotor.huounion.quick;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.SDKParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/**
 * The start: plays the union SDK host for one game session and prints each result that reaches the
 * host (tag HuoUnionSDK) and each call that reaches the channel (tag QuickSDK).
 * Run: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void session() {
        // Sends each Log call to standard output as it happens; without it the session prints
        // nothing.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HuoUnionSDK host = HuoUnionSDK.getInstance();
        host.setContext(activity);
        // Both values reach the channel's init; an empty productKey there makes init fail.
        host.setSDKParams(new SDKParams(Map.of("productCode", "100", "productKey", "demo-key")));
        // Event "2" makes the role report below count as role creation, logged as create=true by
        // the channel.
        HuoUnionUserInfo role = new HuoUnionUserInfo("1", "S1", "Hero", "r1", 3, 20, 1700000000L, "2");
        host.setGameRole(role);

        new ChannelApplication().onProxyCreate(activity.getApplication());
        // Granting before UserImpl is built lets its construction init the channel at once instead
        // of posting a permission check.
        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        UserImpl user = new UserImpl(activity);
        PayImpl pay = new PayImpl(activity);

        User.getInstance().setUserInfo(new UserInfo("10001", "player", "channel-token"));
        user.login();
        user.submitRoleEvent(role);
        PayInfo payInfo = new PayInfo("A1", "Gems", "60 gems", 1, 6.0, "7");
        // Nothing sets the channel's paid flag, so this pay fails and the host logs a pay result
        // of -1.
        pay.pay(new PayInfoWrapper(payInfo, new PayInfoWrapper.OrderInfo("U1")), new UserToken());
        host.getActivityListener().onBackPressed();
        // The player confirms the host's exit dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains whatever is still queued on the main looper before the test returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
