/*
 * Builds the share dialog for one vehicle's images and runs the action the user picks: share, save
 * to gallery, upload, create a collage, upload to a DMS, or import. The constructor creates three
 * fixed entries, then loadOptionsData reads the user, DMS list, vehicle, preset and importer on
 * the disk-IO executor and adds the entries that depend on that data. Only after that does it post
 * the full list to the adapter on the main thread, so every handler can rely on user, vin and
 * dmsList being set. Each action runs through the disk-IO executor or a LoadingDialog, and posts
 * dialogs, toasts and progress dismissal back through the main-thread executor.
 */
package com.synevik.library;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity;
import com.obmenix.dekraopelapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageShareDialog extends BaseDialogBuilder {

    /**
     * Tag passed to Logger2 for the constructor trace and the error logs.
     */
    private static final String TAG = "com.synevik.library.z03";

    /**
     * Supplies the disk-IO executor for repository work and the main-thread executor for dialogs,
     * toasts and adapter updates.
     */
    private final AppExecutors executors;
    private final VehicleImageRepository imageRepository;
    private final UserDao2 userRepository;
    private final PresetDao2 presetRepository;
    private final VehicleRepository vehicleRepository;
    private final DmsRepository dmsRepository;
    private final CollageRepository collageRepository;
    private final ImporterRepository importerRepository;
    private final String vehicleId;
    /**
     * Never null once the constructor has run, because a null argument is replaced with a fixed
     * fallback id; every preset, DMS, importer and collage lookup passes it.
     */
    @Nullable
    private final String profileId;
    /**
     * Set by loadOptionsData on the disk-IO thread; each handler dereferences it for user.getId().
     */
    private UserEntity user;
    /**
     * The loading dialog of the most recent action; each start method replaces it, and the
     * action's finally block closes it.
     */
    @Nullable
    private LoadingDialog progressDialog;
    /**
     * The vehicle's VIN, or null when no vehicle was found; it names the gallery folder and is
     * passed to ShareIntentHelper.
     */
    @Nullable
    private String vin;
    /**
     * Filled once by loadOptionsData; each DMS entry's count is its position in this list, and
     * onOptionSelected maps it back.
     */
    @Nullable
    private List<DmsEntity> dmsList;

    public ImageShareDialog(@NonNull Context context, String vehicleId, @Nullable String profileId) {
        super(context);
        Logger2.debug(TAG, "constructor() - vehicleId: " + vehicleId + "; profileId: " + profileId);
        this.vehicleId = vehicleId;
        // The fallback means later lookups never receive a null profile id.
        this.profileId = (profileId == null) ? "DEFAULT_PROFILE_ID" : profileId;
        final TextView titleTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_custom_title, null, false);
        titleTextView.setText(R.string.share);
        setCustomTitle(titleTextView);

        executors = ServiceLocator.getInstance().getDatabaseHelper();
        userRepository = ServiceLocator.getInstance().getDataRepository();
        dmsRepository = ServiceLocator.getInstance().createDmsRepository();
        vehicleRepository = ServiceLocator.getInstance().createVehicleRepository();
        imageRepository = ServiceLocator.getInstance().createImageFileRepository();
        presetRepository = ServiceLocator.getInstance().createMediaRepository();
        collageRepository = ServiceLocator.getInstance().createDataSyncRepository();
        importerRepository = ServiceLocator.getInstance().createImporterRepository();

        // Must come after the repositories are assigned, because it schedules loadOptionsData,
        // which uses them.
        setupOptionsDialog();
    }

    /**
     * uploadImages2 closes this dialog in its finally block.
     */
    private void startUploadImages() {
        progressDialog = new LoadingDialog(getContext());
        progressDialog.run(this::uploadImages2);
    }

    /**
     * When the context is a FragmentActivity that is finishing, nothing is shown. A context of any
     * other type always gets the dialog, with no such check.
     */
    private void showInfoDialog(String message) {
        if (getContext() instanceof FragmentActivity) {
            if (!((FragmentActivity) getContext()).isFinishing()) {
                new MessageDialog(
                        (FragmentActivity) getContext(),
                        R.string.info,
                        message,
                        R.string.ok
                ).show();
            }
        } else {
            new MessageDialog(
                    getContext(),
                    R.string.info,
                    message,
                    R.string.ok
            ).show();
        }
    }

    /**
     * The toast uses the context held by ServiceLocator, not the dialog's own context; background
     * callers go through showToastOnMain instead.
     */
    private static void showToast(String message) {
        Toast.makeText(ServiceLocator.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts to the main thread, so background work can call it directly.
     */
    private void showDialogMessage(String message) {
        executors.getMainThread().execute(() -> showInfoDialog(message));
    }

    /**
     * Enqueues a panel-and-DMS upload for this single vehicle, then reports the DMS name. If
     * building or enqueueing the upload throws, the exception message is shown instead of the
     * notice.
     */
    private void uploadToDms(DmsEntity dmsEntity, String vehicleId, String dmsName) {
        try {
            new UploadUseCase(
                    getContext(),
                    Collections.singletonList(vehicleId),
                    null,
                    dmsEntity.getDmsId(),
                    dmsName,
                    null,
                    false
            ).enqueueUploadToPanelAndDms();
            showDialogMessage(getContext().getString(R.string.images_will_be_uploaded_to_dms) + " " + dmsName);
        } catch (Exception e) {
            showDialogMessage(e.getMessage());
        }
    }

    /**
     * Used in finally blocks, so the loading dialog closes after success, an early return or a
     * failure alike.
     */
    private void dismissProgressAsync() {
        executors.getMainThread().execute(this::dismissProgress);
    }

    // Option ids: 1 share, 2 save to gallery, 3 upload, 4 create collage, 5 upload to DMS, 6 import
    private void setupOptionsDialog() {
        // Only the three fixed entries go in here; loadOptionsData appends the rest to this same
        // list before the adapter receives it.
        List<IndexedLabel> options = new ArrayList<>();
        options.add(new IndexedLabel(1, getContext().getString(R.string.share_images)));
        options.add(new IndexedLabel(2, getContext().getString(R.string.save_to_gallery)));
        options.add(new IndexedLabel(3, getContext().getString(R.string.upload_images)));
        final OptionsAdapter optionsAdapter = new OptionsAdapter();
        // The item is looked up through the adapter, so the option id, not the click position,
        // decides the action.
        setAdapter(optionsAdapter, (dialog, index) -> onOptionSelected(optionsAdapter, dialog, index));
        // The lookups run on the disk-IO executor; the adapter receives the list only when that
        // work posts updateAdapter.
        executors.getDiskIO().execute(() -> loadOptionsData(options, optionsAdapter));
    }

    /**
     * Entries are appended in a fixed order: collage, one per DMS, then import. For example, a
     * preset with a collage, two DMS entries and a connected importer give ids 1, 2, 3, 4, 5, 5,
     * 6.
     */
    private void loadOptionsData(List<IndexedLabel> options, OptionsAdapter optionsAdapter) {
        user = userRepository.getCurrentUser();
        dmsList = dmsRepository.getDmsList(user.getId(), profileId);
        VehicleEntity vehicle = vehicleRepository.getVehicleForUser(user.getId(), vehicleId);
        CameraPresetEntity preset = presetRepository.getCameraPreset(user.getId(), vehicleId, profileId);
        ConnectedImporterEntity importer = importerRepository.getConnectedImporter(user.getId(), profileId);

        // The collage entry needs both a preset and a collage id; createCollage repeats both
        // checks when it runs.
        if (preset != null && preset.getCollageId() != null)
            options.add(new IndexedLabel(4, getContext().getString(R.string.create_collage)));

        vin = vehicle != null ? vehicle.getVin() : null;

        if (dmsList != null) {
            // j is stored as the label's count. The second DMS becomes IndexedLabel(5, label, 1),
            // and a click on it reads dmsList.get(1).
            int j = 0;
            for (DmsEntity dms : dmsList) {
                String action = String.format("%s %s", getContext().getString(R.string.upload_to), dms.getName());
                IndexedLabel actionObject = new IndexedLabel(5, action, j);
                options.add(actionObject);
                j++;
            }
        }

        if (importer != null) {
            String action = String.format("%s %s", getContext().getString(R.string.import_images_from), importer.getName());
            // The count 0 is never read, because the import handler ignores count.
            IndexedLabel actionObject = new IndexedLabel(6, action, 0);
            options.add(actionObject);
        }

        // The adapter is changed only on the main thread, after all entries are in place.
        executors.getMainThread().execute(() -> updateAdapter(optionsAdapter, options));
    }

    /**
     * Dispatches on the option id. The dialog is dismissed after every choice, including an
     * unknown id or a DMS position that is out of range.
     */
    private void onOptionSelected(OptionsAdapter adapter, DialogInterface dialog, int which) {
        IndexedLabel indexedLabel = (IndexedLabel) adapter.getItem(which);
        int index = indexedLabel.getIndex();
        int count = indexedLabel.getCount();
        switch (index) {
            case 1:
                shareImagesAsync();
                break;
            case 2:
                // API 29 and later write through MediaStore; older versions copy files into the
                // public Pictures directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startSaveToGalleryQ();
                } else {
                    showSaveToGalleryDialog();
                }
                break;
            case 3:
                startUploadImages();
                break;
            case 5:
                // count must be a valid index into dmsList; when the list is null or too short,
                // nothing is uploaded and no message is shown.
                if (dmsList != null && dmsList.size() > count) {
                    DmsEntity dmsItem = dmsList.get(count);
                    if (dmsItem != null) {
                        String dmsId = dmsItem.getDmsId();
                        String dmsName = dmsItem.getName();
                        uploadToDms(dmsItem, vehicleId, dmsName);
                    }
                }
                break;
            case 4:
                startCreateCollage();
                break;
            case 6:
                checkImportStatusAsync();
                break;
        }

        // Dismissal happens right after the action starts; each action reports its result through
        // its own dialog or toast.
        dialog.dismiss();
    }

    /**
     * Replaces the adapter's whole item list.
     */
    private static void updateAdapter(OptionsAdapter adapter, List<IndexedLabel> options) {
        adapter.setItems(options);
    }

    /**
     * Runs on the disk-IO executor, because shareImages queries repositories.
     */
    private void shareImagesAsync() {
        executors.getDiskIO().execute(this::shareImages);
    }

    /**
     * Unlike the other start methods, this passes the work to the LoadingDialog constructor and
     * calls show instead of run.
     */
    private void showSaveToGalleryDialog() {
        progressDialog = new LoadingDialog(getContext(), this::saveToGallery2);
        progressDialog.show();
    }

    /**
     * Reached on the main thread, either from checkImportStatus or from the re-import
     * confirmation.
     */
    private void startImport() {
        progressDialog = new LoadingDialog(getContext());
        progressDialog.run(this::importImages);
    }

    /**
     * Compares the vehicle's import status without regard to case. "completed" asks before
     * importing again, "not_available" shows a notice, and any other value, including null, starts
     * the import.
     */
    private void checkImportStatus() {
        VehicleEntity vehicleEntity = vehicleRepository.getVehicleForUser(user.getId(), vehicleId);
        if ("completed".equalsIgnoreCase(vehicleEntity.getImportStatus())) {
            executors.getMainThread().execute(this::confirmReimport);
        } else if ("not_available".equalsIgnoreCase(vehicleEntity.getImportStatus())) {
            executors.getMainThread().execute(this::showNoImagesForImport);
        } else {
            executors.getMainThread().execute(this::startImport);
        }
    }

    private void checkImportStatusAsync() {
        // The vehicle lookup runs on the disk-IO executor; each branch posts back to the main
        // thread.
        executors.getDiskIO().execute(this::checkImportStatus);
    }

    private void startCreateCollage() {
        progressDialog = new LoadingDialog(getContext());
        progressDialog.run(this::createCollage);

    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void startSaveToGalleryQ() {
        // The app name, read here, becomes the folder under Pictures.
        String packageName = getContext().getResources().getString(R.string.app_name);
        progressDialog = new LoadingDialog(getContext());
        progressDialog.run(() -> saveToGalleryQ2(packageName));
    }

    /**
     * Passes startImport to the dialog as its action.
     */
    private void confirmReimport() {
        new MessageDialog(getContext(),
                R.string.import_images,
                R.string.images_already_imported_import_again,
                R.string.ok,
                R.string.cancel,
                this::startImport
        ).show();
    }

    private void showNoImagesForImport() {
        new MessageDialog(getContext(),
                R.string.import_images,
                getContext().getString(R.string.no_available_images_for_import),
                R.string.ok
        ).show();
    }

    /**
     * Reads the connected importer again instead of reusing the one found while loading the
     * options. An IOException is shown as its message, and the progress dialog is closed in every
     * case.
     */
    private void importImages() {
        ConnectedImporterEntity importer = importerRepository.getConnectedImporter(user.getId(), profileId);
        try {
            importerRepository.importImages(importer.getUserId(), importer.getImporterId(), vehicleId);
        } catch (IOException e) {
            showDialogMessage(e.getMessage());
        } finally {
            dismissProgressAsync();
        }
    }

    /**
     * Checks the preset and its collage id, then checks that each required position has an image.
     * If all are covered, it enqueues background collage creation; if not, it lists the missing
     * positions. Any exception is shown with a fixed prefix.
     */
    private void createCollage() {
        try {
            CameraPresetEntity preset = presetRepository.getCameraPreset(user.getId(), vehicleId, profileId);
            if (preset == null) {
                showDialogMessage(getContext().getString(R.string.no_assigned_presets_for_account));
                return;
            }

            final List<ImageFileEntity> images = imageRepository.getVehicleImages(vehicleId, preset.getId());
            final String collageId = preset.getCollageId();

            if (collageId == null) {
                showDialogMessage(getContext().getString(R.string.collage_not_set_for_preset));
                return;
            }

            List<Integer> requiredPositions = collageRepository.getPositions(user.getId(), collageId, preset.getId(), profileId);

            // A null or empty list ends the method with no message; only the progress dialog is
            // closed.
            if (requiredPositions == null || requiredPositions.isEmpty()) return;

            // Removes each required position that some image fills. The loop walks from the end,
            // so a removal does not shift entries still to be visited, and the size guard stops
            // reads past the shortened list. For example, required [1, 2, 3] with images at 1 and
            // 3 leaves [2].
            for (int i = requiredPositions.size() - 1; i >= 0; i--)
                for (ImageFileEntity img : images)
                    if ((i < requiredPositions.size()) && (img.getPosition() == requiredPositions.get(i)))
                        requiredPositions.remove(i);

            // An empty list means every required position has an image.
            if (requiredPositions.isEmpty()) {
                new UploadUseCase(getContext(), vehicleId).enqueueUploadAndCreateCollage();
                showDialogMessage(getContext().getString(R.string.collage_will_be_created_in_background));
            } else {
                // Names the positions that are still missing, joined by AppHelpers.joinForDisplay.
                showDialogMessage(String.format("%s: %s", getContext().getString(R.string.no_required_images_for_collage), AppHelpers.joinForDisplay(requiredPositions)));
            }
        } catch (Exception e) {
            showDialogMessage("Error creating collage: " + e.getMessage());
        } finally {
            dismissProgressAsync();
        }
    }

    /**
     * Only dismisses a dialog that exists and is showing, so calling it twice or early does
     * nothing.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * The path for versions before API 29. It copies every file in the user/vehicle folder into
     * Pictures/<app name>/vehicles/<VIN or timestamp> and asks the media scanner to index each
     * copy.
     */
    private void saveToGallery2() {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        try {
            String packageName = getContext().getString(R.string.app_name);
            final File vehiclePicturesFolder = new File(
                    ServiceLocator.getInstance().getPicturesDirectory(),
                    user.getId() + File.separator + vehicleId
            );

            final File destinationFolder = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    packageName + "/vehicles/" + (vin == null ? dataFormat.format(new Date()) : vin)
            );

            File[] images = vehiclePicturesFolder.listFiles();

            // listFiles returns null when the folder is missing or unreadable; that case and an
            // empty folder both end with a toast.
            if (images == null || images.length == 0) {
                showToastOnMain(getContext().getString(R.string.no_images_for_vehicle));
                return;
            }

            // If the folder cannot be created, the method returns without a message.
            if (!destinationFolder.exists() && !destinationFolder.mkdirs()) {
                return;
            }

            for (File image : images) {
                File newFile = new File(destinationFolder, image.getName());
                // A destination file that already exists is reused, and FileOutputStream truncates
                // it before the copy.
                if (image.exists() && (newFile.exists() || newFile.createNewFile())) {
                    FileInputStream inputStream = new FileInputStream(image);
                    FileChannel src = inputStream.getChannel();
                    FileOutputStream out = new FileOutputStream(newFile);
                    FileChannel dst = out.getChannel();
                    // Copies the whole source, from position 0 up to its size.
                    dst.transferFrom(src, 0, src.size());
                }
                // Called for every entry, whether or not it was copied; the callback only logs the
                // path and uri.
                MediaScannerConnection.scanFile(
                        progressDialog.getContext(),
                        new String[]{newFile.toString()},
                        null,
                        (path, uri) -> {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                );
            }

            showToastOnMain(getContext().getString(R.string.saved_to_gallery_successfully));
        } catch (Exception e) {
            Logger2.error(TAG, "saveToGallery() - error: " + e.getMessage());
            showToastOnMain(getContext().getString(R.string.error_saving_images_to_gallery));
        } finally {
            dismissProgressAsync();
        }
    }

    private void showToastOnMain(String message) {
        executors.getMainThread().execute(() -> showToast(message));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void saveToGalleryQ2(String packageName) {
        // For each file, inserts a pending MediaStore row, writes a re-encoded bitmap into it, and
        // then clears the pending flag.
        ContentResolver contentResolver = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        try {
            File vehiclePicturesFolder = new File(
                    ServiceLocator.getInstance().getPicturesDirectory(),
                    user.getId() + File.separator + vehicleId
            );

            File[] images = vehiclePicturesFolder.listFiles();

            if (images == null || images.length == 0) {
                showToastOnMain(getContext().getString(R.string.no_images_for_vehicle));
                return;
            }

             for (File image : images) {
                 ContentValues values = new ContentValues();
                 values.put(MediaStore.MediaColumns.DISPLAY_NAME, image.getName());
                 values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                 values.put(
                         MediaStore.MediaColumns.RELATIVE_PATH,
                         "Pictures/" + packageName + "/vehicles/" + ((vin == null) ? dateFormat.format(new Date()) : vin)
                 );
                 // The row stays pending, hidden from other apps, until the update after the write
                 // clears the flag.
                 values.put(MediaStore.Images.Media.IS_PENDING, 1);

                 // RELATIVE_PATH and IS_PENDING are introduced in API 29.
                 Uri uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                 contentResolver = getContext().getContentResolver();
                 // insert may return null, and such files are skipped.
                 Uri photoUri = contentResolver.insert(uri, values);
                 String extension = FileUtils.getExtension(image);

                 // Files with an empty extension are skipped as well.
                 if (photoUri != null && !extension.isEmpty()) {
                     OutputStream outputStream = contentResolver.openOutputStream(photoUri);
                     InputStream inputStream = contentResolver.openInputStream(Uri.fromFile(image));
                     Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                     // The image is re-encoded, not copied, at quality 100. Only an exact
                     // lower-case "jpg" gives JPEG; every other extension gives PNG.
                     if (extension.equals("jpg")) bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                     else bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                     outputStream.flush();
                     // Clearing first means the update changes only IS_PENDING.
                     values.clear();
                     values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                     contentResolver.update(photoUri, values, null, null);
                     outputStream.close();
                     bitmap.recycle();
                 }
            }

            showToastOnMain(getContext().getString(R.string.saved_to_gallery_successfully));
        } catch (Exception e) {
            Logger2.error(TAG, "saveToGalleryQ() - error: " + e.getMessage());
            showToastOnMain(getContext().getString(R.string.error_saving_images_to_gallery));
        } finally {
            // Dismisses directly, not through dismissProgressAsync.
            if (progressDialog != null) progressDialog.dismiss();
        }
    }

    /**
     * Looks up the preset, turns the stored image paths into FileProvider content URIs, and hands
     * them to ShareIntentHelper together with the VIN. A null path list is treated like an empty
     * one.
     */
    private void shareImages() {
        List<File> images = new ArrayList<>();
        ArrayList<Uri> uris = new ArrayList<>();

        CameraPresetEntity preset = presetRepository.getCameraPreset(user.getId(), vehicleId, profileId);

        if (preset == null) {
            showDialogMessage(getContext().getString(R.string.no_assigned_presets_for_account));
            return;
        }

        List<String> files = imageRepository.getVehicleImagePaths(user.getId(), vehicleId, preset.getId());

        if (files != null)
            for (String path : files)
                images.add(new File(path));

        if (!images.isEmpty()) {
            for (File image : images)
                uris.add(
                        FileProvider.getUriForFile(getContext(), "com.obmenix.dekraopelapp.provider", image)
                );
            ShareIntentHelper.share(getContext(), uris, vin);
        } else {
            showToastOnMain(getContext().getString(R.string.no_images_for_vehicle));
        }
    }

    private void uploadImages2() {
        // The three status codes passed to the image query.
        final int[] statuses = {0, 1, 2};

        try {
            CameraPresetEntity preset = presetRepository.getCameraPreset(user.getId(), vehicleId, profileId);
            if (preset != null) {
                List<ImageFileEntity> newImages = vehicleRepository.getImageFilesByStatus(
                        user.getId(), statuses, vehicleId, preset.getId(), null, null
                );

                if (newImages != null && !newImages.isEmpty()) {
                    for (ImageFileEntity image : newImages) {
                        // Every matched image gets status 1 before insertImages saves them again.
                        image.setStatus(1);
                    }

                    imageRepository.insertImages(newImages);

                    // Enqueues upload-only work for this one vehicle.
                    new UploadUseCase(
                            getContext(),
                            Collections.singletonList(vehicleId),
                            null,
                            null,
                            false
                    ).enqueueUploadOnly();
                    showToastOnMain(getContext().getString(R.string.images_will_be_uploaded_in_a_background));
                } else {
                    showToastOnMain(getContext().getString(R.string.no_new_images_for_upload));
                }
            } else {
                showDialogMessage(getContext().getString(R.string.no_assigned_presets_for_account));
            }
        } catch (Exception e) {
            // Any failure is logged and reported with a generic error toast.
            Logger2.error(TAG, "uploadImages() - error: " + e.getMessage());
            showToastOnMain(getContext().getString(R.string.error_uploading_images));
        } finally {
            dismissProgressAsync();
        }
    }
}
