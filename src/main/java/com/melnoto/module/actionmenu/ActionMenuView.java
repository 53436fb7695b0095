/*
 * A RelativeLayout whose only child is a RecyclerView menu. The three-argument constructor reads
 * the display type, column count, image size, label margin, text size and colour from XML
 * attributes, then builds the RecyclerView with a layout manager chosen by the display type.
 * setAdapter passes those style values into the ActionMenuAdapter before attaching it. The
 * one-argument constructor skips the attributes, so it keeps a five-column grid and zero style
 * values.
 */
package com.melnoto.module.actionmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 一个 recycleView实现的 功能菜单
 */

public class ActionMenuView extends RelativeLayout {
    /*
    * 显示类别
    * */
    int displayType = 0;
    /*
    * 数量
    * */
    int displayCount = 5;
    /*
    * grid
    * */
    private final int TYPE_GRIDE = 0;
    /*垂直*/
    private final int TYPE_VERTICAL = 1;
    /*
    * 水平*/
    private final int TYPE_HORIZONTAL = 2;
    // 图片数据
    float dimenImgWidth;// 图片宽度
    float dimenImgHeight;// 图片高度

    float dimenTextMarginImg; // 文字距离图片的距离

    /**
     * Read with getInteger, so the attribute is a plain number rather than a dimension. The
     * adapter then treats it as sp, so the default 13 becomes 13sp.
     */
    int textSize; // 文字大小

    /**
     * Used when the attribute is absent.
     */
    int textColor;// 文字颜色

    /*
    * context
    * */
    Context mContext;

    /**
     * Created in initRecyclerView and added as the only child. setAdapter needs it to be non-null.
     */
    RecyclerView mRecyclerView;
    public ActionMenuView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ActionMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionMenuView);
        displayType = a.getInt(R.styleable.ActionMenuView_display_type, 0);
        displayCount = a.getInt(R.styleable.ActionMenuView_count, 5);


        // getDimensionPixelOffset truncates to whole pixels. The fallback widths come from
        // ScreenUtil.dp2px applied to 50.
        dimenImgWidth = (float) a.getDimensionPixelOffset(R.styleable.ActionMenuView_picture_width, ScreenUtil.dp2px(context, 50));
        dimenImgHeight = (float) a.getDimensionPixelOffset(R.styleable.ActionMenuView_picture_height, ScreenUtil.dp2px(context, 50));

        dimenTextMarginImg = (float) a.getDimensionPixelOffset(R.styleable.ActionMenuView_text_margin_image, ScreenUtil.dp2px(context, 5));

        textSize = (int) a.getInteger(R.styleable.ActionMenuView_title_text_size, 13);

        textColor = (int) a.getColor(R.styleable.ActionMenuView_title_text_color, Color.RED);


        // Every attribute must be read before recycle, because the TypedArray is released here.
        a.recycle();
        // Runs after the attributes are read, since initRecyclerView depends on displayType and
        // displayCount.
        initView();
    }

    /**
     * 初始化view
     */
    private void initView(){

        initRecyclerView();
        addView(mRecyclerView);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A type of 1 gives a vertical list that does not scroll and 2 gives a horizontal
        // scrolling row. A type of 0, or any other value such as 7, falls through to the grid.
        switch (displayType){
            case TYPE_VERTICAL:
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext){
                    @Override
                    public boolean canScrollVertically() { //禁止滑动
                        return false;
                    }
                });
                break;
            case TYPE_HORIZONTAL:
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                break;
            case TYPE_GRIDE:
            default:
                // displayCount is the span count. GridLayoutManager throws
                // IllegalArgumentException when the count is below 1.
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, displayCount){
                    @Override
                    public boolean canScrollVertically() { //禁止滑动
                        return false;
                    }
                });
                break;
        }
    }

    /**
     * 外界给adapter
     * @param adapter
     */
    public void setAdapter(ActionMenuAdapter adapter){
        // Styles are pushed before the adapter is attached, so even the first bind uses them. The
        // int textSize widens to float here.
        adapter.setImageTextSize(dimenImgWidth, dimenImgHeight, dimenTextMarginImg, textSize, textColor);
        mRecyclerView.setAdapter(adapter);
    }
}
