/*
 * Turns a list of items into menu cells that each show an image above a label. onCreateViewHolder
 * inflates one item layout per cell. onBindViewHolder applies the shared image size, label margin,
 * text size and colour, lets the load listener fill the two views, and attaches a click handler
 * that reports the position. The style fields stay at zero until setImageTextSize is called, and
 * ActionMenuView.setAdapter calls it before attaching this adapter.
 */
package com.melnoto.module.actionmenu;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ActionMenuAdapter<T> extends RecyclerView.Adapter<ActionMenuHolder> {
    private List<T> mData;
    private Context mContext;
    ActionLoadDataListener actionLoadDataListener;
    ActionClickListener actionClickListener;
    // 图片数据
    float dimenImgWidth;// 图片宽度
    float dimenImgHeight;// 图片高度

    float dimenTextMarginImg; // 文字距离图片的距离

    float textSize; // 文字大小

    int textColor;// 文字颜色

    public ActionMenuAdapter(List<T> data, Context context, ActionLoadDataListener actionLoadDataListener
    , ActionClickListener actionClickListener){
        // The list is held by reference, so callers change items in place and then notify the
        // adapter. It must be non-null, because getItemCount reads its size.
        mData = data;
        mContext = context;
        this.actionLoadDataListener = actionLoadDataListener;
        this.actionClickListener = actionClickListener;
    }

    @NonNull
    @Override
    public ActionMenuHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ActionMenuHolder(LayoutInflater.from(mContext).inflate(R.layout.attartions_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActionMenuHolder actionMenuHolder, final int i) {
        LinearLayout.LayoutParams imgaeLayoutParams = (LinearLayout.LayoutParams) actionMenuHolder.imgAction.getLayoutParams();
        // The int cast truncates the float pixel values, so 50.7 becomes 50. With the default
        // zeros the image is laid out at 0 by 0.
        imgaeLayoutParams.width = (int) dimenImgWidth;
        imgaeLayoutParams.gravity = Gravity.CENTER;
        imgaeLayoutParams.height = (int) dimenImgHeight;

        actionMenuHolder.imgAction.setLayoutParams(imgaeLayoutParams);

        // The cast requires the label's layout params to be margin params, which come from the
        // item layout's parent.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) actionMenuHolder.tvAction.getLayoutParams();
        lp.setMargins(0, (int) dimenTextMarginImg, 0, 0);
        actionMenuHolder.tvAction.setLayoutParams(lp);
        // TextView.setTextSize(float) reads the value in sp, so 13 becomes 13sp.
        actionMenuHolder.tvAction.setTextSize(this.textSize);
        actionMenuHolder.tvAction.setTextColor(this.textColor);

        // This runs after the styling, so anything the listener sets on the two views wins over
        // the shared style.
        actionLoadDataListener.LoadData(mData.get(i), actionMenuHolder.imgAction, actionMenuHolder.tvAction);
        /**
         * 绑定点击事件
         */
        actionMenuHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index captured at this bind. A rebind replaces the handler with the
                // new index.
                actionClickListener.onClick(v, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 设置图片和text的大小
     * @param dimenImgWidth
     * @param dimenImgHeight
     * @param dimenTextMarginImg
     * @param textSize
     * @param textColor
     */
    public void setImageTextSize(float dimenImgWidth,
                                 float dimenImgHeight,
                                 float dimenTextMarginImg,
                                 float textSize,
                                 int textColor){
        // Only stores the values. Rows that are already bound keep their old style until they are
        // bound again.
        this.dimenImgHeight = dimenImgHeight;
        this.dimenImgWidth = dimenImgWidth;
        this.dimenTextMarginImg = dimenTextMarginImg;

        this.textSize = textSize;
        this.textColor = textColor;
    }
}
