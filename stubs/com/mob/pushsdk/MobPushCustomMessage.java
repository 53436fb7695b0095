// Stand-in for MobPush's custom message (not served here).
package com.mob.pushsdk;

import java.io.Serializable;

public class MobPushCustomMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
