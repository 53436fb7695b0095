// Stand-in for MobPush (not served here). The push service cannot be reached: no message arrives and no registration id is issued.
package com.mob.pushsdk;

import java.util.ArrayList;
import java.util.List;

public class MobPush {
    private static final List<MobPushReceiver> receivers = new ArrayList<>();
    private static String alias;

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
    }

    public static void setAlias(String value) {
        alias = value;
    }
}
