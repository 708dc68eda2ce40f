// Stand-in for the channel SDK, which no registry serves: only the members the project calls.
package com.quicksdk.entity;

public class GameRoleInfo {
    public String serverID, serverName, gameRoleName, gameRoleID, gameBalance, vipLevel, gameUserLevel, partyName,
            roleCreateTime, partyId, gameRoleGender, gameRolePower, partyRoleId, partyRoleName, professionId, profession, friendlist;

    public void setServerID(String v) { serverID = v; }
    public void setServerName(String v) { serverName = v; }
    public void setGameRoleName(String v) { gameRoleName = v; }
    public void setGameRoleID(String v) { gameRoleID = v; }
    public void setGameBalance(String v) { gameBalance = v; }
    public void setVipLevel(String v) { vipLevel = v; }
    public void setGameUserLevel(String v) { gameUserLevel = v; }
    public void setPartyName(String v) { partyName = v; }
    public void setRoleCreateTime(String v) { roleCreateTime = v; }
    public void setPartyId(String v) { partyId = v; }
    public void setGameRoleGender(String v) { gameRoleGender = v; }
    public void setGameRolePower(String v) { gameRolePower = v; }
    public void setPartyRoleId(String v) { partyRoleId = v; }
    public void setPartyRoleName(String v) { partyRoleName = v; }
    public void setProfessionId(String v) { professionId = v; }
    public void setProfession(String v) { profession = v; }
    public void setFriendlist(String v) { friendlist = v; }
}
