// Stand-in for the com.abase library's QqWebHelper (not served by any registry here).
package com.abase.view.weight;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

public class QqWebHelper {
    public static void X5Init(Context context) {
        QbSdk.initX5Environment(context.getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean x5) {
            }
        });
    }
}
