/*
 * Plays one locally stored video with ExoPlayer, shows its progress on a seek bar, and lets the
 * user upload or delete it. The video comes from a VideoViewModel built from navigation arguments
 * and observed through LiveData; each emission replaces the player's single media item. Lifecycle
 * order matters: onCreateView binds views, onViewCreated creates the view model and player, and
 * onResume attaches the player and listener and restores the saved state. onPause saves position,
 * item index and play intent, and onDestroyView releases everything. While playing, a one-shot
 * Timer posts progressRunnable to the main thread, and each tick refreshes the views and schedules
 * the next tick 200 ms later.
 */
package com.obmenix.catchapp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.obmenix.catchapp.db.entity.VideoEntity;
import com.obmenix.catchapp.worker.UploadVideoWorker;
import com.obmenix.dekraopelapp.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.synevik.library.VideoPlayerFragmentArgs;
import com.synevik.library.Logger2;
import com.synevik.library.MessageDialog;
import com.synevik.library.AppHelpers;
import com.synevik.library.VideoViewModel;

import java.io.File;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayerFragment extends BaseFragment {
    public static final String TAG = VideoPlayerFragment.class.getCanonicalName();
    private TextView messageView;
    private PlayerView playerView;
    private ConstraintLayout mediaControls;
    private LinearLayout progressLayout;
    private LinearLayout overlayLayout;
    private ImageButton playStopButton;
    private ImageButton uploadButton;
    private ImageButton deleteButton;
    private VideoViewModel viewModel;
    private ExoPlayer player;
    private SeekBar seekBar;
    private TextView currentTimeView;
    private TextView durationView;
    /**
     * Saved playback state: written in onPause and reset when playback ends, then applied by
     * restorePlayerState.
     */
    private int savedWindowIndex = 0;
    private long savedPosition = 0L;
    private boolean playWhenReady = false;

    /**
     * Replaced by a new one-shot Timer on every startProgressTimer call.
     */
    private Timer progressTimer;
    /**
     * Bound to the main looper so ticks fired on the Timer thread update views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Kept as a single field instance so removeCallbacks can cancel exactly the ticks that were
     * posted.
     */
    private final Runnable progressRunnable = this::onProgressTick;
    private final Gson gson = new GsonBuilder().create();
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // The values 1 to 4 are ExoPlayer's STATE_IDLE, STATE_BUFFERING, STATE_READY and
            // STATE_ENDED.
            if (playbackState == 1) {
                Logger2.debug(TAG, "Playback state: STATE_IDLE");
            }
            else if (playbackState == 2) {
                Logger2.debug(TAG, "Playback state: STATE_BUFFERING");
            }
            else if (playbackState == 3) {
                Logger2.debug(TAG, "Playback state: STATE_READY");
                Logger2.debug(TAG, "Video duration: " + player.getDuration());
                // Once ready, the duration is known, so the seek bar maximum and duration text can
                // be set.
                updateProgressViews();
            }
            else if (playbackState == 4) {
                Logger2.debug(TAG, "Playback state: STATE_ENDED");

                // At the end, the saved state is reset so restorePlayerState rewinds to the start,
                // paused, and the next play begins from zero.
                savedWindowIndex = 0;
                savedPosition = 0L;
                playWhenReady = false;

                restorePlayerState();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Logger2.debug(TAG, "onIsPlayingChanged: " + isPlaying);

            playStopButton.setImageResource(isPlaying ? R.drawable.ic_pause_video : R.drawable.ic_play);

            // Starting playback begins the tick chain at once. Stopping cancels both the pending
            // timer and any tick already posted to the handler.
            if (isPlaying) {
                startProgressTimer(0);
            } else {
                progressTimer.cancel();
                handler.removeCallbacks(progressRunnable);
            }
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            Logger2.debug(TAG, "onEvents: Current position: " + player.getCurrentPosition());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);

        playerView = view.findViewById(R.id.playerView);
        mediaControls = view.findViewById(R.id.clMediaControls);
        progressLayout = view.findViewById(R.id.llProgress);
        overlayLayout = view.findViewById(R.id.llOverlay);
        playStopButton = view.findViewById(R.id.ibPlayStop);
        uploadButton = view.findViewById(R.id.ibUpload);
        deleteButton = view.findViewById(R.id.ibDelete);
        messageView = view.findViewById(R.id.tvMessage);
        currentTimeView = view.findViewById(R.id.tvCurrentProgress);
        durationView = view.findViewById(R.id.tvDuration);
        seekBar = view.findViewById(R.id.seekbar);

        // Only the release of the thumb seeks, so dragging does not trigger repeated seeks.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in 100 ms units, so progress 150 seeks to 15000 ms in the current
                // saved item.
                player.seekTo(savedWindowIndex, seekBar.getProgress() * 100L);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The player is nulled after release so later null checks in onPause see that it is gone.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        playerView.setPlayer(null);
        if (progressTimer != null) {
            progressTimer.cancel();
        }

        // Clears a tick that the timer may have posted before it was cancelled.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (player != null) {
            // State is read before pause(), which would otherwise overwrite playWhenReady with
            // false and lose the user's play intent.
            savedPosition = player.getCurrentPosition();
            savedWindowIndex = player.getCurrentMediaItemIndex();
            playWhenReady = player.getPlayWhenReady();
            player.pause();

            player.removeListener(playerListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Relies on onViewCreated having already built the player, because it runs before
        // onResume.
        playerView.setPlayer(player);
        player.addListener(playerListener);

        restorePlayerState();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        VideoPlayerFragmentArgs args = VideoPlayerFragmentArgs.fromBundle(getArguments());
        ViewModelStore modelStore = getViewModelStore();
        // The five navigation ids go into the factory, so the view model is created for this
        // specific video.
        VideoViewModel.VideoViewModelFactory repositoryFactory = new VideoViewModel.VideoViewModelFactory(args.getUserId(), args.getVehicleId(), args.getPresetId(), args.getTargetId(), args.getProfileId());

        viewModel = new ViewModelProvider(modelStore, repositoryFactory).get(VideoViewModel.class);
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.videoData.observe(getViewLifecycleOwner(), this::onVideoChanged);

        // Audio-becoming-noisy handling makes ExoPlayer pause when the audio output switches away,
        // for example when headphones are unplugged.
        player = new ExoPlayer.Builder(getContext())
                .setHandleAudioBecomingNoisy(true)
                .build();

        playStopButton.setOnClickListener(this::onPlayStopClick);
        uploadButton.setOnClickListener(this::onUploadClick);
        deleteButton.setOnClickListener(this::onDeleteClick);

        hideNavigationButtons();
    }

    private void restorePlayerState() {
        // Play intent and position are set before prepare(), so the media loads at the saved point
        // and starts by itself only if it was playing before.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(savedWindowIndex, savedPosition);
        player.prepare();
    }

    /**
     * Each tick reschedules the next one, so updates continue until onIsPlayingChanged(false)
     * cancels the chain.
     */
    private void onProgressTick() {
        updateProgressViews();
        startProgressTimer(200);
    }

    private void onVideoChanged(VideoEntity video) {
        if (video != null) {
            prepareMediaItem(video);
            // Only the status "uploading" disables upload and delete and shows the overlay and
            // message; any other status, including null, enables them.
            boolean enabled = !Objects.equals(video.getStatus(), "uploading");
            uploadButton.setEnabled(enabled);
            deleteButton.setEnabled(enabled);
            overlayLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);
            messageView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        } else {
            // Without a video, only the message remains visible.
            messageView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            mediaControls.setVisibility(View.GONE);
        }
    }

    private void onPlayStopClick(View view) {
        // Pausing clears playWhenReady and then seeks to the current position in the current item.
        if (player.isPlaying()) {
            player.setPlayWhenReady(false);
            player.seekTo(player.getCurrentPosition());
        } else {
            player.setPlayWhenReady(true);
        }
    }

    private void onUploadClick(View view) {
        VideoEntity video = viewModel.videoData.getValue();

        if (video != null) {
            // The status is set on the entity before it is saved and serialized, so both the
            // database and the worker's JSON carry "uploading".
            video.setStatus("uploading");
            viewModel.saveVideoAsync(video);

            String videoJson = gson.toJson(video, VideoEntity.class);

            UploadVideoWorker.enqueueUpload(getContext(), 1, videoJson);
        }
    }

    /**
     * Deletion runs only from the dialog's confirm callback.
     */
    private void onDeleteClick(View view) {
        new MessageDialog(
            getContext(),
            R.string.delete_title,
            R.string.delete_video_question,
            this::onDeleteConfirmed
        ).show();
    }

    private void onDeleteConfirmed() {
        VideoEntity video = viewModel.videoData.getValue();

        if (video != null) {
            viewModel.deleteVideoAsync(video);
        }

        // The activity state is refreshed even when there was no video to delete.
        refreshActivityState();
    }

    private void prepareMediaItem(VideoEntity video) {
        // All existing items are removed first, so the playlist holds at most one item.
        int itemCount = player.getMediaItemCount();

        if (itemCount > 0) {
            player.removeMediaItems(0, itemCount);
        }

        if (video != null && video.getLocalPath() != null) {
            File localFile = new File(video.getLocalPath());

            // If the file no longer exists, the player is left with no media item.
            if (localFile.exists()) {
                MediaItem mediaItem = MediaItem.fromUri(localFile.getAbsolutePath());

                player.setMediaItem(mediaItem);
            }
        }
    }

    private void hideNavigationButtons() {
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setShowFastForwardButton(false);
        playerView.setShowRewindButton(false);
    }

    /**
     * Any previous timer is cancelled before a new one is created, so at most one tick is pending.
     * The delay is in milliseconds.
     */
    private void startProgressTimer(int delay) {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer("TIMER_PROGRESS");

        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(progressRunnable);
            }
        }, delay);
    }

    private void updateProgressViews() {
        // The seek bar works in 100 ms units: a 65000 ms video gives max 650, and position 12340
        // ms gives progress 123.
        seekBar.setMax((int) (player.getDuration() / 100L));
        seekBar.setProgress((int) (player.getCurrentPosition() / 100L));
        durationView.setText(AppHelpers.formatDuration(player.getDuration()));
        currentTimeView.setText(AppHelpers.formatDuration(player.getCurrentPosition()));
    }
}
