/*
 * Full-screen confirmation dialog that shows a number and a message resource and reports a yes tap
 * to a listener. The number, message and listener come through the argument constructor and are
 * kept only in fields; the no-argument constructor leaves them unset. Views are looked up in
 * onCreateView and then filled and wired in onViewCreated, which relies on that order. Both
 * buttons dismiss the dialog unless its state has already been saved.
 */
package com.synevik.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.obmenix.dekraopelapp.R;

import java.util.Objects;

public class ConfirmationDialogFragment extends DialogFragment {
    public static final String TAG = "com.synevik.library.cv0";

    private ConfirmationListener listener;
    private int number;
    @StringRes
    private int messageRes;

    private ImageButton yesButton;
    private ImageButton noButton;

    private TextView numberText;
    private TextView deleteMessageText;

    public ConfirmationDialogFragment() {

    }

    /**
     * The values are kept only in fields; nothing here puts them into the fragment arguments.
     */
    public ConfirmationDialogFragment(int number, @StringRes int messageRes, ConfirmationListener listener) {
        this.listener = listener;

        this.number = number;
        this.messageRes = messageRes;
    }

    private void onYesClicked(View view) {
        // The listener is told before dismissal; a null listener is skipped and the dialog still
        // closes.
        if (Objects.nonNull(listener))
            listener.onConfirmed();

        // Once the state is saved, dismissal is skipped and the dialog stays shown.
        if (!isStateSaved()) {
            dismissAllowingStateLoss();
        }
    }

    private void onNoClicked(View view) {
        if (!isStateSaved()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title full-screen style is applied here in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.ConfirmationDialogFullScreenTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirmation_full_screen, container, false);

        yesButton = view.findViewById(R.id.ibYes);
        noButton = view.findViewById(R.id.ibNo);
        numberText = view.findViewById(R.id.tvNumber);
        deleteMessageText = view.findViewById(R.id.tvDeleteMessage);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so the text views looked up there are already assigned.
        deleteMessageText.setText(messageRes);
        numberText.setText(String.valueOf(number));

        yesButton.setOnClickListener(this::onYesClicked);
        noButton.setOnClickListener(this::onNoClicked);
    }

    public interface ConfirmationListener {
        void onConfirmed();
    }
}
