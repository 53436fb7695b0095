/*
 * A RecyclerView that builds its own BaseQuickAdapter. init creates a single-layout
 * EasyRecyclerViewAdapter and initMulti creates a multi-type EasyRecyclerViewMultiAdapter. Each
 * wires item clicks and child clicks to the given listeners by looking up the clicked position in
 * that adapter's data, then attaches the adapter. setNewData forwards a list to whichever adapter
 * has been built, and if both exist the single-layout one receives it. A layout manager must also
 * be set, for example through setManager, before rows appear. The setters return this so calls can
 * be chained.
 */
package com.melnoto.module.easyrecyclerview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class EasyRecyclerView extends RecyclerView {
    protected EasyRecyclerViewAdapter mAdapter;
    protected EasyRecyclerViewMultiAdapter mMultiAdapter;

    private Context mContext;

    public EasyRecyclerView(Context context) {
        super(context);
        this.mContext = context;
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    OnItemClickListener itemClickListener;
    public <T> EasyRecyclerView setOnItemClickListener(OnItemClickListener<T> itemClickListener){
        this.itemClickListener = itemClickListener;
        return this;
    }

    OnChildItemClickListener childItemClickListener;
    /**
     * Only takes effect if init has already created mAdapter. A later init installs its own child
     * handler, and the multi adapter is never touched here.
     */
    public EasyRecyclerView setOnChildItemClickListener(OnChildItemClickListener itemClickListener){
        this.childItemClickListener = itemClickListener;
        if(mAdapter != null){
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is passed as an Object, so the listener's generic type is not
                    // checked.
                    childItemClickListener.childItemClick(view, (Object) mAdapter.getData().get(position), position);
                }
            });
        }
        EditText editText = new EditText(mContext);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return this;
    }
    /*
    * layoutManager
    * */
    public static final int GRIDE = 0;
    public static final int LINEAR = 1;
    /**
     * Wraps setLayoutManager so it can be chained after the other setters.
     */
    public EasyRecyclerView setManager(LayoutManager manager){
        setLayoutManager(manager);
        return this;
    }

    /**
     * 初始化或者更新数据
     * @param layout
     * @param easyRecyclerLoadDataListener
     * @param itemClickListener
     * @return
     */
    public <T> EasyRecyclerView init(int layout,
                                    EasyRecyclerLoadDataListener<T> easyRecyclerLoadDataListener,
                                    final OnItemClickListener<T> itemClickListener,
                                     final OnChildItemClickListener<T> childItemClickListener){

        // Replaces any earlier single-layout adapter along with its listeners.
        mAdapter = new EasyRecyclerViewAdapter<T>(layout, easyRecyclerLoadDataListener);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Both listeners are called without a null check, so each must be non-null by the
                // time a click arrives.
                itemClickListener.itemClickListener((T)mAdapter.getData().get(position), position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                childItemClickListener.childItemClick(view, (T)mAdapter.getData().get(position), position);
            }
        });

        // Replaces whatever adapter is attached, including one from initMulti, while mMultiAdapter
        // still holds a reference to it.
        setAdapter(mAdapter);
        return this;
    }

    public <T extends MultiItemEntity> EasyRecyclerView
    initMulti(EasyRecyclerLoadDataListener<T> easyRecyclerLoadDataListener,
    final OnItemClickListener<T> itemClickListener, final OnChildItemClickListener<T> childItemClickListener,
    int[] types, int[] layouts){

        // Starts empty, so rows appear only after setNewData. types and layouts are paired by
        // index.
        mMultiAdapter = new EasyRecyclerViewMultiAdapter(new ArrayList<T>(), easyRecyclerLoadDataListener, types,layouts);
        mMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClickListener.itemClickListener((T)mMultiAdapter.getData().get(position), position);
            }
        });

        mMultiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                childItemClickListener.childItemClick(view, (T)mMultiAdapter.getData().get(position), position);
            }
        });

        // This replaces the attached adapter, but a previously built mAdapter still takes priority
        // in setNewData.
        setAdapter(mMultiAdapter);
        return this;
    }

    /**
     * 更新数据
     * @param datas
     * @param <T>
     * @return
     */
    public <T> EasyRecyclerView setNewData(List<T> datas){
        // With no adapter built, the data is dropped and a short toast is shown.
        if(mAdapter == null && mMultiAdapter == null){
            Toast.makeText(mContext, "请确定Adapter不为空", Toast.LENGTH_SHORT).show();
            return this;
        }
        // The single-layout adapter is checked first, so if both are built the multi adapter never
        // receives data here.
        if(mAdapter != null){
            mAdapter.setNewData(datas);
            return this;
        }else{
            // The raw type skips any check, so every element must implement MultiItemEntity for
            // the multi adapter to read its type.
            mMultiAdapter.setNewData(datas);
            return this;
        }


    }
}
