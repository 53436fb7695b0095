// Stand-in for Aurora IMUI's MessageList (not served by any registry here): the RecyclerView of messages.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MessageList extends RecyclerView {
    public MessageListStyle mMsgListStyle = new MessageListStyle();

    public MessageList(Context c) { super(c); }

    public MessageList(Context c, AttributeSet a) { super(c, a); }
}
