/*
 * Role data parsed by Gson from the game's JSON and copied into the SDK role report. Keys missing
 * from the JSON leave fields null and createRole false, and createRole becomes the report's flag.
 */
package com.zalvidor.shentu.model;

/**
 * 第三方 SDK 上报的角色信息 (Gson)
 */
public class ThirdRoleInfo {
    public String serverId;
    public String serverName;
    public String roleName;
    public String roleId;
    public String level;
    public String vip;
    public String balance;
    public String partyName;
    public String roleCreateTime;
    public String partyId;
    public String gender;
    public String power;
    public String partyRoleId;
    public String partyRoleName;
    public String professionId;
    public String profession;
    public String friendList;
    /** 新建角色时为 true */
    public boolean createRole;
}
