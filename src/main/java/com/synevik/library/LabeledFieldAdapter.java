/*
 * A list of labelled text fields over items of any type T, read and written only through four
 * functions passed in: label, type and value fill each row, and setValue receives every edit. Each
 * Holder keeps the item it currently shows, and its text watcher writes typed text back to that
 * item. bind detaches the item while it loads the row's text, so the text it sets is not reported
 * back as an edit. Items are compared by identity alone.
 */
package com.synevik.library;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.dekraopelapp.R;

import kotlin.Unit;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * The credential form of a connect dialog: one labelled text field per item, whatever is typed
 * becomes the item's value; fields of type "password" hide their text.
 */
class LabeledFieldAdapter<T> extends ListAdapter<T, LabeledFieldAdapter<T>.Holder> {
    private final Function<T, String> label;
    private final Function<T, String> type;
    private final Function<T, String> value;
    private final BiConsumer<T, String> setValue;

    LabeledFieldAdapter(Function<T, String> label, Function<T, String> type, Function<T, String> value, BiConsumer<T, String> setValue) {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                // The same object counts as the same item; equal but distinct objects are treated
                // as a removal and an insertion.
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                // Contents are judged by identity too, so a value changed inside the same object
                // does not rebind its row.
                return oldItem == newItem;
            }
        });
        this.label = label;
        this.type = type;
        this.value = value;
        this.setValue = setValue;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_field, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(getItem(position));
    }

    class Holder extends RecyclerView.ViewHolder {
        private final TextView labelView;
        private final EditText valueView;
        private T item;

        Holder(@NonNull View view) {
            super(view);
            labelView = view.findViewById(R.id.tvLabel);
            valueView = view.findViewById(R.id.etValue);
            // The watcher is added once per holder and reads the field item, so a recycled holder
            // writes to whichever item it shows now, not the one it was created for.
            TextViewKt.doAfterTextChanged(valueView, text -> {
                if (item != null) {
                    setValue.accept(item, String.valueOf(text));
                }
                return Unit.INSTANCE;
            });
        }

        void bind(T item) {
            // setText below fires the watcher; with item null at that moment, the loaded value is
            // not written back to this item or to the item the recycled row showed before.
            this.item = null;
            labelView.setText(label.apply(item));
            // The literal's equals is called, so a null type gives a plain text field instead of
            // throwing.
            valueView.setInputType("password".equals(type.apply(item))
                    ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
            valueView.setText(value.apply(item));
            // Set last, so only edits made after binding reach setValue.
            this.item = item;
        }
    }
}
