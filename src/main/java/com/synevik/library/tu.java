/*
 * The adapter keeps its own list of the CollageTextPreview objects passed in, one row each. Each
 * row's EditText writes what is typed straight into its bound object through the holder's
 * TextWatcher. f() therefore returns those same objects carrying the edited values. submitList
 * replaces all rows and redraws everything.
 */
package com.synevik.library;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.obmenix.catchapp.db.relation.CollageTextPreview;
import com.obmenix.dekraopelapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage's texts, each edited in place; required ones are marked with a star.
 */
public class tu extends RecyclerView.Adapter<tu.Holder> {
    /**
     * Its items are changed in place as the user types.
     */
    private final List<CollageTextPreview> texts = new ArrayList<>();

    /** The texts with the values typed. */
    public List<CollageTextPreview> f() {
        // The live list is returned, so later typing still changes what the caller holds.
        return texts;
    }

    public void submitList(List<CollageTextPreview> list) {
        texts.clear();
        // A null list leaves the adapter empty.
        if (list != null) {
            texts.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_collage_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The object is bound before setText, because setText fires the watcher, which must write
        // into this row's object and not the one bound before.
        holder.text = texts.get(position);
        holder.layout.setHint(holder.text.getKeyName() + (holder.text.isRequired() ? " *" : ""));
        // A maximum of 0 or less means no limit. Filters are replaced on every bind so a recycled
        // row doesn't keep the previous row's limit.
        holder.value.setFilters(holder.text.getMaxCharacters() > 0
                ? new InputFilter[]{new InputFilter.LengthFilter(holder.text.getMaxCharacters())} : new InputFilter[0]);
        holder.value.setText(holder.text.getValue());
    }

    static class Holder extends RecyclerView.ViewHolder implements TextWatcher {
        final TextInputLayout layout;
        final EditText value;
        CollageTextPreview text;

        Holder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.tilText);
            value = itemView.findViewById(R.id.etText);
            // One watcher per holder, added once; it follows whichever text is bound at the time.
            value.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Null until the first bind, so text set while inflating is not stored.
            if (text != null) {
                text.setValue(s.toString());
            }
        }
    }
}
