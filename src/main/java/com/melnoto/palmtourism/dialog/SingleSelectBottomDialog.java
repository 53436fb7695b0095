/*
 * Shows a list of strings anchored to the bottom of the screen; tapping a row closes the dialog
 * and passes the tap to a listener set by the caller. The setters work before or after the dialog
 * is created. Before onCreate, setChoiceList only keeps the list until onCreate builds the adapter
 * and loads it; afterwards it replaces the adapter's contents directly. The row whose text equals
 * selectText is drawn in a highlight colour.
 */
package com.melnoto.palmtourism.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melnoto.palmtourism.R;

import java.util.List;

public class SingleSelectBottomDialog extends Dialog implements AdapterView.OnItemClickListener {

    /**
     * Text of the highlighted row; when null, no row matches.
     */
    String selectText;

    public void setSelectText(String selectText) {
        this.selectText = selectText;
        // Before onCreate there are no rows to redraw, and getView reads this field when rows are
        // first drawn.
        if (adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }

    AdapterView.OnItemClickListener itemClickListener;
    List<String> choiceList;
    AppAdapter adapter;

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setChoiceList(List<String> choiceList) {
        this.choiceList = choiceList;
        // Replaces rather than appends, because clear runs before addAll.
        if (adapter!=null) {
            adapter.clear();
            adapter.addAll(choiceList);
        }
    }

    public SingleSelectBottomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_single_selecte);
        Window window = this.getWindow();
        if (window != null) {
            // Anchors the window to the bottom edge at full width and gives it the dialog's enter
            // and exit animation style.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.windowAnimations = R.style.NormalDialogAnim;
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        ListView listView = findViewById(R.id.app_listView);
        adapter = new AppAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Loads a list set before show; if none was set, the dialog stays empty until
        // setChoiceList is called.
        if (choiceList != null) {
            adapter.addAll(choiceList);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismisses before forwarding, so the caller's listener runs while this dialog is already
        // closing.
        dismiss();
        if (itemClickListener!=null) {
            itemClickListener.onItemClick(parent,view,position,id);
        }
    }

    class AppAdapter extends ArrayAdapter<String>{

        public AppAdapter(Context context) {
            super(context, R.layout.item_navigation_app);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The base class supplies the item_navigation_app row; the text is then set again on
            // name_textView and its background cleared, so only the text colour marks the
            // selection.
            View view = super.getView(position, convertView, parent);
            TextView tv = view.findViewById(R.id.name_textView);
            String item = getItem(position);
            tv.setText(item);
            tv.setBackgroundColor(Color.TRANSPARENT);
            // Exact, case-sensitive match against selectText.
            if (item.equals(selectText)){
                tv.setTextColor(Color.parseColor("#E25C67"));
            }else{
                tv.setTextColor(Color.parseColor("#212121"));
            }
            return view;
        }
    }

}
