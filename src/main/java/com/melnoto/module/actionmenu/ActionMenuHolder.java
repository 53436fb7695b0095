/*
 * Holds the icon and label views of one menu cell, found by id once when the holder is created so
 * that each bind can reuse them.
 */
package com.melnoto.module.actionmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ActionMenuHolder extends RecyclerView.ViewHolder {
    ImageView imgAction;
    TextView tvAction;

    public ActionMenuHolder(@NonNull View itemView) {
        super(itemView);
        imgAction = itemView.findViewById(R.id.attractions_icon);
        tvAction = itemView.findViewById(R.id.attractions_name);
    }


}
