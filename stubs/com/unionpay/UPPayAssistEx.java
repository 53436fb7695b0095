// Stand-in for the UnionPay payment assistant (not served here). No payment app can be reached: a payment with a
// transaction number (tn) is told to the user as not paid; one without a tn cannot start.
package com.unionpay;

import android.app.Activity;
import android.widget.Toast;

public class UPPayAssistEx {
    public static void startPay(final Activity activity, String spId, String sysProvider, String tn, String mode) {
        if (tn == null || tn.isEmpty()) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "云闪付未支付", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
