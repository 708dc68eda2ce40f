/*
 * Plain fields that Gson fills from the game's payment JSON. Field names must match the JSON keys,
 * and absent keys leave null, 0 or 0.0.
 */
package com.zalvidor.shentu.model;

/**
 * 第三方 SDK 的支付订单及角色信息 (Gson)
 */
public class ThirdPayInfo {
    public String roleId;
    public String roleName;
    public String level;
    public String serverId;
    public String serverName;
    public String balance;
    public String vip;
    public String partyName;
    public String orderId;
    public String productId;
    public int price;
    public double payRMBPrice;
    public String ext;
}
