// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.util;

import java.util.Map;

/** The channel's params, as pairs of key and value. */
public class SDKParams {
    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = params;
    }

    public String getString(String key) {
        return params.get(key);
    }
}
