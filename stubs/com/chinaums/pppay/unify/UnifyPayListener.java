// Stand-in for the ChinaUMS unified pay plugin's listener (not served here).
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
