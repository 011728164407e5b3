/*
 * Shows a dialog with an image, a title and two text views for one feature, built from the
 * feature's image URL, title and id stored as arguments. onViewCreated reads those arguments, sets
 * the texts and picks which views are visible from the feature id. It then starts a Glide load
 * into the image view. The content stays invisible behind a progress bar until the load succeeds
 * or fails, and the close button dismisses the dialog.
 */
package com.synevik.library;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obmenix.catchapp.db.model.Feature;
import com.obmenix.dekraopelapp.R;

public class TutorialDialog extends androidx.fragment.app.DialogFragment {

    public static final String TAG = "com.synevik.library.kk3";

    private TextView titleText;

    private TextView beforeText;

    private TextView afterText;

    private void onCloseClicked(final View view) {
        // isAdded guards against a click after the fragment has left its host;
        // dismissAllowingStateLoss also works once the state has been saved.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public static TutorialDialog newInstance(Feature feature) {
        final TutorialDialog dialog = new TutorialDialog();
        final Bundle arguments = new Bundle();
        // These keys must match the ones read back in onViewCreated.
        arguments.putString("imageUrl", feature.getImageUrl());
        arguments.putString("title", feature.getTitle());
        arguments.putString("feature", feature.getId());

        dialog.setArguments(arguments);

        return dialog;
    }

    private void bindBeforeAfter(@Nullable String feature, @Nullable String title) {
        // Calling equalsIgnoreCase on the constant side copes with a null feature id, which takes
        // the else branch.
        if ("platform_360".equalsIgnoreCase(feature) || "refectiveFloorFull".equalsIgnoreCase(feature)) {
            // For these two ids the title moves into beforeText, and both titleText and afterText
            // are hidden.
            titleText.setVisibility(View.GONE);
            beforeText.setText(title);
            afterText.setVisibility(View.GONE);
        } else {
            // Every other id shows all three views and leaves the text of beforeText and afterText
            // untouched.
            titleText.setVisibility(View.VISIBLE);
            beforeText.setVisibility(View.VISIBLE);
            afterText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.TutorialDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.ibClose).setOnClickListener(v -> {
            onCloseClicked(v);
        });
        final ImageView imageView = view.findViewById(R.id.ivTutorial);
        this.titleText = view.findViewById(R.id.tvFeatureTitle);
        this.beforeText = view.findViewById(R.id.tvBefore);
        this.afterText = view.findViewById(R.id.tvAfter);

        final ConstraintLayout root = view.findViewById(R.id.clRoot);
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);

        // The content stays hidden and the spinner shows until one of the Glide listener methods
        // swaps them.
        root.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        final Bundle bundle = getArguments();

        // Without arguments no image load starts, so the spinner stays up and the content stays
        // hidden.
        if (bundle != null) {
            final String url = bundle.getString("imageUrl");
            final String title = bundle.getString("title");
            final String feature = bundle.getString("feature");
            titleText.setText(title);
            bindBeforeAfter(feature, title);
            // Glide.with(this) ties the request to this fragment's lifecycle. error covers a
            // failed load and fallback covers a null URL, and both show ic_no_image.
            com.bumptech.glide.Glide.with(this)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                            root.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            // Returning false lets Glide go on to show the error drawable in the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                            root.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            // Returning false lets Glide set the loaded drawable on the image view
                            // itself.
                            return false;
                        }
                    })
                    .error(R.drawable.ic_no_image)
                    .fallback(R.drawable.ic_no_image)
                    .into(imageView);
        }
    }
}
