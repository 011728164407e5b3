/*
 * Gives subclasses one dialog layout: onCreateView inflates it, and a subclass calls showList from
 * onViewCreated with that view to fill the title and list, as PlateImagePickerDialog does.
 */
package com.synevik.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.dekraopelapp.R;

/**
 * A dialog with a title over a list to pick from.
 */
public abstract class PickerDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, since the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.dialog_user_backgrounds, container, false);
    }

    /** Shows the title and the list. */
    protected void showList(View view, @StringRes int title, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        // The progress bar is hidden as soon as the list is handed over.
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }
}
