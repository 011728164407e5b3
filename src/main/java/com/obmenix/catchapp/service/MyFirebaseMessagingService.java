/*
 * Receives Firebase Cloud Messaging pushes and turns each data message into local database
 * changes, queued background work and user notifications. onCreate wires four repositories from
 * ServiceLocator into fields that every handler shares. onMessageReceived logs the payload, passes
 * messages recognised by SyneVikExt to SyneVik, and otherwise dispatches on the "event" value to
 * one private handler. Image handlers store an ImageFileEntity keyed by user, vehicle, preset and
 * target, then queue a download. Vehicle handlers reset or update vehicle records and post
 * notifications whose tap opens MainActivity at the camera for that vehicle.
 */
package com.obmenix.catchapp.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.WorkManager;

import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity;
import com.obmenix.catchapp.network.model.error.ResponseError;
import com.obmenix.catchapp.network.rest.ApiClient;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.catchapp.worker.DownloadCollageWorker;
import com.obmenix.catchapp.worker.DownloadWorker;
import com.obmenix.catchapp.worker.ReportUploaderWorker;
import com.obmenix.catchapp.worker.SubscribeWorker;
import com.obmenix.catchapp.worker.SyncAppDataWorker;
import com.obmenix.dekraopelapp.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.synevik.library.core.SyneVik;
import com.synevik.library.core.SyneVikExt;
import com.synevik.library.DmsRepository;
import com.synevik.library.ImporterRepository;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.UploadUseCase;
import com.synevik.library.CompleteSnackbar;
import com.synevik.library.AppHelpers;
import com.synevik.library.VehicleImageRepository;
import com.synevik.library.VehicleRepository;

import java.util.Collections;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Uses the runtime class name as the log tag, so a subclass would log under its own name.
     */
    private final String logTag = this.getClass().getName();

    /**
     * Event names compared with the payload's "event" value in onMessageReceived; all but
     * resetAllVehiclesEvent are matched ignoring case.
     */
    private final String vehicleReUploadAndProcessEvent = "vehicle.reUploadAndProcess";
    private final String vehicleReUploadEvent = "vehicle.reUpload";
    private final String vehicleResetEvent = "vehicle.reset";
    private final String resetAllVehiclesEvent = "vehicles.resetAll";
    private final String creditsLowEvent = "credits.low";
    private final String userSyncEvent = "user.sync";
    private final String sendReportDataEvent = "send.report.data";
    private final String vehicleProcessedEvent = "vehicle.processed";
    private final String vehicleUploadedEvent = "vehicle.uploaded";
    private final String imageProcessingFailedEvent = "image.processingFailed";
    private final String imageProcessedEvent = "image.processed";
    private final String vehicleImagesImportedEvent = "vehicle.images.imported";
    private final String imageImportedEvent = "image.imported";

    /**
     * The repositories are null until onCreate assigns them; the handlers assume onCreate has
     * already run, which the service lifecycle ensures before any message arrives.
     */
    private VehicleRepository vehicleRepository;
    private DmsRepository dmsRepository;
    private VehicleImageRepository imageRepository;
    private ImporterRepository importerRepository;

    /**
     * Builds one log entry from the event name plus every key/value pair. For example
     * {event=user.sync} gives "user.sync: { \nkey: event, value: user.sync\n }", so the event
     * appears twice. A missing event prints as "null".
     */
    private void logReceivedMessage(@NonNull Map<String, String> data) {
        String event = data.get("event");
        StringBuilder message = new StringBuilder();
        message.append(event != null ? event : "null").append(": { \n");
        for (Map.Entry<String, String> item : data.entrySet()) {
            message.append("key: ").append(item.getKey()).append(", value: ").append(item.getValue()).append("\n");
        }
        message.append(" }");

        Logger2.log(logTag, "onMessageReceived() - event: " + message.toString());
    }

    /**
     * Posts a notification whose tap opens MainActivity with action OPEN_CAMERA_ACTION and a
     * CAMERA deep link for the given vehicle and user.
     */
    private void showOpenCameraNotification(String userId, String title, String body, String vehicleId) {
        Bundle params = new Bundle();
        params.putString("vehicleId", vehicleId);
        params.putString("DEEP_LINK", "CAMERA");
        params.putString("userId", userId);

        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("OPEN_CAMERA_ACTION");
        intent.putExtras(params);
        // Gives a value from 1 to 1,000,000,000 that fits in an int. For example, a millisecond
        // clock of 1,700,000,123,456 gives 123,456 + 1 = 123,457. The same number serves as both
        // the PendingIntent request code and the notification id.
        int requestCode = (int) (System.currentTimeMillis() % 1_000_000_000L) + 1;
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there. Older versions use FLAG_CANCEL_CURRENT.
        int pendingIntentFlags = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S
                ? PendingIntent.FLAG_CANCEL_CURRENT
                : PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, pendingIntentFlags);

        showNotification(title, body, requestCode, pendingIntent);
    }

    /**
     * Handles the creditsLow push event
     *
     * @param data The push message data
     */
    private void handleCreditsLow(Map<String, String> data) {
        // A missing or empty count shows nothing. Any exception while building or showing the
        // notification is swallowed.
        String creditsCount = data.get("creditsCount");
        if (creditsCount != null && !creditsCount.isEmpty()) {
            try {
                // Uses the same clock-derived id as showOpenCameraNotification. No PendingIntent
                // is attached here.
                int requestCode = (int) (System.currentTimeMillis() % 1_000_000_000L) + 1;
                // The body reads as the localised label, a colon and the raw count string, for
                // example "<label>: 12".
                showNotification(getString(R.string.low_credits),
                        String.format("%s: %s", getString(R.string.remaining_credits_count), creditsCount),
                        requestCode,
                        null);

                Logger2.debug(logTag, "onCreditsLow() - success");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Handler for image import event
     *
     * @param eventData Event data contains all necessary info
     */
    private void handleImageImported(Map<String, String> eventData) {
        // Any failure in this handler, including a non-numeric "position" or a repository error,
        // is caught and dropped silently.
        try {
            String classification = eventData.get("type");
            String userId = eventData.get("userId");
            String vehicleId = eventData.get("vehicleId");
            String presetId = eventData.get("presetId");
            // A "collage" type, in any case, forces the target id to "collage", so presetTargetId
            // is only needed for other types.
            String targetId = "collage".equalsIgnoreCase(classification) ? "collage" : eventData.get("presetTargetId");
            String imageId = eventData.get("imageId");
            String positionStr = eventData.get("position");
            String path = eventData.get("path");
            String derivedFromImageId = eventData.get("derivedFromImageId");
            String derivePart = eventData.get("derivePart");

            // The four key parts are required; without them nothing is stored or queued. imageId,
            // path and the derive fields may be null.
            if (userId != null && vehicleId != null && presetId != null && targetId != null) {
                // An absent position becomes -1, which routes to the general download worker
                // further down.
                int position = Integer.parseInt(positionStr != null ? positionStr : "-1");
                // The constant 8 passed here is the only construction argument that differs from
                // the processed (4) and failed (5) handlers.
                ImageFileEntity image = new ImageFileEntity(userId, vehicleId, presetId, targetId, imageId, classification, path, position, 8, derivedFromImageId, derivePart);

                // Looks up the earlier record for the same four-part key so the new entity keeps
                // its local path instead of starting with none.
                ImageFileEntity existingImage = imageRepository.getImageFileByKey(userId, vehicleId, presetId, targetId);
                if (existingImage != null) {
                    image.setLocalPath(existingImage.getLocalPath());
                }

                imageRepository.insertImage(image);

                // Only the import handler marks the vehicle as "importing". If the vehicle is not
                // found, the image is still stored and the download still queued.
                VehicleEntity vehicle = vehicleRepository.getVehicleById(vehicleId);
                if (vehicle != null) {
                    vehicle.setImportStatus("importing");
                    vehicleRepository.updateVehicle(vehicle);
                }

                // Position 0 queues the collage worker with this specific image. Any other
                // position, including the default -1, queues the general download worker with the
                // application context.
                if (position == 0) {
                    DownloadCollageWorker.enqueueCollage(this, image);
                } else {
                    DownloadWorker.enqueueDownload(getApplicationContext());
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Handler for image processed event
     *
     * @param eventData Event data contains all necessary info
     */
    private void handleImageProcessed(Map<String, String> eventData) {
        // Same flow as handleImageImported except that the value stored is 4 and the vehicle
        // record is not touched.
        try {
            String classification = eventData.get("type");
            String userId = eventData.get("userId");
            String vehicleId = eventData.get("vehicleId");
            String presetId = eventData.get("presetId");
            String targetId = "collage".equalsIgnoreCase(classification) ? "collage" : eventData.get("presetTargetId");
            String imageId = eventData.get("imageId");
            String positionStr = eventData.get("position");
            String path = eventData.get("path");
            String derivedFromImageId = eventData.get("derivedFromImageId");
            String derivePart = eventData.get("derivePart");

            if (userId != null && vehicleId != null && presetId != null && targetId != null) {
                int position = Integer.parseInt(positionStr != null ? positionStr : "-1");
                ImageFileEntity image = new ImageFileEntity(userId, vehicleId, presetId, targetId, imageId, classification, path, position, 4, derivedFromImageId, derivePart);
                ImageFileEntity existingImage = imageRepository.getImageFileByKey(userId, vehicleId, presetId, targetId);
                if (existingImage != null) {
                    image.setLocalPath(existingImage.getLocalPath());
                }
                imageRepository.insertImage(image);

                if (position == 0) {
                    DownloadCollageWorker.enqueueCollage(this, image);
                } else {
                    DownloadWorker.enqueueDownload(getApplicationContext());
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Handler for image processing failed event
     *
     * @param eventData Event data contains all necessary info
     */
    private void handleImageProcessingFailed(Map<String, String> eventData) {
        // Stores the image with value 5, which handleVehicleProcessed later asks for. No download
        // is queued.
        try {
            String classification = eventData.get("type");
            String userId = eventData.get("userId");
            String vehicleId = eventData.get("vehicleId");
            String presetId = eventData.get("presetId");
            String targetId = "collage".equalsIgnoreCase(classification) ? "collage" : eventData.get("presetTargetId");
            String imageId = eventData.get("imageId");
            String positionStr = eventData.get("position");
            String path = eventData.get("path");
            String derivedFromImageId = eventData.get("derivedFromImageId");
            String derivePart = eventData.get("derivePart");

            if (userId != null && vehicleId != null && presetId != null && targetId != null) {
                int position = Integer.parseInt(positionStr != null ? positionStr : "-1");
                ImageFileEntity image = new ImageFileEntity(userId, vehicleId, presetId, targetId, imageId, classification, path, position, 5, derivedFromImageId, derivePart);
                ImageFileEntity existingImage = imageRepository.getImageFileByKey(userId, vehicleId, presetId, targetId);
                if (existingImage != null) {
                    image.setLocalPath(existingImage.getLocalPath());
                }
                imageRepository.insertImage(image);

                VehicleEntity vehicle = vehicleRepository.getVehicleById(vehicleId);
                if (vehicle != null) {
                    // Adds one to the vehicle's failure counter per failed image.
                    // handleVehicleProcessed later overwrites this counter with the server's
                    // total.
                    vehicle.setFailedProcessing(vehicle.getFailedProcessing() + 1);
                    vehicleRepository.updateVehicle(vehicle);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Handler for reset all vehicles event
     */
    private void resetAllVehicles() {
        // Ignores the message data and delegates entirely to the repository.
        vehicleRepository.resetBlockedItems();
    }

    /**
     * Sync application data
     */
    private void syncAppData() {
        // Queues a sync using the session that the session manager holds for the current API base
        // URL.
        SyncAppDataWorker.enqueueSync(WorkManager.getInstance(this), ServiceLocator.getInstance().getSessionManager().get(ApiClient.getBaseUrl()));
    }

    /**
     * Handler for vehicles imported event
     *
     * @param eventData Event data contains all necessary info
     */
    private void handleVehiclesImported(Map<String, String> eventData) {
        // Unlike the image handlers this method has no catch, so a repository or formatting
        // exception leaves onMessageReceived.
        String importStatus = eventData.get("status");
        String vehicleId = eventData.get("vehicleId");
        String userId = eventData.get("userId");
        String importerId = eventData.get("importerId");
        String vin = eventData.get("vin");
        String error = eventData.get("error");

        ConnectedImporterEntity importer = importerRepository.getImporter(importerId);
        // All three outcomes use this body. A missing VIN formats as "VIN: null".
        String body = String.format("VIN: %s", vin);

        // Only the exact string "200" counts as success; any other or absent status goes to the
        // error branch.
        if ("200".equals(importStatus)) {
            vehicleRepository.updateImportStatus(vehicleId, "completed");
            String title = String.format("%s %s", getString(R.string.images_imported_from), importer != null ? importer.getName() : "");
            showOpenCameraNotification(userId, title, body, vehicleId);
        } else {
            // Check for error message
            ResponseError responseError;
            try {
                // Gson returns null for a null error string, and malformed JSON is caught, so both
                // fall through to the "not_available" branch.
                responseError = new GsonBuilder().create().fromJson(error, ResponseError.class);
            } catch (JsonParseException e) {
                responseError = null;
            }
            // Only an error code of 412 is reported as a failed import; every other code or
            // missing error is treated as no images being available.
            if (responseError != null && responseError.getCode() == 412) {
                vehicleRepository.updateImportStatus(vehicleId, "failed");
                String title = String.format("%s %s", getString(R.string.error_importing_images_from), importer != null ? importer.getName() : "");
                showOpenCameraNotification(userId, title, body, vehicleId);
            } else {
                vehicleRepository.updateImportStatus(vehicleId, "not_available");
                showOpenCameraNotification(userId, getString(R.string.no_available_images_for_import), body, vehicleId);
            }
        }
    }

    /**
     * Handler for vehicle processing event
     *
     * @param eventData Event data contains all necessary info
     */
    private void handleVehicleProcessed(Map<String, String> eventData) {
        // Missing counts default to 0, but a non-numeric value throws NumberFormatException, which
        // this handler does not catch.
        String vehicleId = eventData.get("vehicleId");
        String userId = eventData.get("userId");
        String completedProcessingStr = eventData.get("completedProcessing");
        String failedProcessingStr = eventData.get("failedProcessing");
        String vin = eventData.get("vin");

        int completedProcessing = Integer.parseInt(completedProcessingStr != null ? completedProcessingStr : "0");
        int failedProcessing = Integer.parseInt(failedProcessingStr != null ? failedProcessingStr : "0");

        VehicleEntity vehicle = vehicleRepository.getVehicleById(vehicleId);
        if (vehicle != null) {
            // Clears the in-progress count and replaces the failure count with the server's
            // number. The status is "completed" only when that number is 0.
            vehicle.setCurrentProcessingCount(0);
            vehicle.setFailedProcessing(failedProcessing);
            vehicle.setStatus(failedProcessing == 0 ? "completed" : "failed");
            vehicleRepository.updateVehicle(vehicle);
        }

        // Asks for positions filtered by the value 5, the same value handleImageProcessingFailed
        // writes into image records. The result only appears in the body when failures were
        // reported.
        String unprocessedPositions = AppHelpers.joinForDisplay(imageRepository.getUnprocessedPositions(userId, vehicleId, Collections.singletonList(5)));
        // Shown even when the vehicle is not found locally. Success shows just the VIN, and
        // failure adds the unprocessed positions on a second line.
        showOpenCameraNotification(userId,
                getString(failedProcessing == 0 ? R.string.processing_finished : R.string.error_processing_images),
                failedProcessing == 0 ? String.format("VIN: %s", vin) :
                        String.format("VIN: %s\n%s: %s", vin, getString(R.string.unprocessed_positions), unprocessedPositions),
                vehicleId);
    }

    /**
     * Handler for vehicle re upload event
     *
     * @param eventData Event data contains all necessary info
     */
    private void handleVehicleReUpload(Map<String, String> eventData) {
        String vehicleId = eventData.get("vehicleId");
        String userId = eventData.get("userId");

        // Both ids are required; otherwise the message is ignored. Exceptions from the resets or
        // from queueing are swallowed.
        if (vehicleId != null && userId != null) {
            try {
                // Image statuses are reset before the vehicle status, and both before the upload
                // is queued.
                imageRepository.resetStatus(userId, vehicleId);
                vehicleRepository.resetVehicleStatus(userId, vehicleId);

                UploadUseCase uploader = new UploadUseCase(this, vehicleId);
                // This differs from handleVehicleReUploadAndProcess only in calling
                // enqueueUploadOnly() instead of enqueueUploadAndProcess().
                uploader.enqueueUploadOnly();

                Logger2.debug(logTag, "onVehicleReUpload() - success");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Handler for vehicle re upload and process event
     *
     * @param eventData Event data contains all necessary info
     */
    private void handleVehicleReUploadAndProcess(Map<String, String> eventData) {
        // Identical checks and resets to handleVehicleReUpload, followed by
        // enqueueUploadAndProcess.
        String vehicleId = eventData.get("vehicleId");
        String userId = eventData.get("userId");

        if (vehicleId != null && userId != null) {
            try {
                imageRepository.resetStatus(userId, vehicleId);
                vehicleRepository.resetVehicleStatus(userId, vehicleId);

                UploadUseCase uploader = new UploadUseCase(this, vehicleId);
                uploader.enqueueUploadAndProcess();

                Logger2.debug(logTag, "onVehicleReUploadAndProcess() - success");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Handler for vehicle reset event
     *
     * @param eventData Event data contains all necessary info
     */
    private void handleVehicleReset(Map<String, String> eventData) {
        // Performs only the two resets shared with the re-upload handlers, without queueing any
        // upload.
        String vehicleId = eventData.get("vehicleId");
        String userId = eventData.get("userId");

        if (vehicleId != null && userId != null) {
            try {
                imageRepository.resetStatus(userId, vehicleId);
                vehicleRepository.resetVehicleStatus(userId, vehicleId);

                Logger2.debug(logTag, "onVehicleReset() - success");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Handler for vehicle upload event
     *
     * @param eventData Event data contains all necessary info
     */
    private void handleVehicleUploaded(Map<String, String> eventData) {
        String userId = eventData.get("userId");
        String vehicleId = eventData.get("vehicleId");
        String dmsId = eventData.get("dmsId");
        String status = eventData.get("status");

        // Both the vehicle and the connected DMS must exist for this user, or no notification is
        // shown.
        VehicleEntity vehicle = vehicleRepository.getVehicleForUser(userId, vehicleId);
        DmsEntity dms = dmsRepository.getConnectedDms(userId, dmsId);

        if (vehicle != null && dms != null) {
            // Only 200, 412 and 422 produce a notification. Any other status, or none, is ignored.
            if ("200".equals(status)) {
                showOpenCameraNotification(userId,
                        getString(R.string.vehicles_uploaded_to) + ": " + dms.getName(),
                        String.format("VIN: %s", vehicle.getVin()),
                        vehicleId);
            } else if ("412".equals(status)) {
                showOpenCameraNotification(userId,
                        getString(R.string.error_uploading_images) + ": " + dms.getName(),
                        String.format("VIN: %s\n%s", vehicle.getVin(), getString(R.string.no_images_for_vehicle)),
                        vehicleId);
            } else if ("422".equals(status)) {
                showOpenCameraNotification(userId,
                        getString(R.string.error_uploading_images) + ": " + dms.getName(),
                        String.format("VIN: %s\n%s", vehicle.getVin(), getString(R.string.vehicle_not_exist_on_interface)),
                        vehicleId);
            }
        }
    }

    /**
     * notificationId is the clock-derived request code from the callers. A null pendingIntent is
     * passed through unchanged from handleCreditsLow.
     */
    private void showNotification(String title, String body, int notificationId, PendingIntent pendingIntent) {
        new CompleteSnackbar(this, notificationId, title, body)
                .setContentIntent(pendingIntent)
                .setAutoCancel2(false)
                .setShowWhen(true)
                .setDefaults()
                .show();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // ServiceLocator is set up with this service before any repository is fetched from it. Otherwise
        // messages arriving while the app process is cold would find no repositories.
        ServiceLocator.init2(this);
        // Each handler reads these four fields, so they must be assigned before any message is
        // handled.
        vehicleRepository = ServiceLocator.getInstance().createVehicleRepository();
        dmsRepository = ServiceLocator.getInstance().createDmsRepository();
        imageRepository = ServiceLocator.getInstance().createImageFileRepository();
        importerRepository = ServiceLocator.getInstance().createImporterRepository();
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);

        // Only the data payload is read; any notification payload in the message is not used by
        // this method.
        Map<String, String> data = message.getData();
        if (data != null) {
            logReceivedMessage(data);
        }

        // SyneVik messages are passed to the library and never reach the event dispatch below.
        // The data map is read here even if the null check above failed, so a null map would throw
        // at the event lookup.
        if (SyneVikExt.isSyneVikMessage(message)) {
            SyneVik.showNotification(message);
        } else {
            // An event that is missing, empty or not in the list below is ignored without a log
            // entry beyond the one above.
            String event = data.get("event");
            if (event != null && !event.isEmpty()) {
                if (imageProcessedEvent.equalsIgnoreCase(event)) {
                    handleImageProcessed(data);
                } else if (vehicleProcessedEvent.equalsIgnoreCase(event)) {
                    handleVehicleProcessed(data);
                } else if (vehicleUploadedEvent.equalsIgnoreCase(event)) {
                    handleVehicleUploaded(data);
                } else if (imageProcessingFailedEvent.equalsIgnoreCase(event)) {
                    handleImageProcessingFailed(data);
                } else if (vehicleReUploadAndProcessEvent.equalsIgnoreCase(event)) {
                    handleVehicleReUploadAndProcess(data);
                } else if (vehicleReUploadEvent.equalsIgnoreCase(event)) {
                    handleVehicleReUpload(data);
                } else if (vehicleResetEvent.equalsIgnoreCase(event)) {
                    handleVehicleReset(data);
                } else if (resetAllVehiclesEvent.equals(event)) {
                    resetAllVehicles();
                } else if (sendReportDataEvent.equalsIgnoreCase(event)) {
                    // Passes only the service context; the message data is not used for this
                    // event.
                    ReportUploaderWorker.b(this);
                } else if (creditsLowEvent.equalsIgnoreCase(event)) {
                    handleCreditsLow(data);
                } else if (userSyncEvent.equalsIgnoreCase(event)) {
                    syncAppData();
                } else if (vehicleImagesImportedEvent.equalsIgnoreCase(event)) {
                    handleVehiclesImported(data);
                } else if (imageImportedEvent.equalsIgnoreCase(event)) {
                    handleImageImported(data);
                }
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Logs only that a token arrived, never its value, before calling SubscribeWorker.a with
        // this service.
        super.onNewToken(token);

        Logger2.debug(logTag, "onNewToken()");
        SubscribeWorker.a(this);
    }
}
