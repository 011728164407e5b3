/*
 * Builds a Material alert dialog that lists the ways to contact support and acts on the row the
 * user taps. The adapter builds its list of options once, from string resources, and each option
 * carries a fixed id: 1 for email, 2 for phone and 3 for chat. The click listener reads the tapped
 * option back from the adapter and chooses the action by that id. Email sends a mailto intent,
 * phone opens the dialer and chat calls SupportChat.open(). showSupportDialog is the static entry
 * point that creates and shows the dialog.
 */
package com.synevik.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmenix.dekraopelapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog offering the ways to contact support.
 */
public class ActivityLauncher extends MaterialAlertDialogBuilder {
    private final AppExecutors supportRepository;

    public ActivityLauncher(@NonNull Context context) {
        super(context);
        this.supportRepository = ServiceLocator.getInstance().getDatabaseHelper();

        // The layout is inflated with no parent, and the result is cast, so the root of
        // dialog_custom_title must be a TextView or a ClassCastException is thrown here.
        final TextView tvTitle = (TextView) LayoutInflater
                .from(context)
                .inflate(R.layout.dialog_custom_title, null, false);
        tvTitle.setText(R.string.contact_support_title);
        setCustomTitle(tvTitle);

        final OptionsAdapter adapter = new OptionsAdapter(context);

        // The action is chosen by option id, not by position, because the email row may be missing
        // and then the positions shift. For example, without the email row the phone option sits
        // at position 0 but still has id 2.
        setAdapter(adapter, (dialogInterface, position) -> {
            final SupportOption clickedOption = (SupportOption) adapter.getItem(position);

            if (clickedOption.getOptionId() == 1) {
                sendEmail2(
                        context,
                        "",
                        ""
                );
            } else if (clickedOption.getOptionId() == 2) {
                // The phone option's subtitle holds the support_phone string, so the text shown in
                // the row is also the number that is dialled.
                dialPhone(context, clickedOption.getSubtitle());
            } else if (clickedOption.getOptionId() == 3) {
                SupportChat.open();
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call. If
     * starting the activity throws, for example because no app can dial, the exception message is
     * shown in a short toast.
     */
    private void dialPhone(Context context, final String subtitle) {
        try {
            context.startActivity(
                    new Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:" + subtitle)
                    )
            );
        } catch (Exception exception) {
            Toast.makeText(
                    context,
                    exception.getMessage(),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * A null context does nothing, so callers can pass a context that may already be gone without
     * checking it first.
     */
    public static void showSupportDialog(final Context context) {
        if (context != null) {
            new ActivityLauncher(context).show();
        }
    }

    /**
     * Recipients come from the support_email resource, split on ", ". A resource with two entries
     * separated by a comma and a space gives a two-element EXTRA_EMAIL array.
     */
    public void sendEmail2(
            @NonNull Context context,
            String subject,
            String emailBody
    ) {
        final String item = context.getString(R.string.support_email);
        final String[] emailTarget = item != null ? item.split(", ") : null;

        context.getString(R.string.email_to);

        if (emailTarget != null && emailTarget.length > 0) {
            // ACTION_SENDTO with a bare mailto: URI limits the apps that can handle it to email
            // apps. The activity is started only if resolveActivity finds one, and any exception
            // is logged to Crashlytics instead of being shown to the user.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, emailTarget);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);

            try {
                if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(emailIntent);
                }

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log("sendEmail() - error: " + e.getMessage());
            }
        }
    }


    /**
     * Supplies the fixed option rows in the order email, phone, chat. Any exception thrown while
     * the list is being built is caught and ignored, which leaves only the options added before
     * it, possibly none.
     */
    private static class OptionsAdapter extends BaseAdapter {
        private final List<SupportOption> options;

        public OptionsAdapter(Context context) {
            options = new ArrayList<>();

            try {
                final String item = context.getString(R.string.support_email);
                // String.split returns at least one element for a non-null string, so the email
                // option is added whenever the resource can be read. Its subtitle shows only the
                // first entry.
                final String[] emails = item != null ? item.split(", ") : null;
                if (emails != null && emails.length > 0) {
                    options.add(new SupportOption(1, context.getString(R.string.send_email), emails[0], R.drawable.ic_email));
                }
                options.add(new SupportOption(2, context.getString(R.string.make_a_phone_call), context.getString(R.string.support_phone), R.drawable.ic_phone_call));
                options.add(new SupportOption(3, context.getString(R.string.chat_with_us), context.getString(R.string.click_to_contact_support), R.drawable.ic_chat));
            } catch (Exception e) {
            }
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the option id (1, 2 or 3), not the position.
            return options.get(position).getOptionId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View vwRow;

            // Reuses the recycled row when the list offers one. Otherwise it inflates a new row
            // against parent so layout params apply, without attaching it.
            if (convertView != null) {
                vwRow = convertView;
            } else {
                vwRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_support_option, parent, false);
            }

            final MaterialTextView tvTitle = vwRow.findViewById(R.id.tvSupportOption);
            final MaterialTextView tvSubtitle = vwRow.findViewById(R.id.tvSubtitle);
            final ImageView ivIcon = vwRow.findViewById(R.id.ivIcon);

            final SupportOption option = options.get(position);

            tvTitle.setText(option.getTitle());
            tvSubtitle.setText(option.getSubtitle());
            ivIcon.setImageResource(option.getIconRes());

            // The icon is set both on the ImageView and as the left compound drawable of the
            // title.
            tvTitle.setCompoundDrawables(
                    ContextCompat.getDrawable(parent.getContext(), option.getIconRes()),
                    null, null, null
            );

            return vwRow;
        }
    }

    /**
     * Holder for one dialog row. The no-argument constructor leaves the id and icon at 0 and both
     * strings null.
     */
    private static class SupportOption {
        private long optionId;
        private String title, subtitle;

        private int iconRes;

        public SupportOption() {
        }

        public int getIconRes() {
            return iconRes;
        }

        public long getOptionId() {
            return optionId;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public SupportOption(long optionId, String title, String subtitle, int iconRes) {
            this.optionId = optionId;
            this.title = title;
            this.subtitle = subtitle;
            this.iconRes = iconRes;
        }
    }
}
