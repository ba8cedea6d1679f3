/*
 * Starts a channel payment for a union order. pay installs a fresh pay notifier, copies the
 * current game role and the order into QuickSDK's GameRoleInfo and OrderInfo, and then calls
 * Payment.pay. The outcome returns later through the notifier, which reports it to
 * HuoUnionPayFetcher. Because setPayNotifier replaces the previous listener, each pay call binds
 * the callbacks to its own order.
 */
package com.zenrotor.huounion.quick;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.SDKParams;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

public class PayImpl implements IPay {

    /**
     * The activity is not kept; pay reads the current one from HuoUnionSDK on each call.
     */
    public PayImpl(Activity activity) {
    }

    @Override
    public boolean isSupportMethod(String method) {
        // Claims support for every method name.
        return true;
    }

    @Override
    public void pay(final PayInfoWrapper payInfoWrapper, UserToken token) {

        Activity activity = HuoUnionSDK.getInstance().getContext();
        // With no current activity the channel cannot show its pay UI, so the failure is reported
        // at once with code -1.
        if (activity == null){
            HuoUnionPayFetcher.onChannelPayResult(-1,"支付失败");
        }else{
            PayInfo payInfo = payInfoWrapper.payInfo;
            final SDKParams sdkParams = HuoUnionSDK.getInstance().getSDKParams();
            // Defaults to "0" when no SDK params are loaded, and ends up as the third field of the
            // extras string.
            String productCode = "0";
            if (sdkParams != null) {
                productCode = sdkParams.getString("productCode");
            }

            final HuoUnionUserInfo roleInfo = HuoUnionSDK.getInstance().getGameRole();
            //渠道的支付回调
            QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
                @Override
                public void onSuccess(String merchandiseCode, String orderID, String extrasParams) {
                    // Reports success with the union order ID captured from payInfoWrapper, not
                    // the orderID the channel supplies.
                    HuoUnionPayFetcher.onChannelPaySuccess(payInfoWrapper.orderInfo.getOrderId());
                }

                @Override
                public void onCancel(String message) {
                    //支付取消
                    HuoUnionPayFetcher.onChannelPayResult(0, "支付取消");
                }

                @Override
                public void onFailed(String merchandiseCode, String message, String extrasParams) {
                    //支付失败
                    HuoUnionPayFetcher.onChannelPayResult(-1, message);
                }
            });
            // Role fields the union layer does not track get fixed values: balance "0" and party
            // "无". VIP and level become strings by concatenation.
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            //区服ID
            gameRoleInfo.setServerID(roleInfo.getServerId());
            //区服名称
            gameRoleInfo.setServerName(roleInfo.getServerName());
            // 角色名称
            gameRoleInfo.setGameRoleName(roleInfo.getRoleName());
            //角色ID
            gameRoleInfo.setGameRoleID(roleInfo.getRoleId());
            //角色货币余额
            gameRoleInfo.setGameBalance("0");
            //角色VIP等级
            gameRoleInfo.setVipLevel(""+roleInfo.getRoleVip());
            //角色当前等级
            gameRoleInfo.setGameUserLevel(""+roleInfo.getRoleLevel());
            //所属公会、帮派，没有填无
            gameRoleInfo.setPartyName("无");
            //角色创建时间
            gameRoleInfo.setRoleCreateTime(roleInfo.getCreate_time()+"");


            OrderInfo orderInfo = new OrderInfo();
            //游戏订单号
            orderInfo.setCpOrderID(payInfo.getCpOrderId());
            //道具名称
            orderInfo.setGoodsName(payInfo.getProductName());
            //商品描述
            orderInfo.setGoodsDesc(payInfo.getProductDesc());
            //购买数量
            orderInfo.setCount( payInfo.getProductCnt());
            //金额
            orderInfo.setAmount(payInfo.getProductPrice());
            //道具ID
            orderInfo.setGoodsID(payInfo.getProductId());
            //附加参数：订单号||道具ID||productCode
            orderInfo.setExtrasParams(payInfo.getCpOrderId()+"||"+payInfo.getProductId()+"||"+productCode);
            // Called only after the notifier is set, so the payment result has a listener.
            Payment.getInstance().pay(activity,orderInfo,gameRoleInfo);
        }
    }



}
