/*
 * Hosts a tabbed ViewPager2 whose pages are the presets of a settings group loaded through a
 * ProfileViewModel, and runs the add-account, switch-account and logout flows. onViewCreated wires
 * the adapter, the TabLayoutMediator and the settings observer, starts the load, and only then
 * hands the view to the subclass. Account actions go through runAccountAction, then a confirmation
 * dialog chosen by whether images are pending, then logout, then navigation to the login
 * destination carrying the caller's bundle. Subclasses supply the destination popped on logout,
 * react to load-state changes and finish their own setup.
 */
package com.obmenix.catchapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.obmenix.catchapp.db.entity.AccountEntity;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.synevik.library.InfoDialogFragment;
import com.synevik.library.Logger2;
import com.synevik.library.MessageDialog;
import com.synevik.library.ProfilePagerAdapter;
import com.synevik.library.ProfileViewModel;
import com.synevik.library.Resource2;

import java.util.List;

public abstract class BasePagerFragment extends BaseFragment {
  protected ProfilePagerAdapter pagerAdapter;
  protected ProfileViewModel viewModel;
  protected TabLayoutMediator tabLayoutMediator;
  protected ViewPager2 viewPager;

  /**
   * Destination popped inclusively when navigating to login, so the back stack down to and
   * including it is cleared.
   */
  protected abstract int getStartDestinationId();
  /**
   * Called last in onViewCreated, when viewModel, viewPager, pagerAdapter and tabLayoutMediator
   * are all set, so subclasses may use them.
   */
  protected abstract void onViewReady(View view);

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_profile_pager, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, so the mediator and adapter are released here; the null
    // checks cover a view for which onViewCreated never ran.
    if (tabLayoutMediator != null && tabLayoutMediator.isAttached()) {
      tabLayoutMediator.detach();
    }
    if (viewPager != null) {
      viewPager.setAdapter(null);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Scoped to this fragment rather than its view, so the ViewModel and its loaded data survive
    // view recreation.
    viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    viewPager = view.findViewById(R.id.viewPager);
    TabLayout tabLayout = view.findViewById(R.id.tabLayout);
    pagerAdapter = new ProfilePagerAdapter(this);
    viewPager.setAdapter(pagerAdapter);
    // Keeps up to two pages on each side of the current one alive.
    viewPager.setOffscreenPageLimit(2);

    // autoRefresh is true, so tabs are rebuilt and retitled whenever the adapter's data changes
    // after submitList.
    tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, (tab, position) -> configureTab(tab, position));
    tabLayoutMediator.attach();
    // Bound to the view lifecycle, so the observer is removed with the view and added again for
    // each new view.
    viewModel.settingsGroup.observe(getViewLifecycleOwner(), (result) -> onSettingsGroupLoaded(tabLayout, result));
    viewModel.loadSettingsGroup();

    onViewReady(view);
  }

  private void configureTab(TabLayout.Tab tab, int position) {
    // Set tab title
    tab.setText(pagerAdapter.getPageTitle(position));
  }

  private void onSettingsGroupLoaded(TabLayout tabLayout, Resource2 result) {
    Logger2.debug(tag, "getSettingsGroupLiveData() - " + result);

    // Reported for every status, loading included, before any data is handled.
    onLoadStateChanged(result.getStatus());
    // Status -1 is an error and status 1 is loaded data, so its data must not be null; other
    // statuses only update the load state.
    if (result.getStatus() == -1) {
      showMessage(result.getMessage());
    } else if (result.getStatus() == 1) {
      List presets = (List) result.getData();
      // The tab strip only shows with two or more presets; with one preset the single page is
      // shown without tabs.
      tabLayout.setVisibility(presets.size() > 1 ? View.VISIBLE : View.GONE);
      pagerAdapter.submitList(presets);
    }
  }

  protected abstract void onLoadStateChanged(int state);

  protected void performAccountAction(Bundle data) {
    // The bundle is passed along unchanged and becomes the login destination's arguments.
    viewModel.runAccountAction((result) -> onLogoutChecked(data, result));
  }

  private void onLogoutChecked(Bundle data, Resource2 result) {
    // Updated on every emission, so the progress indicator follows the loading flag.
    showProgress2(result.isLoading());
    if (result.getStatus() == 1) {
      List images = (List) result.getData();
      Context context = getContext();
      // The callback can arrive after the fragment is detached; then no dialog is shown.
      if (context == null) {
        return;
      }
      // With no images pending, the plain confirmation is shown and images are kept.
      if (images == null || images.isEmpty()) {
        new MessageDialog(context, R.string.logout, R.string.logout_confirmation_message, () -> logoutKeepImages(data)).show();
      } else {
        // Pending images get a warning instead, and confirming it logs out with images cleared.
        new MessageDialog(context, R.string.logout, R.string.logout_warning_question_images_processing, R.string.logout, R.string.cancel, () -> logoutAndClearImages(data)).show();
      }
    } else if (result.getStatus() == -1) {
      showMessage(StatusCode.getMessage(result.getErrorCode()));
    }
  }

  protected void performLogout(boolean clearImages, Bundle data) {
    // clearImages comes from the dialog branch: false for the plain confirmation, true for the
    // images warning.
    viewModel.logout(clearImages, (result) -> navigateToLogin(data, result));
  }

  private void logoutKeepImages(Bundle data) {
    performLogout(false, data);
  }

  private void logoutAndClearImages(Bundle data) {
    performLogout(true, data);
  }

  private void navigateToLogin(Bundle data, Resource2 result) {
    showProgress2(result.isLoading());
    if (result.getStatus() == 1) {
      // Navigate to the login screen
      Navigation
          .findNavController(
              requireActivity(), R.id.activity_main_host_container)
          .navigate(
              R.id.loginFragment,
              data,
              new NavOptions.Builder().setPopUpTo(getStartDestinationId(), true)
                  .build()
          );
    } else if (result.getStatus() == -1) {
      showMessage(StatusCode.getMessage(result.getErrorCode()));
    }
  }

  protected void showInfoDialog() {
    InfoDialogFragment infoDialog = InfoDialogFragment.create();
    // The child fragment manager ties the dialog to this fragment's lifecycle.
    infoDialog.show(getChildFragmentManager(), InfoDialogFragment.TAG);
  }

  protected void addAccount() {
    Bundle data = new Bundle();
    // The same bundle travels through the confirmation and logout to the login destination.
    data.putString("action", "ADD_ACCOUNT");
    performAccountAction(data);
  }

  protected void switchAccount(AccountEntity account) {
    Bundle data = new Bundle();
    data.putSerializable("account", account);
    data.putString("action", "SWITCH_ACCOUNT");
    performAccountAction(data);
  }
}
