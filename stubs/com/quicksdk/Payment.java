// Stand-in for the channel SDK, which no registry serves: only the members the project calls.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

/** Billing stand-in: every order stays unpaid unless a test's own call to {@link #paid()} pays it. */
public class Payment {
    private static final Payment INSTANCE = new Payment();

    public OrderInfo order;
    public GameRoleInfo roleInfo;

    public static Payment getInstance() { return INSTANCE; }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        order = orderInfo;
        roleInfo = gameRoleInfo;
        QuickSDK.getInstance().payNotifier.onFailed(orderInfo.cpOrderID, "unpaid", orderInfo.extrasParams);
    }

    /** For tests only: the kept order is paid. */
    public void paid() {
        QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), order.cpOrderID, order.extrasParams);
    }
}
