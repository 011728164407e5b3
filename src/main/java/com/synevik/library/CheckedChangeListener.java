/*
 * Bridges a switch toggle to an OnItemClickListener: it stores the new checked state on the bound
 * item, then reports the item, the holder's current adapter position and the switch.
 */
package com.synevik.library;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final ProfileAdapter.SwitchViewHolder holder;
	final FeatureKey.CheckableItem item;
	final OnItemClickListener listener;

	CheckedChangeListener(ProfileAdapter.SwitchViewHolder holder, FeatureKey.CheckableItem item, OnItemClickListener listener) {
		this.holder = holder;
		this.item = item;
		this.listener = listener;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Logger2.debug(ProfileAdapter.SwitchViewHolder.tagOf(holder), "onCheckedChanged: " +
				" isChecked: " + buttonView.isChecked());
		// The item is updated before the callback, so the listener already sees the new state.
		item.setChecked(buttonView.isChecked());
		if (null != listener) {
			listener.onItemClick(
					item,
					holder.getBindingAdapterPosition(),
					buttonView);
		}
	}
}
