/*
 * Checks the QuickSDK channel plug-in from both ends: each test drives the plug-in's user, pay,
 * application or activity-listener entry points and then reads the Android log. The channel
 * classes log each call under the tag QuickSDK, and the host classes log each result under
 * LogUtils.TAG. The host, the channel and the listener are process-wide singletons, so cleanStart
 * resets every piece of shared state before each test. The channel's answers are steered only by
 * flags on those singletons: the signed-in account, the paid flag and the exit-dialog flag.
 */
package com.zenrotor.huounion.quick;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.SDKParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuickChannelTest {
    /**
     * Channel account whose uid, name and token the login test expects in the host's account line
     * as "u1 name1 tok1".
     */
    private final UserInfo account = new UserInfo("u1", "name1", "tok1");
    private Activity activity;

    @Before
    public void cleanStart() {
        // Puts a fresh listener in the holder so a listener built in an earlier test does not
        // carry over.
        ReflectionHelpers.setStaticField(QuickActivityListener.InstanceHolder.class, "instance",
                new QuickActivityListener());
        // Clears the host's init flag so an earlier test's successful init is not seen as already
        // done.
        ReflectionHelpers.setStaticField(HuoUnionAppFetcher.class, "sdkInitialized", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs what activity setup left on the main looper, so the later runOneTask calls in the
        // permission tests reach only tasks the plug-in posts.
        shadowOf(Looper.getMainLooper()).idle();
        HuoUnionSDK.getInstance().setContext(activity);
        HuoUnionSDK.getInstance().setSDKParams(params("key"));
        HuoUnionSDK.getInstance().setGameRole(role("1"));
        // Puts each channel answer back to its default: the host's exit dialog, no signed-in
        // account (login cancels) and unpaid billing.
        QuickSDK.getInstance().setShowExitDialog(false);
        User.getInstance().setUserInfo(null);
        Payment.getInstance().setPaid(false);
        // Drops the setup logs so host() and channel() see only this test's lines.
        ShadowLog.clear();
    }

    /**
     * An empty productKey makes the channel init fail, which
     * failedInitIsReportedAndLoginRetriesItOnce relies on.
     */
    private static SDKParams params(String productKey) {
        return new SDKParams(Map.of("productCode", "100", "productKey", productKey));
    }

    private static HuoUnionUserInfo role(String event) {
        // Role for server 7 created at 1600000000; the event string decides whether a report
        // counts as role creation.
        return new HuoUnionUserInfo("7", "S7", "Hero", "r1", 3, 20, 1600000000L, event);
    }

    private void grant() {
        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Permissions are granted before UserImpl is built, so the constructor inits the channel at
     * once instead of posting a permission check.
     */
    private UserImpl initialized() {
        grant();
        return new UserImpl(activity);
    }

    /**
     * Reads the listener from the host, the way the host reaches the plug-in.
     */
    private static IActivityListener listener() {
        return HuoUnionSDK.getInstance().getActivityListener();
    }

    /** What reached the host or the channel, one message a line. */
    private static String log(String tag) {
        // Keeps only the messages, without tags or levels, in the order they were logged.
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    private static String host() {
        return log(LogUtils.TAG);
    }

    private static String channel() {
        return log("QuickSDK");
    }

    @Test
    public void initHandsTheParamsToTheChannelAndTellsTheHost() {
        new ChannelApplication().onProxyAttachBaseContext(activity.getApplication(), activity);
        new ChannelApplication().onProxyCreate(activity.getApplication());
        initialized();
        // The newline in the match proves the order: the application's onCreate reaches the
        // channel directly before init with the host's params.
        assertThat(channel(), containsString("onCreate\ninit productCode=100 productKey=key"));
        assertThat(host(), containsString("init result: 1"));
    }

    @Test
    public void loginMapsTheChannelAccountOntoTheMember() {
        UserImpl user = initialized();
        User.getInstance().setUserInfo(account);
        user.login();
        // Expects the channel's uid, name and token, in that order, in the host's account-success
        // line.
        assertThat(host(), containsString("account success: u1 name1 tok1"));
    }

    @Test
    public void logoutAndSwitchGoThroughTheChannelLogout() {
        UserImpl user = initialized();
        User.getInstance().setUserInfo(account);
        user.logout();
        assertThat(host(), containsString("logout finished: 1"));
        ShadowLog.clear();
        // The channel logout emptied the signed-in account, so it is set again; with no account,
        // logout would fail.
        User.getInstance().setUserInfo(account);
        user.switchLogin();
        assertThat(channel(), containsString("logout"));
        assertThat(host(), containsString("logout finished: 1"));
    }

    @Test
    public void roleReportSetsTheCreateFlagForEventTwoOnly() {
        UserImpl user = initialized();
        user.submitRoleEvent(role("2"));
        assertThat(channel(), containsString("roleCreateTime=1600000000"));
        // GameRoleInfo prints fields in the order they were set, so this also fixes the order the
        // plug-in fills them; vipLevel 3 and level 20 come from the role, and the balance is 0.
        assertThat(channel(), containsString("serverID=7, serverName=S7, gameRoleName=Hero, gameRoleID=r1, "
                + "gameBalance=0, vipLevel=3, gameUserLevel=20"));
        assertThat(channel(), containsString("create=true"));
        ShadowLog.clear();
        // Event "1" reports create=false.
        user.submitRoleEvent(role("1"));
        assertThat(channel(), containsString("create=false"));
    }

    @Test
    public void payBuildsTheChannelOrderAndReportsTheUnionOrder() {
        initialized();
        PayInfoWrapper wrapper = new PayInfoWrapper(new PayInfo("A1", "Gems", "60 gems", 2, 6.0, "7"),
                new PayInfoWrapper.OrderInfo("U1"));
        new PayImpl(activity).pay(wrapper, new UserToken());
        // Worked example: cpOrderId A1, product id 7 and product code 100 give extrasParams
        // A1||7||100, while count 2 and price 6.0 pass through unchanged.
        assertThat(channel(), containsString("count=2, amount=6.0, goodsID=7, extrasParams=A1||7||100"));
        // The order also carries the role set in cleanStart, hence its create time.
        assertThat(channel(), containsString("roleCreateTime=1600000000"));
        // Billing starts unpaid, so the channel fails and the host gets -1 with the channel's
        // message.
        assertThat(host(), containsString("pay result: -1 unpaid"));
        Payment.getInstance().setPaid(true);
        new PayImpl(activity).pay(wrapper, new UserToken());
        // On success the host gets the union order id U1, not the channel's own order id; the
        // newline shows nothing follows it.
        assertThat(host(), containsString("pay success: U1\n"));
    }

    @Test
    public void lifecycleCallbacksReachTheChannel() {
        initialized();
        // Drops init's logs so the channel log holds only these callbacks.
        ShadowLog.clear();
        listener().onStart();
        listener().onRestart();
        listener().onResume();
        listener().onPause();
        listener().onStop();
        listener().onDestroy();
        listener().onNewIntent(new Intent());
        listener().onActivityResult(5, 6, null);
        // An exact match: each callback logs once, in call order, and onActivityResult passes its
        // request and result codes through.
        assertEquals("onStart\nonRestart\nonResume\nonPause\nonStop\nonDestroy\nonNewIntent\n"
                + "onActivityResult 5 6\n", channel());
    }

    @Test
    public void backPressExitsThroughTheChannelOrTheHostDialog() {
        initialized();
        QuickSDK.getInstance().setShowExitDialog(true);
        // With the channel's dialog on, back press goes to the channel exit, which confirms at
        // once and reports exit true to the host.
        assertTrue(listener().onBackPressed());
        assertThat(host(), containsString("exit result: true"));
        QuickSDK.getInstance().setShowExitDialog(false);
        // With it off, the plug-in shows the host's own exit dialog instead; both paths return
        // true.
        assertTrue(listener().onBackPressed());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void deniedPermissionsAreAskedAgainUntilGranted() {
        for (String permission : new String[] {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE}) {
            // A rationale flag of true marks the permissions as still askable, so the plug-in is
            // expected to ask again rather than fail.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        new UserImpl(activity);
        // The constructor only posts the permission check; nothing reaches the channel until the
        // looper runs it.
        assertThat(channel(), not(containsString("init")));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("部分权限未获得，重新调起初始化获取授权", ShadowToast.getTextOfLatestToast());
        assertThat(channel(), not(containsString("init")));
        grant();
        // After granting, the next posted check inits the channel.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertThat(host(), containsString("init result: 1"));
    }

    @Test
    public void permissionsThatCannotBeAskedFailInitAndOpenTheSettingsDialog() {
        // With no grant and no rationale, the permissions count as not askable: init fails with
        // the storage message and a dialog opens.
        new UserImpl(activity);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertThat(host(), containsString("init result: -1 游戏需要设置打开SDCard存储权限"));
        // Dismissing the first dialog makes the later isShowing check prove that a new dialog
        // opened.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        int sdk = Build.VERSION.SDK_INT;
        // Pretends API 22, one level below runtime permissions; the finally block restores the
        // real level for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            new UserImpl(activity);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertThat(host(), containsString("init result: -1 游戏需要设置打开SDCard存储权限"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void failedInitIsReportedAndLoginRetriesItOnce() {
        // An empty productKey fails the channel init.
        HuoUnionSDK.getInstance().setSDKParams(params(""));
        UserImpl user = initialized();
        assertThat(host(), containsString("init result: -1 初始化失败"));
        HuoUnionSDK.getInstance().setSDKParams(params("key"));
        // Login after a failed init reports a login failure and inits again, which now succeeds
        // with the valid params.
        user.login();
        assertThat(host(), containsString("account result: -1 登录失败 false"));
        assertThat(host(), containsString("init result: 1"));
        new UserImpl(activity);
        // A further UserImpl must not init again: the split gives three pieces, so exactly two
        // init calls reached the channel, the failed one and the retry.
        assertEquals(2, channel().split("init productCode").length - 1);
    }

    @Test
    public void loginCancelAndFailureAreReported() {
        UserImpl user = initialized();
        // No account is set, so the channel cancels and the host gets code 0.
        user.login();
        assertThat(host(), containsString("account result: 0 登录取消 false"));
        // The failure is played on the notifier directly; its message passes through with code -1.
        QuickSDK.getInstance().getLoginNotifier().onFailed("network down", "trace");
        assertThat(host(), containsString("account result: -1 network down false"));
    }

    @Test
    public void loginOffTheMainThreadRunsOnIt() throws InterruptedException {
        final UserImpl user = initialized();
        User.getInstance().setUserInfo(account);
        Thread worker = new Thread(user::login);
        worker.start();
        worker.join();
        // Login from a worker thread does not call the channel on that thread; it is posted to the
        // main looper and runs at idle.
        assertThat(channel(), not(containsString("login")));
        shadowOf(Looper.getMainLooper()).idle();
        assertThat(host(), containsString("account success: u1"));
    }

    @Test
    public void switchInTheChannelIsReportedAsLogout() {
        initialized();
        // A switch made in the channel's own UI reaches the host as a finished logout.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(account);
        assertThat(host(), containsString("logout finished: 1"));
    }

    @Test
    public void withoutActivityPayFailsAndBackPressIsNotTaken() {
        initialized();
        HuoUnionSDK.getInstance().setContext(null);
        // With no activity on the host, pay fails even with a null wrapper, and back press then
        // returns false.
        new PayImpl(activity).pay(null, new UserToken());
        assertThat(host(), containsString("pay result: -1 支付失败"));
        assertFalse(listener().onBackPressed());
    }
}
