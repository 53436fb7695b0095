// Stand-in for ShareSDK's QQ platform name (not served here).
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
