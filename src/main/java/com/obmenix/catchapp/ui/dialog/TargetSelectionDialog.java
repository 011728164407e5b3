package com.obmenix.catchapp.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.entity.CameraTargetEntity;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.OnItemClickListener;
import com.synevik.library.PickerDialog;
import com.synevik.library.ServiceLocator;
import com.synevik.library.PresetTargetAdapter;

/**
 * Lists the targets of the preset named in the arguments ("presetId", "profileId"); the target
 * tapped is reported to the listener.
 */
public class TargetSelectionDialog extends PickerDialog {
    private OnItemClickListener<CameraTargetEntity> listener;

    public TargetSelectionDialog() {
    }

    public TargetSelectionDialog(OnItemClickListener<CameraTargetEntity> listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated through the no-argument constructor, it has no listener to report to: it
        // closes, and its caller opens it again.
        if (listener == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The targets' list of the frame set-up, with no frame marks.
        PresetTargetAdapter adapter = new PresetTargetAdapter(Glide.with(this), (target, position, v) -> {
            if (listener != null) {
                listener.onItemClick(target, position, v);
            }
        });
        adapter.setFrameChosen(false);
        showList(view, R.string.select_target, new LinearLayoutManager(getContext()), adapter);
        Bundle arguments = requireArguments();
        ServiceLocator.getInstance().getDatabase().presetDao()
                .getTargetsLiveData(arguments.getString("presetId"), arguments.getString("profileId"))
                .observe(getViewLifecycleOwner(), adapter::submitList);
    }
}
