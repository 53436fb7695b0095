// Stand-in for MobPush (not served here). The push service cannot be reached: no message arrives. As the service does on
// registration, it hands the app this device's registration id (made once per run here).
package com.mob.pushsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MobPush {
    private static final List<MobPushReceiver> receivers = new ArrayList<>();
    private static final String registrationId = UUID.randomUUID().toString().replace("-", "");
    private static String alias;

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    public static void getRegistrationId(final MobPushCallback<String> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(registrationId);
            }
        });
    }

    public static void setAlias(String value) {
        alias = value;
    }
}
