package com.obmenix.catchapp.ui.activity.camera;

import android.content.Intent;
import android.util.Range;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;

import com.obmenix.catchapp.db.relation.TargetAndImageFile;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.dekraopelapp.R;

/**
 * The camera screen CameraActivity shows: the flash icon follows the flash mode, exposure moves
 * one index a step, the level marker follows the level sensor (held at the centre unless the
 * user's settings lock the shutter to a level camera), and "add vehicle" goes to adding one.
 */
public class CameraFragment extends AbstractCameraFragment {
    private boolean levelLocked;

    @Override
    protected void refreshCameraControls() {
        ImageView flash = rootLayout.findViewById(R.id.ivFlash);
        // A refresh can come before the view or the capture use case exists; it is skipped until
        // both are there.
        if ((flash == null) || (imageCapture == null)) return;
        int mode = imageCapture.getFlashMode();
        flash.setImageResource(mode == ImageCapture.FLASH_MODE_ON ? R.drawable.ic_flash_on
                               : mode == ImageCapture.FLASH_MODE_AUTO ? R.drawable.ic_flash_auto
                               : R.drawable.ic_flash_off);
    }

    @Override
    protected void updateItemDetails(TargetAndImageFile item, View cameraContainer) {
        TextView details = cameraContainer.findViewById(R.id.tvTargetDetails);
        // For example, position 2 with type "Front" shows "2. Front". A null item clears the text.
        details.setText(item == null ? "" : item.getPosition() + ". " + item.getClearType());
    }

    @Override
    protected void onCardSwipeProgress(float normalizedDistance, float normalizedAngle, boolean active, View cameraContainer) {
        ImageView level = cameraContainer.findViewById(R.id.ivLevel);
        level.setTranslationY(normalizedDistance);
        level.setTranslationX(normalizedAngle);
        // The icon shows whether the camera is level; the translations move the marker with the
        // swipe.
        level.setImageResource(active ? R.drawable.ic_level_in_position : R.drawable.ic_level_out_of_position);
    }

    @Override
    protected void onAddVehicle() {
        // The action string tells MainActivity to open adding a vehicle. The camera then closes,
        // so going back does not return to it.
        startActivity(new Intent("OPEN_ADD_VEHICLE").setClass(requireContext(), MainActivity.class));
        requireActivity().finish();
    }

    @Override
    protected void updateExposureUi(Integer exposureValue, Range<Integer> range, View cameraContainer) {
        TextView value = cameraContainer.findViewById(R.id.tvExposureValue);
        // Positive values get a plus sign: 2 shows "+2", 0 shows "0" and -1 shows "-1".
        // exposureValue must not be null, or unboxing throws.
        value.setText(exposureValue > 0 ? "+" + exposureValue : String.valueOf(exposureValue));
    }

    @Override
    public float getExposureStep(Range<Integer> range) {
        // One index per step whatever the range, so a range of -4..4 takes eight steps from end to
        // end.
        return 1f;
    }

    @Override
    protected void setupControls(UserAndSettings userSettings, View cameraUiContainer) {
        // setupPreviewOverlay reads this value, so the lock applies only when setupControls has
        // run before it.
        levelLocked = userSettings.isLockCameraCapture();
    }

    @Override
    protected void setupPreviewOverlay(View cameraContainer) {
        // With no range the sensor reports every position as level.
        int range = levelLocked ? getResources().getDimensionPixelSize(R.dimen.level_range) : 0;
        // Pitch and roll share one range: the level_range dimension when locked, otherwise 0.
        rotationSensor.setPitchRange(range);
        rotationSensor.setRollRange(range);
    }
}
