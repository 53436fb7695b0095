// Stand-in for the UnionPay payment assistant (not served here). No payment app can be reached: nothing is paid.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {
    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
    }
}
