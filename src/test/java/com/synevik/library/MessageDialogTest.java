/*
 * Shows MessageDialog built with and without custom labels and a listener, clicks its buttons, and
 * checks the labels, how often the listener ran and whether the dialog closed.
 */
package com.synevik.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    private Context activity;
    /**
     * Counts listener calls; JUnit makes a new instance for each test, so it starts at 0 in each.
     */
    private int confirmed;

    @Before
    public void setUp() {
        // The androidx AlertDialog throws unless its context uses a Theme.AppCompat theme, so the
        // plain activity is wrapped in one.
        activity = new ContextThemeWrapper(Robolectric.buildActivity(Activity.class).setup().get(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // AlertDialog's buttons hand the click and the dismiss to a handler on the main looper, so
        // neither has happened until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void positiveButtonConfirmsAndNegativeOnlyCloses() {
        AlertDialog dialog = new MessageDialog(activity, "Delete", "Delete it?", "Yes", "No",
                () -> confirmed++).show();
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, confirmed);

        dialog = new MessageDialog(activity, "Delete", "Delete it?", () -> confirmed++).show();
        // Without labels the constructor is expected to name the negative button Cancel.
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, confirmed);
    }

    @Test
    public void messageWithoutListenerHasOnlyOk() {
        AlertDialog dialog = new MessageDialog(activity, com.obmenix.dekraopelapp.R.string.upload_images,
                "Nothing to upload", com.obmenix.dekraopelapp.R.string.ok).show();
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // AlertDialog hides a button that has no text, so GONE shows that no negative button was
        // set.
        assertEquals(android.view.View.GONE,
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(false, dialog.isShowing());
    }
}
