// Stand-in for the com.wj.ui library's BaseAdapter (not served by any registry here).
package com.wj.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.wj.ui.interfaces.RecyerViewItemListener;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private RequestManager glide;
    private RecyerViewItemListener onItemClickListener;

    public Context getContext() { return context; }
    public LayoutInflater getInflater() { return inflater; }
    public RequestManager getGlide() { return glide; }
    public RecyerViewItemListener getOnItemClickListener() { return onItemClickListener; }
    public void setOnItemClickListener(RecyerViewItemListener l) { onItemClickListener = l; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        glide = Glide.with(context);
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
