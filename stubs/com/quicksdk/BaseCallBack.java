// Stand-in for the channel SDK, which no registry serves: only the members the project calls.
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
