// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.user;

public interface IUser {
    void login();

    void switchLogin();

    void showAccountCenter();

    void logout();

    void submitRoleEvent(HuoUnionUserInfo roleInfo);

    void showFloatButton();

    void hideFloatButton();

    boolean isSupportMethod(String method);
}
