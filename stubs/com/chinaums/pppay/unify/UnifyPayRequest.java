// Stand-in for the ChinaUMS unified pay request (not served here).
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
