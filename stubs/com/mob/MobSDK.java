// Stand-in for MobSDK (MobTech's SDK core, not served here; its service cannot be reached).
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
