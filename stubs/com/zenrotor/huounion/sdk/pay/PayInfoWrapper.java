// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.pay;

/** A pay request: the game's pay info and the union's own order. */
public class PayInfoWrapper {
    public PayInfo payInfo;
    public OrderInfo orderInfo;

    public PayInfoWrapper(PayInfo payInfo, OrderInfo orderInfo) {
        this.payInfo = payInfo;
        this.orderInfo = orderInfo;
    }

    public static class OrderInfo {
        private final String orderId;

        public OrderInfo(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
