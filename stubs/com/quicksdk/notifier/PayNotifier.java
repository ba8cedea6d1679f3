// Stand-in for the QuickSDK channel SDK.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String goodsID, String orderID, String extrasParams);

    void onCancel(String message);

    void onFailed(String goodsID, String message, String extrasParams);
}
