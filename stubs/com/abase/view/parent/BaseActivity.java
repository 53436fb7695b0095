// Stand-in for the com.abase library's BaseActivity (not served by any registry here).
package com.abase.view.parent;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public abstract class BaseActivity extends AppCompatActivity {
    public Activity activity;
    public View title;
    public TextView title_content;
    public ImageView backto_img;
    public View title_line;
    public TextView other;
    public View other_down;
    public View contentView;
    public RequestManager requestManager;
    public LayoutInflater inflater;

    protected void before() {
    }

    public abstract int setContentView();

    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        before();
        super.onCreate(savedInstanceState);
        requestManager = Glide.with(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(buildTitle(), new LinearLayout.LayoutParams(-1, -2));
        inflater = LayoutInflater.from(this);
        contentView = inflater.inflate(setContentView(), root, false);
        root.addView(contentView, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
        init();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private View buildTitle() {
        LinearLayout t = new LinearLayout(this);
        t.setOrientation(LinearLayout.VERTICAL);
        t.setBackgroundColor(Color.WHITE);
        RelativeLayout bar = new RelativeLayout(this);
        t.addView(bar, new LinearLayout.LayoutParams(-1, dp(48)));

        backto_img = new ImageView(this);
        backto_img.setPadding(dp(14), dp(14), dp(14), dp(14));
        backto_img.setOnClickListener(v -> onBackPressed());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp(48), dp(48));
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(backto_img, lp);

        title_content = new TextView(this);
        title_content.setTextSize(18);
        title_content.setTextColor(Color.BLACK);
        title_content.setSingleLine();
        title_content.setEllipsize(TextUtils.TruncateAt.END);
        title_content.setGravity(Gravity.CENTER);
        lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.leftMargin = lp.rightMargin = dp(56);
        bar.addView(title_content, lp);

        LinearLayout down = new LinearLayout(this);
        down.setGravity(Gravity.CENTER);
        down.setPadding(dp(12), 0, dp(12), 0);
        int id = getResources().getIdentifier("other_down", "id", getPackageName());
        if (id != 0) down.setId(id);
        other = new TextView(this);
        other.setTextSize(15);
        other.setGravity(Gravity.CENTER);
        down.addView(other, new LinearLayout.LayoutParams(-2, -2));
        lp = new RelativeLayout.LayoutParams(-2, -1);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(down, lp);
        other_down = down;

        title_line = new View(this);
        title_line.setVisibility(View.GONE);
        t.addView(title_line, new LinearLayout.LayoutParams(-1, 1));
        title = t;
        return t;
    }

    public void setThemeColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}
