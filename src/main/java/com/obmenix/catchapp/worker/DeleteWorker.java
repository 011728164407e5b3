/*
 * Runs deletions in the background, chosen by the integer deleteType in the work input. Type 2
 * deletes one image of one vehicle through the vehicle repository. Type 0 looks up the current
 * user's vehicles by the given ids and deletes them on the server. enqueueDelete builds only type
 * 2 requests and requires a network connection. Every run reports success, even after an error, so
 * a failed deletion is logged but never retried.
 */
package com.obmenix.catchapp.worker;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.UserDao2;
import com.synevik.library.VehicleRepository;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DeleteWorker extends Worker {

    private final String tag = getClass().getName();
    private final VehicleRepository vehicleDao;
    private final UserDao2 session;

    public DeleteWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ServiceLocator.init2(context);
        vehicleDao = ServiceLocator.getInstance().createVehicleRepository();
        session = ServiceLocator.getInstance().getDataRepository();
    }


    /**
     * Enqueue delete vehicle images
     */
    public static void enqueueDelete(Context context, String vehicleId, String imageId) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data input = new Data.Builder()
                .putString("vehicleId", vehicleId)
                .putString("imageId", imageId)
                .putInt("deleteType", 2)
                .build();

        OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(DeleteWorker.class);
        if (Build.VERSION.SDK_INT >= 31) {
            workBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }

        OneTimeWorkRequest workRequest = workBuilder
                .setConstraints(constraints)
                .setInputData(input)
                .build();

        WorkManager.getInstance(context).enqueue(workRequest);
    }


    /**
     * Returns early on null or empty ids or when no stored vehicle matches. The found vehicles are
     * keyed by id before the server call, so if an id appears twice, the later entity replaces the
     * earlier one.
     */
    private void deleteVehicles(String userId, String[] vehicleIds) {
        if (vehicleIds == null || vehicleIds.length == 0) {
            return;
        }

        List<VehicleEntity> vehicles = vehicleDao.getVehicles(userId, vehicleIds);
        if (vehicles == null || vehicles.size() == 0) {
            return;
        }

        HashMap<String, VehicleEntity> vehicleMap = new HashMap<>();
        for (VehicleEntity item : vehicles) {
            vehicleMap.put(item.getId(), item);
        }

        vehicleDao.deleteVehiclesOnServer(vehicleMap);
    }


    @NonNull
    @Override
    public Result doWork() {
        try {
            // A request without deleteType reads 0 and takes the vehicle-deletion branch.
            int deleteType = getInputData().getInt("deleteType", 0);
            switch (deleteType) {
                case 0: {
                    String[] vehicleIds = getInputData().getStringArray("vehicleIds");
                    UserEntity host = session.getCurrentUser();
                    // A null current user throws here, and the catch below absorbs the exception.
                    deleteVehicles(host.getId(), vehicleIds);
                    break;
                }

                case 2: {
                    String vehicleId = getInputData().getString("vehicleId");
                    String imageId = getInputData().getString("imageId");
                    // The repository takes a list, so the single image id is wrapped in a
                    // one-element list.
                    List<String> idList = Collections.singletonList(imageId);
                    vehicleDao.deleteVehicleImages2(vehicleId, idList);
                    break;
                }

                // Unknown types do nothing and still report success.
                default:
                    break;
            }

            Logger2.debug(tag, "doWork() - result.success()");
        } catch (Exception ex) {
            Logger2.error(tag, "doWork() - error: " + ex.getMessage());
        }

        // Returned on every path, including after an exception.
        return Result.success();
    }
}
