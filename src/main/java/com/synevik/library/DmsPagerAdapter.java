package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obmenix.catchapp.ui.fragment.ConnectedDmsFragment;
import com.obmenix.dekraopelapp.R;

/**
 * The two pages of the DMS screen of a profile: the connected DMS, then the ones available to
 * connect. The host is the pager fragment, which scopes both pages' view model and is told of a
 * new connection.
 */
public class DmsPagerAdapter extends FragmentStateAdapter {
    private final Fragment host;
    private final String profileId;

    public DmsPagerAdapter(@NonNull Fragment host, String profileId) {
        // Pages live in the host's child fragment manager and follow the host's lifecycle.
        super(host);
        this.host = host;
        this.profileId = profileId;
    }

    /** The page's title. */
    public CharSequence getPageTitle(int position) {
        return host.getString(position == 0 ? R.string.connected : R.string.available);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Page 0 is the ConnectedDmsFragment imported from catchapp, and page 1 is this package's
        // class, named in full. The host must implement DmsHost, or creating page 1 throws
        // ClassCastException.
        Fragment page = position == 0 ? new ConnectedDmsFragment(new ParentFragmentProvider(host))
                : new com.synevik.library.ConnectedDmsFragment((DmsHost) host);
        Bundle arguments = new Bundle();
        // Both pages read the profile from their arguments under "profileId".
        arguments.putString("profileId", profileId);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getItemCount() {
        // getPageTitle assumes exactly these two positions, 0 and 1.
        return 2;
    }
}
