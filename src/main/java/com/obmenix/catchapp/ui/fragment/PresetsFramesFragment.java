/*
 * Lists a profile's presets with frames. frames is a status resource: on success the fragment
 * starts observing presetsAndFrames for the list, and on error it shows a message. Every status
 * also updates the progress indicator from isLoading. A click calls getLoadedFrames;
 * handleFrameResult navigates to frame setup with the preset id and profile id when more than one
 * frame came back. Otherwise it shows a no-frames dialog.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.relation.PresetAndFrame;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.PresetsFramesViewModel;
import com.synevik.library.PresetFrameAdapter;
import com.synevik.library.MessageDialog;
import com.synevik.library.OnItemClickListener;
import com.synevik.library.PresetsFramesFragmentArgs;
import com.synevik.library.Resource2;

import java.util.ArrayList;
import java.util.List;

public class PresetsFramesFragment extends BaseFragment
        implements OnItemClickListener<PresetAndFrame> {

    private PresetsFramesViewModel viewModel;

    @Override
    protected int getNavigationItemId() {
        return 8;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_presets_frames, container, false);
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView emptyListText = view.findViewById(R.id.tvNoItems);
        final PresetFrameAdapter adapter = new PresetFrameAdapter(Glide.with(this), this);

        PresetsFramesFragmentArgs args = PresetsFramesFragmentArgs.fromBundle(getArguments());
        // The factory receives the profile id only when the store has no PresetsFramesViewModel
        // yet; later calls return the existing one.
        viewModel = new ViewModelProvider(getViewModelStore(),
                new PresetsFramesViewModel.Factory(args.getProfileId()))
                .get(PresetsFramesViewModel.class);

        String text = String.format("%s\n%s", getString(R.string.presets_list_is_empty),
                getString(R.string.contact_support));

        // Posted so the text is set after the current layout pass.
        emptyListText.post(() -> showText(emptyListText, text));
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(recycler.getContext(),
                DividerItemDecoration.VERTICAL));

        // The list itself is not observed here; observeFrames attaches that observer once loading
        // succeeds.
        viewModel.frames
                .observe(getViewLifecycleOwner(), res -> observeFrames(emptyListText, adapter,
                        res));
    }

    private static void updateFrameList(TextView emptyListText, PresetFrameAdapter adapter,
                                        List<PresetAndFrame> frames) {
        // Null and empty lists both show the empty text, so a failed load still shows something.
        emptyListText.setVisibility(frames != null && !frames.isEmpty() ?
                View.GONE : View.VISIBLE);
        adapter.submitList(frames);
    }

    // status 1 means success, -1 means an error
    private void observeFrames(TextView emptyListText, PresetFrameAdapter adapter,
                               Resource2 res) {
        // Observation of presetsAndFrames starts only after frames reports a success status.
        if (res.getStatus() == 1) {
            viewModel.presetsAndFrames
                    .observe(getViewLifecycleOwner(),
                            frames -> updateFrameList(emptyListText, adapter, frames));
        } else if (res.getStatus() == -1) {
            // A message carried by the result wins; otherwise the text comes from StatusCode for
            // its error code.
            showMessage(res.getMessage() != null ? res.getMessage() : StatusCode.getMessage(res.getErrorCode()));
        }
        // This runs for every status, including values other than 1 and -1, so the progress
        // indicator always follows isLoading.
        showProgress2(res.isLoading());
    }

    private void handleFrameResult(PresetAndFrame item, Resource2 res) {
        // A null result becomes an empty list; a result with null data gives null, which the next
        // check also handles.
        List frames = res != null ? (List) res.getData() : new ArrayList<>();
        // Example: zero or one frame shows the dialog; two frames navigate to setup.
        if (frames == null || frames.size() <= 1) {
            // The dialog needs a live activity window, so it is skipped when the activity is
            // missing or destroyed.
            if (getActivity() != null && !getActivity().isDestroyed()) {
                String message = String.format("%s\n%s", getString(R.string.no_frames_assigned),
                        getString(R.string.contact_support));
                MessageDialog dialog = new MessageDialog(getActivity(),
                        R.string.no_frames, message, R.string.ok);
                dialog.show();
            }
        } else {
            NavDirections action = PresetsFramesFragmentDirections.actionToFrameSetup(
                    item.getPresetId(), viewModel.getProfileId());
            navigate2(action);
        }
    }

    @Override
    public void onItemClick(PresetAndFrame item, int position, View view) {
        viewModel.getLoadedFrames(res -> handleFrameResult(item, res));
    }
}
