/*
 * One page per ProfileGroup, held in the adapter's own list, which submitList replaces as a whole.
 * Each page is a new ProfileFragment with the group id under "profileId". Item ids are hash codes
 * of the group ids, so FragmentStateAdapter can match saved fragments to groups after the list
 * changes.
 */
package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obmenix.catchapp.db.entity.ProfileGroup;
import com.obmenix.catchapp.ui.fragment.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One profile page per settings group, titled with the group's name.
 */
public class ProfilePagerAdapter extends FragmentStateAdapter {
    private final List<ProfileGroup> groups = new ArrayList<>();

    public ProfilePagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void submitList(List<ProfileGroup> list) {
        // Copies the elements into the adapter's own list; a null list leaves no pages.
        groups.clear();
        if (list != null) {
            groups.addAll(list);
        }
        // A full refresh; FragmentStateAdapter then uses getItemId and containsItem to decide
        // which existing fragments to keep.
        notifyDataSetChanged();
    }

    public CharSequence getPageTitle(int position) {
        return groups.get(position).getName();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment page = new ProfileFragment();
        Bundle arguments = new Bundle();
        arguments.putString("profileId", groups.get(position).getId());
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public long getItemId(int position) {
        // Tied to the group id rather than the position, so a page keeps its fragment when its
        // group moves.
        return groups.get(position).getId().hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId; a group that is shown but not found here would have its
        // fragment removed.
        for (ProfileGroup group : groups) {
            if (group.getId().hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
