// Stand-in for the channel SDK, which no registry serves: only the members the project calls.
package com.quicksdk.notifier;

public interface LoginNotifier {
    void onSuccess(com.quicksdk.entity.UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String message);
}
