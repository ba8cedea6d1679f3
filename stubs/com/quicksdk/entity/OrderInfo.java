// Stand-in for the QuickSDK channel SDK.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** The order that the game hands the channel; its fields in the order they were set. */
public class OrderInfo {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setCpOrderID(String value) { fields.put("cpOrderID", value); }
    public void setGoodsName(String value) { fields.put("goodsName", value); }
    public void setGoodsDesc(String value) { fields.put("goodsDesc", value); }
    public void setCount(int value) { fields.put("count", value); }
    public void setAmount(double value) { fields.put("amount", value); }
    public void setGoodsID(String value) { fields.put("goodsID", value); }
    public String getGoodsID() { return (String) fields.get("goodsID"); }
    public void setExtrasParams(String value) { fields.put("extrasParams", value); }
    public String getExtrasParams() { return (String) fields.get("extrasParams"); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
