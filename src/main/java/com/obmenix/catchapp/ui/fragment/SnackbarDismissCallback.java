package com.obmenix.catchapp.ui.fragment;

import com.google.android.material.snackbar.Snackbar;

/**
 * Detaches itself and clears the anchor once the snackbar is dismissed, so the dismissed snackbar
 * no longer keeps the anchor view.
 */
class SnackbarDismissCallback extends Snackbar.a {
    final BaseFragment fragment;

    SnackbarDismissCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(Snackbar data) {
        super.b(data);

        data.U(this);
        data.V(null);
    }
}
