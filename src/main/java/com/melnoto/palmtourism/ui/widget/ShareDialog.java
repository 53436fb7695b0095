/*
 * Share button view: a click opens a two-item list dialog, and share maps the chosen index to one
 * of ShareManager's two share calls, using the hosting Activity's title. After inflation it adds a
 * centred share icon itself, unless the layout already supplies a view with id share_img.
 */
package com.melnoto.palmtourism.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnoto.palmtourism.R;
import com.melnoto.palmtourism.util.ShareManager;

/**
 * The share button of a detail page's title bar (holding the shown object's id): it offers
 * WeChat friends or Moments.
 */
public class ShareDialog extends FrameLayout {
    private String objectId = "";

    public ShareDialog(Context context) {
        this(context, null);
    }

    public ShareDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> new AlertDialog.Builder(getContext())
                .setItems(new String[]{"微信好友", "微信朋友圈"}, (dialog, which) -> share(which))
                .show());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skips the default icon when the XML already contains share_img, so the icon is not
        // doubled.
        if (findViewById(R.id.share_img) != null) return;
        ImageView img = new ImageView(getContext());
        img.setId(R.id.share_img);
        img.setImageResource(R.drawable.share);
        addView(img, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void share(int which) {
        // Outside an Activity context the title is empty.
        String title = getContext() instanceof Activity ? String.valueOf(((Activity) getContext()).getTitle()) : "";
        ShareManager manager = ShareManager.Companion.getShareManager();
        // which is 0 for the first dialog item. Any other index takes the second call.
        if (which == 0) manager.shareWx(title, "", "", "", "", null);
        else manager.sharePyq(title, "", "", "", "", null);
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
