// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.user;

/** The game role; event "2" is a role creation. */
public class HuoUnionUserInfo {
    private final String serverId;
    private final String serverName;
    private final String roleName;
    private final String roleId;
    private final int roleVip;
    private final int roleLevel;
    private final long create_time;
    private final String event;

    public HuoUnionUserInfo(String serverId, String serverName, String roleName, String roleId, int roleVip,
                            int roleLevel, long create_time, String event) {
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleName = roleName;
        this.roleId = roleId;
        this.roleVip = roleVip;
        this.roleLevel = roleLevel;
        this.create_time = create_time;
        this.event = event;
    }

    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getRoleName() { return roleName; }
    public String getRoleId() { return roleId; }
    public int getRoleVip() { return roleVip; }
    public int getRoleLevel() { return roleLevel; }
    public long getCreate_time() { return create_time; }
    public String getEvent() { return event; }
}
