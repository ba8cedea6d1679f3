// Stand-in for the QuickSDK channel SDK.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** Billing: answers unpaid unless a test's own call sets it to pay. */
public class Payment {
    private static final Payment instance = new Payment();
    private boolean paid;

    public static Payment getInstance() {
        return instance;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * Answers at once from the paid flag; QuickSDK first shows its own pay screen.
     */
    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i(Sdk.TAG, "pay " + orderInfo + " role " + roleInfo);
        if (paid) {
            QuickSDK.getInstance().getPayNotifier().onSuccess(orderInfo.getGoodsID(),
                    "quick-" + System.currentTimeMillis(), orderInfo.getExtrasParams());
        } else {
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getGoodsID(), "unpaid",
                    orderInfo.getExtrasParams());
        }
    }
}
