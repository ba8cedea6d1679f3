// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.pay;

/** What the game buys. */
public class PayInfo {
    private final String cpOrderId;
    private final String productName;
    private final String productDesc;
    private final int productCnt;
    private final double productPrice;
    private final String productId;

    public PayInfo(String cpOrderId, String productName, String productDesc, int productCnt, double productPrice,
                   String productId) {
        this.cpOrderId = cpOrderId;
        this.productName = productName;
        this.productDesc = productDesc;
        this.productCnt = productCnt;
        this.productPrice = productPrice;
        this.productId = productId;
    }

    public String getCpOrderId() { return cpOrderId; }
    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
    public int getProductCnt() { return productCnt; }
    public double getProductPrice() { return productPrice; }
    public String getProductId() { return productId; }
}
