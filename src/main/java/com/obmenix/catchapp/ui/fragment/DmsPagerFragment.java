/*
 * Shows a profile's DMS pages in a ViewPager2 with matching tabs. The adapter and a DmsViewModel
 * scoped to this fragment are both built from the profile id in the arguments. As a DmsHost, the
 * fragment receives connected entities in onDmsConnected and forwards them to the view model.
 * Whenever the view model's status emits a DmsEntity, the pager scrolls back to the first page.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.synevik.library.DmsViewModel;
import com.synevik.library.LiveEvent;
import com.synevik.library.DmsPagerAdapter;
import com.synevik.library.ProfileIdArgs;
import com.synevik.library.DmsHost;

public class DmsPagerFragment extends BaseFragment implements DmsHost {

    private final String tag3 = getClass().getName();

    private DmsViewModel viewModel;

    /**
     * Scrolls smoothly to page 0 only when the event holds a non-null DmsEntity. A null event or
     * null content leaves the current page. The content is read with peekContent.
     */
    private static void scrollToTopOnLoad(ViewPager2 viewPager, LiveEvent resource) {
        DmsEntity dmsEntity = resource != null ? (DmsEntity) resource.peekContent() : null;

        if (dmsEntity != null) {
            viewPager.setCurrentItem(0, true);
        }
    }

    private static void attachTabTitle(DmsPagerAdapter adapter, TabLayout.Tab tab, int position) {
        tab.setText(adapter.getPageTitle(position));
    }

    @Override
    protected int getNavigationItemId() {
        return 8;
    }

    @Override
    public void onDmsConnected(DmsEntity userDmsEntity) {
        // viewModel is assigned in onViewCreated, so this must not be called before the view
        // exists.
        viewModel.postDmsStatus(userDmsEntity);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_dms_pager, container, false);
    }

    @Override
    public void onViewCreated(
            @NonNull View view, @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // Unlike the other fragments, there is no null check on the arguments here. The fragment
        // must be opened with a profile id.
        String userId = ProfileIdArgs.fromBundle(getArguments()).getProfileId();
        DmsPagerAdapter adapter = new DmsPagerAdapter(this, userId);

        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);

        // The adapter is set before the mediator is attached; TabLayoutMediator.attach throws if
        // the ViewPager2 has no adapter.
        viewPager.setAdapter(adapter);

        viewModel =
                new ViewModelProvider(
                        getViewModelStore(),
                        new DmsViewModel.DmsViewModelFactory(userId))
                        .get(DmsViewModel.class);

        // Observed with the view lifecycle owner, so the callback, which holds this view's pager,
        // stops when the view is destroyed.
        viewModel.getDmsStatus().observe(getViewLifecycleOwner(), resource -> scrollToTopOnLoad(viewPager, resource));

        // autoRefresh is true, so the tabs are rebuilt when the adapter's data changes. Tab titles
        // come from adapter.getPageTitle(position).
        new TabLayoutMediator(
                tabLayout, viewPager, true,
                (tab, position) -> attachTabTitle(adapter, tab, position)
        ).attach();
    }

}
