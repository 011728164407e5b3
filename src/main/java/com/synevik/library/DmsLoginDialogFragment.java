/*
 * Dialog that lists the login fields for a DMS entry, built from an AvailableDmsEntity passed as a
 * serializable argument. onViewCreated reads the entity, wires a RecyclerView adapter, the title
 * and two buttons, then observes a view model created for that entity and pushes each emitted
 * field list into the adapter. Connect hands the adapter's current list to the registered listener
 * and then dismisses. The listener is cleared when the view is destroyed, so it has to be set
 * again for a recreated view to report anything.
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

import com.obmenix.catchapp.db.entity.AvailableDmsEntity;
import com.obmenix.catchapp.db.entity.DmsFieldLabel;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

@SuppressLint("InflateParams")
public class DmsLoginDialogFragment extends DialogFragment {

    public static final String TAG = "com.synevik.library.hk1";

    /**
     * Set through setListener and cleared in onDestroyView, so it is null before it is set and
     * after the view goes away.
     */
    private OnFieldsSelectedListener listener;

    public static DmsLoginDialogFragment newInstance(AvailableDmsEntity item) {

        Bundle args = new Bundle();
        // The entity is stored under the key "dms", which onViewCreated reads back;
        // putSerializable requires it to be Serializable.
        args.putSerializable("dms", item);

        DmsLoginDialogFragment fragment = new DmsLoginDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onCancelClicked(View v) {
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    private void onConnectClicked(FieldListAdapter adapter, View v) {
        if (listener != null) {
            // Sends whatever the adapter currently holds, which is the last list submitted from
            // the view model.
            listener.onFieldsSelected(adapter.getCurrentList());
        }
        dismissAllowingStateLoss();
    }

    private static void submitFields(FieldListAdapter adapter, AvailableDmsEntity item, @NonNull List<DmsFieldLabel> fieldLabels) {
        // mapLabels returns the list it is given, so the adapter receives the view model's list as
        // is.
        List<DmsFieldLabel> mappedFieldLabels = FieldLabelMapper.mapLabels(item, fieldLabels);
        adapter.submitList(mappedFieldLabels);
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

        AvailableDmsEntity item = null;

        if (getArguments() != null) {
            item = (AvailableDmsEntity) getArguments().get("dms");
        }

        // Without an entity argument the layout stays inflated but unbound: the title is not set
        // and the buttons get no click listeners.
        if (item == null) return;

        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        FieldListAdapter adapter = new FieldListAdapter();

        recyclerView.setAdapter(adapter);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        MaterialButton mbCancel = view.findViewById(R.id.mbCancel);
        MaterialButton mbConnect = view.findViewById(R.id.mbConnect);

        // For example, a connect string "Connect" and an entity named "X" give the title "Connect
        // X".
        String title = String.format("%s %s", getString(R.string.connect), item.getName());

        tvTitle.setText(title);

        mbCancel.setOnClickListener(this::onCancelClicked);
        mbConnect.setOnClickListener(v -> onConnectClicked(adapter, v));

        // The view model is scoped to this fragment's own ViewModelStore, so it lives as long as
        // that store; its factory receives the entity.
        FieldViewModel viewModel = new ViewModelProvider(getViewModelStore(), new FieldViewModel.Factory(item)).get(FieldViewModel.class);

        // item is assigned twice above, so it isn't effectively final; this copy lets the lambda
        // capture it.
        AvailableDmsEntity mItem = item;

        // Observing with the view lifecycle owner stops deliveries once the view is destroyed, so
        // the adapter is not fed after onDestroyView.
        viewModel.fieldLabels.observe(getViewLifecycleOwner(), fieldLabels -> submitFields(adapter, mItem, fieldLabels));
    }

    public interface OnFieldsSelectedListener {
        void onFieldsSelected(List<DmsFieldLabel> labels);
    }

    private static class FieldLabelMapper {
        public static List<DmsFieldLabel> mapLabels(AvailableDmsEntity item, List<DmsFieldLabel> fieldLabels) {
            return fieldLabels;
        }
    }
}
