// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

public interface IPay {
    boolean isSupportMethod(String method);

    void pay(PayInfoWrapper payInfoWrapper, UserToken token);
}
