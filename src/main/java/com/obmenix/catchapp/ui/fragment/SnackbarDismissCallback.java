/*
 * Snackbar callback that, once the snackbar is dismissed, unregisters itself and clears the anchor
 * view so the dismissed snackbar no longer holds that view.
 */
package com.obmenix.catchapp.ui.fragment;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SnackbarDismissCallback extends Snackbar.Callback {
    final BaseFragment fragment;

    SnackbarDismissCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismissed(Snackbar data, int event) {
        super.onDismissed(data, event);

        data.removeCallback(this);
        data.setAnchorView((View) null);
    }
}
