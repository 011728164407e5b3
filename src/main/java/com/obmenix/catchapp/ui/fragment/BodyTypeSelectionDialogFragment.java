/*
 * Dialog that shows body types in a three-column grid and hands the chosen one to a listener set
 * by the caller. The listener must be set before the view is created, because onViewCreated passes
 * it into the adapter only once; onDestroyView clears it again. The list comes from a view model
 * scoped to this dialog and is resubmitted to the adapter each time the observed data changes
 * while the view exists.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.catchapp.network.model.vehicle.BodyType;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.oi;
import com.synevik.library.si;

import java.util.List;

public class BodyTypeSelectionDialogFragment extends DialogFragment {
    public static final String TAG = "com.obmenix.catchapp.ui.fragment.e";
    /**
     * Read once when the adapter is built, so calling setListener after onViewCreated does not
     * reach that adapter.
     */
    private OnBodyTypeSelectedListener listener;

    private void onCancelClicked(View btn) {
        this.dismissAllowingStateLoss();
    }

    public void setListener(OnBodyTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is applied in onCreate so it is in place before the dialog itself is built.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeOverlay_App_MaterialAlertDialog);
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_body_type_selection, container, false);
    }

    @Override
    public void onDestroyView() {
        // A recreated view gets a null listener unless setListener is called again before it.
        listener = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnCancel).setOnClickListener(this::onCancelClicked);

        var viewModel = new ViewModelProvider(this).get(oi.class);
        var adapter = new si(com.bumptech.glide.Glide.with(this), listener);
        var manager = new GridLayoutManager(this.requireContext(), 3);
        var rv = (RecyclerView) view.findViewById(R.id.recycler);
        // Fixed-size optimisation is off, so the RecyclerView may resize as its content changes.
        rv.setHasFixedSize(false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        // Tied to the view lifecycle owner, so delivery stops with the view; each emitted list
        // goes to the adapter's submitList.
        viewModel.w().observe(this.getViewLifecycleOwner(), types -> {
            submitBodyTypes(adapter, types);
        });
    }

    private static void submitBodyTypes(si adapter, List<BodyType> types) {
        adapter.submitList(types);
    }

    /**
     * Implemented by the caller and registered with setListener before the dialog's view is
     * created.
     */
    public interface OnBodyTypeSelectedListener {
        void onBodyTypeSelected(BodyType bodyType);
    }
}
