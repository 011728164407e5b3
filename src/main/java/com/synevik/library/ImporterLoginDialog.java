/*
 * Shows a dialog that lists the required fields of one importer and hands the displayed list back
 * when the user connects. newInstance stores the importer id in the fragment arguments.
 * onViewCreated reads that id, wires the RecyclerView adapter and both buttons, then gets an
 * ImporterViewModel scoped to this fragment's own ViewModelStore and observes its importer
 * LiveData to fill the title and the list. onDestroyView clears the listener, so setListener has
 * to be called again for a recreated view to report anything.
 */
package com.synevik.library;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.catchapp.db.entity.importer.ImporterFieldsEntity;
import com.obmenix.catchapp.db.relation.ImporterWithFields;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

@SuppressLint("InflateParams")
public class ImporterLoginDialog extends DialogFragment {

    public static final String TAG = "com.synevik.library.dk1";

    /**
     * While this is null, pressing connect only dismisses the dialog and reports nothing.
     */
    private OnFieldsSelectedListener listener;

    /**
     * The id is stored under the "importerId" key, and onViewCreated stops early without wiring
     * anything if that key is missing or holds null.
     */
    public static ImporterLoginDialog newInstance(String importerId) {
        ImporterLoginDialog dialog = new ImporterLoginDialog();
        Bundle args = new Bundle();
        args.putString("importerId", importerId);
        dialog.setArguments(args);
        return dialog;
    }

    private void onCancelClicked(View v) {
        // The state-loss-tolerant dismiss keeps a click that arrives after the instance state has
        // been saved from throwing.
        dismissAllowingStateLoss();
    }

    /**
     * Hands over the list the adapter currently holds, as last submitted by bindFields, then
     * dismisses even when no listener is set.
     */
    private void onConnectClicked(FieldsAdapter adapter, View v) {
        if (listener != null) listener.onFieldsSelected(adapter.getCurrentList());
        dismissAllowingStateLoss();
    }

    private void bindFields(TextView tvTitle, FieldsAdapter adapter, ImporterWithFields fields) {
        // The title is the connect string followed by a space and the importer name; for example,
        // "X" and name "Y" give "X Y".
        tvTitle.setText(String.format("%s %s", getString(R.string.connect), fields.getImporter().getName()));
        adapter.submitList(RequiredFieldsMapper.extractRequiredFields(fields));
    }

    public void setListener(OnFieldsSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_login_dms, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String importerId = null;
        if (getArguments() != null) importerId = getArguments().getString("importerId");
        // Without an id nothing is bound: the buttons get no click listeners and the list stays
        // empty.
        if (importerId == null) return;

        RecyclerView recycler = view.findViewById(R.id.recycler);
        FieldsAdapter adapter = new FieldsAdapter();
        recycler.setAdapter(adapter);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        MaterialButton mbCancel = view.findViewById(R.id.mbCancel);
        MaterialButton mbConnect = view.findViewById(R.id.mbConnect);
        mbCancel.setOnClickListener(this::onCancelClicked);
        mbConnect.setOnClickListener(v -> onConnectClicked(adapter, v));

        // Scoping to this fragment's ViewModelStore ties the view model to this dialog, and the
        // factory carries importerId into it.
        ImporterViewModel importerViewModel = new ViewModelProvider(
                getViewModelStore(),
                new ImporterViewModel.ImporterViewModelFactory(importerId)
        ).get(ImporterViewModel.class);

        // Observing with the view lifecycle owner stops updates after onDestroyView, so the
        // captured title view and adapter are not touched once the view is gone.
        importerViewModel.importer.observe(getViewLifecycleOwner(), importerWithFields -> bindFields(tvTitle, adapter, importerWithFields));
    }

    public interface OnFieldsSelectedListener {
        void onFieldsSelected(List<ImporterFieldsEntity> fields);
    }

    /**
     * A single indirection over getRequiredFields; the rule that decides which fields are required
     * lives in ImporterWithFields.
     */
    private static class RequiredFieldsMapper {
        public static List<ImporterFieldsEntity> extractRequiredFields(ImporterWithFields importerWithFields) {
            return importerWithFields.getRequiredFields();
        }
    }
}
