// Stand-in for the channel SDK, which no registry serves: only the members the project calls.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String ext);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String message, String ext);
}
