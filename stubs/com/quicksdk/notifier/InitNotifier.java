// Stand-in for the channel SDK, which no registry serves: only the members the project calls.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
