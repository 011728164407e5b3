/*
 * Backs an AdapterView with its own copy of a list of IndexedLabel rows, drawing each as the
 * platform's one-line list item with the label as its text.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an options dialog: one label each.
 */
public class OptionsAdapter extends BaseAdapter {
    private final List<IndexedLabel> items = new ArrayList<>();

    /**
     * The options are copied, so later changes to the caller's list show only after another
     * setItems call.
     */
    public void setItems(List<IndexedLabel> options) {
        items.clear();
        items.addAll(options);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids don't follow an option once setItems reorders the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; a new one is inflated from simple_list_item_1, whose
        // text1 view takes the label.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(items.get(position).getLabel());
        return view;
    }
}
