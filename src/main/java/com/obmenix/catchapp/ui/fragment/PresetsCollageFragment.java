/*
 * Lists a profile's presets with collages, where the profile id comes from the navigation
 * arguments. An empty-state message shows when the list is null or empty. A click hands a callback
 * to the view model, and handleCollageResult then either navigates to collage setup or shows a
 * message dialog. Only navigation to setup needs more than one entry in the result's data list.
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
import com.obmenix.catchapp.db.relation.PresetAndCollage;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.MessageDialog;
import com.synevik.library.OnItemClickListener;
import com.synevik.library.ProfileIdArgs;
import com.synevik.library.PresetCollageAdapter;
import com.synevik.library.xu;
import com.synevik.library.Resource2;

import java.util.List;

public class PresetsCollageFragment extends BaseFragment
        implements OnItemClickListener<PresetAndCollage> {

    private xu viewModel;

    @Override
    protected int getNavigationItemId() {
        return 8;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_presets_collage, container, false);
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView emptyListText = view.findViewById(R.id.tvNoItems);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);

        // Joins the two strings with a newline, so the message spans two lines.
        String msg = String.format("%s\n%s", getString(R.string.presets_list_is_empty),
                getString(R.string.contact_support));

        // Posting queues setText on the view's message queue, so it runs after the current layout
        // pass.
        emptyListText.post(() -> showText(emptyListText, msg));

        ProfileIdArgs args = ProfileIdArgs.fromBundle(getArguments());
        // The provider is keyed on this fragment's store, so the factory with the profile id is
        // used only when no instance exists yet.
        viewModel = new ViewModelProvider(getViewModelStore(), new xu.a(args.getProfileId()))
                .get(xu.class);

        final PresetCollageAdapter adapter = new PresetCollageAdapter(Glide.with(this), this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL));
        viewModel.q.observe(getViewLifecycleOwner(),
                strings -> updateCollageList(adapter, emptyListText, strings));
    }

    private static void updateCollageList(PresetCollageAdapter adapter, TextView text,
                                          List<PresetAndCollage> strings) {
        adapter.submitList(strings);
        // Null and empty lists both show the text; a list of three items hides it.
        text.setVisibility(strings != null && strings.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void handleCollageResult(PresetAndCollage item, Resource2 res) {
        // The data must be a List or the cast fails. Exactly one entry leads to the dialog, just
        // as an empty list does; two or more lead to navigation.
        if (res != null && res.getData() != null && ((List) res.getData()).size() > 1) {
            NavDirections action = PresetsCollageFragmentDirections.actionToCollageSetup(
                    item.getPresetId(), viewModel.z());
            navigate2(action);
        } else if (getActivity() != null && !getActivity().isDestroyed()) {
            String message = String.format("%s\n%s", getString(R.string.no_collage_assigned),
                    getString(R.string.contact_support));
            MessageDialog dialog = new MessageDialog(getActivity(),
                    R.string.no_collage, message, R.string.ok);
            dialog.show();
        }
    }

    @Override
    public void onItemClick(PresetAndCollage item, int position, View view) {
        viewModel.y(res -> handleCollageResult(item, res));
    }
}
