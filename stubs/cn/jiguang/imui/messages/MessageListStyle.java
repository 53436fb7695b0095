// Stand-in for Aurora IMUI's MessageListStyle (not served by any registry here): bubble colours of the list.
package cn.jiguang.imui.messages;

public class MessageListStyle {
    public int sendBubbleColor = 0xFF9FE658;
    public int receiveBubbleColor = 0xFFFFFFFF;
}
