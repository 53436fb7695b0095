// Stand-in for MobPush's callback interface (not served here).
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
