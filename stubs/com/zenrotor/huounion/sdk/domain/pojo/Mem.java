// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.domain.pojo;

/** The union member that a channel login maps onto. */
public class Mem {
    private String sdkMemId;
    private String hUsername;
    private String sdkToken;

    public String getSdkMemId() { return sdkMemId; }
    public void setSdkMemId(String sdkMemId) { this.sdkMemId = sdkMemId; }
    public String getHUsername() { return hUsername; }
    public void setHUsername(String hUsername) { this.hUsername = hUsername; }
    public String getSdkToken() { return sdkToken; }
    public void setSdkToken(String sdkToken) { this.sdkToken = sdkToken; }
}
