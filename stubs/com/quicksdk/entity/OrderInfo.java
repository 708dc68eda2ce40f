// Stand-in for the channel SDK, which no registry serves: only the members the project calls.
package com.quicksdk.entity;

public class OrderInfo {
    public String cpOrderID, goodsName, goodsID, extrasParams, goodsDesc;
    public int count;
    public double amount;

    public void setCpOrderID(String v) { cpOrderID = v; }
    public void setGoodsName(String v) { goodsName = v; }
    public void setCount(int v) { count = v; }
    public void setAmount(double v) { amount = v; }
    public void setGoodsID(String v) { goodsID = v; }
    public void setExtrasParams(String v) { extrasParams = v; }
    public void setGoodsDesc(String v) { goodsDesc = v; }
}
