// Stand-in for MobPush's notification message (not served here).
package com.mob.pushsdk;

import java.io.Serializable;
import java.util.HashMap;

public class MobPushNotifyMessage implements Serializable {
    private HashMap<String, String> extrasMap;

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }
}
