package com.zalvidor.shentu.model;

/**
 * 第三方 SDK 上报的角色信息 (Gson)
 */
public class ThirdRoleInfo {
    public String serverId;
    public String serverName;
    public String roleName;
    public String roleId;
}
