// Stand-in for this app's fork of Aurora IMUI's MsgListAdapter (not served by any registry here): shows
// text, image, video, voice and yes/no prompt messages, newest first, and reports taps.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnMsgClickListener<M> { void onMessageClick(M message); }
    public interface OnMsgLongClickListener<M> { void onMessageLongClick(View view, M message); }
    public interface OnAvatarClickListener<M> { void onAvatarClick(M message); }
    public interface OnMsgStatusViewClickListener<M> { void onStatusViewClick(M message); }
    public interface OnLoadMoreListener { void onLoadMore(int page, int totalCount); }

    /**
     * Empty in this stub, and the constructor ignores both it and senderId, whereas Aurora's
     * HoldersConfig lets custom view holders and layouts be set per message type.
     */
    public static class HoldersConfig {
    }

    public List<MESSAGE> mItems = new ArrayList<>();
    public int playIndex = -1;
    public View.OnClickListener onClickListener;
    public MediaPlayer mediaPlayer = new MediaPlayer();

    private final ImageLoader imageLoader;
    private Context context;
    private MessageListStyle style = new MessageListStyle();
    private RecyclerView.LayoutManager lm;
    private OnMsgClickListener<MESSAGE> msgClick;
    private OnMsgLongClickListener<MESSAGE> msgLongClick;
    private OnAvatarClickListener<MESSAGE> avatarClick;
    private OnMsgStatusViewClickListener<MESSAGE> statusClick;
    /**
     * In this stub loadMore and statusClick are stored but never called, while Aurora calls
     * onLoadMore as the list scrolls to older messages and the status listener when a message's
     * status view is tapped.
     */
    private OnLoadMoreListener loadMore;

    public MsgListAdapter(String senderId, HoldersConfig config, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        ViewHolderController.getInstance().player = mediaPlayer;
    }

    public void setStyle(Context context, MessageListStyle style) {
        this.context = context;
        this.style = style;
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> l) { msgClick = l; }
    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> l) { msgLongClick = l; }
    public void setOnAvatarClickListener(OnAvatarClickListener<MESSAGE> l) { avatarClick = l; }
    public void setMsgStatusViewClickListener(OnMsgStatusViewClickListener<MESSAGE> l) { statusClick = l; }
    public void setOnLoadMoreListener(OnLoadMoreListener l) { loadMore = l; }

    public RecyclerView.LayoutManager getLayoutManager() { return lm; }

    public void addToStart(MESSAGE message, boolean scroll) {
        mItems.add(0, message);
        notifyItemInserted(0);
        if (scroll && lm != null) lm.scrollToPosition(0);
    }

    public void addToEndChronologically(List<MESSAGE> messages) {
        int start = mItems.size();
        for (int i = messages.size() - 1; i >= 0; i--) mItems.add(messages.get(i));
        notifyItemRangeInserted(start, messages.size());
    }

    public void setAudioPlayByEarPhone(int state) {
        if (context == null) return;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.setMode(state == 2 ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        am.setSpeakerphoneOn(state == 0);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        if (context == null) context = rv.getContext();
        if (rv.getLayoutManager() == null) rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.VERTICAL, true));
        lm = rv.getLayoutManager();
    }

    @Override
    public int getItemCount() { return mItems.size(); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(root) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MESSAGE m = mItems.get(position);
        LinearLayout root = (LinearLayout) holder.itemView;
        root.removeAllViews();
        Context c = root.getContext();
        int dp = (int) c.getResources().getDisplayMetrics().density, pad = 8 * dp;
        root.setPadding(pad, pad, pad, pad);
        if (m.getTimeString() != null) {
            TextView t = new TextView(c);
            t.setText(m.getTimeString());
            t.setTextColor(Color.GRAY);
            t.setGravity(Gravity.CENTER);
            root.addView(t, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        IMessage.MessageType type = IMessage.MessageType.values()[m.getType()];
        boolean send = type.name().startsWith("SEND");
        LinearLayout line = new LinearLayout(c);
        line.setGravity(send ? Gravity.END : Gravity.START);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView avatar = new ImageView(c);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatar.setOnClickListener(v -> { if (avatarClick != null) avatarClick.onAvatarClick(m); });
        LinearLayout.LayoutParams alp = new LinearLayout.LayoutParams(40 * dp, 40 * dp);
        alp.leftMargin = alp.rightMargin = pad;

        View bubble;
        String path = m.getMediaFilePath();
        switch (type) {
            case SEND_IMAGE: case RECEIVE_IMAGE: case SEND_VIDEO: case RECEIVE_VIDEO:
                bubble = new ImageView(c);
                bubble.setLayoutParams(new LinearLayout.LayoutParams(120 * dp, 120 * dp));
                break;
            case RECEIVE_PD:
                LinearLayout box = new LinearLayout(c);
                box.setOrientation(LinearLayout.VERTICAL);
                box.addView(text(c, m.getText()));
                LinearLayout buttons = new LinearLayout(c);
                Button no = new Button(c), yes = new Button(c);
                no.setText("取消");
                yes.setText("确定");
                yes.setId(c.getResources().getIdentifier("qx", "id", c.getPackageName()));
                for (Button b : new Button[]{no, yes}) {
                    b.setOnClickListener(v -> { if (onClickListener != null) onClickListener.onClick(v); });
                    buttons.addView(b);
                }
                box.addView(buttons);
                bubble = box;
                break;
            case SEND_VOICE:
                bubble = text(c, (position == playIndex ? "\u266A " : "") + m.getDuration() + "\"");
                break;
            default:
                bubble = text(c, m.getText());
        }
        if (!(bubble instanceof ImageView)) {
            bubble.setBackgroundColor(send ? style.sendBubbleColor : style.receiveBubbleColor);
            bubble.setPadding(pad, pad, pad, pad);
            bubble.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        bubble.setOnClickListener(v -> {
            if (type == IMessage.MessageType.SEND_VOICE) playIndex = holder.getAdapterPosition();
            if (msgClick != null) msgClick.onMessageClick(m);
        });
        bubble.setOnLongClickListener(v -> {
            if (msgLongClick != null) msgLongClick.onMessageLongClick(v, m);
            return msgLongClick != null;
        });
        if (send) {
            line.addView(bubble);
            line.addView(avatar, alp);
        } else {
            line.addView(avatar, alp);
            line.addView(bubble);
        }
        IUser user = m.getFromUser();
        if (user != null && user.getAvatarFilePath() != null) imageLoader.loadAvatarImage(avatar, user.getAvatarFilePath());
        if (path != null && bubble instanceof ImageView) {
            if (type == IMessage.MessageType.SEND_IMAGE || type == IMessage.MessageType.RECEIVE_IMAGE) imageLoader.loadImage((ImageView) bubble, path);
            else imageLoader.loadVideo((ImageView) bubble, path);
        }
    }

    private static TextView text(Context c, String s) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextColor(Color.BLACK);
        t.setMaxWidth((int) (220 * c.getResources().getDisplayMetrics().density));
        return t;
    }
}
