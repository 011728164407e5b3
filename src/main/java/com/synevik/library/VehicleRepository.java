/*
 * Connects the Room DAOs and the Retrofit ApiService for vehicles, their presets and their image
 * files. Most network methods run a blocking execute() on the caller's worker thread and map the
 * HTTP outcome to a Resource2 code. Data from the server is written to Room through
 * vehicleDao.insertVehiclesWithFiles, together with a VehiclePresetEntity whose name comes from
 * cameraPresetRepository. Vehicle creation and the deleted-vehicle check move between the disk and
 * network executors: local reads on one, the server call on the other, and the database write back
 * on disk. The processing-status methods count image rows by status and derive the vehicle's
 * status string from that count.
 */
package com.synevik.library;

import android.content.SharedPreferences;
import android.location.Location;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.obmenix.catchapp.db.dao.ImageFileDao;
import com.obmenix.catchapp.db.dao.UserDao;
import com.obmenix.catchapp.db.dao.VehicleDao;
import com.obmenix.catchapp.db.def.ImageStatus;
import com.obmenix.catchapp.db.def.ImportStatus;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.entity.VehiclePresetEntity;
import com.obmenix.catchapp.db.relation.VehicleUncompleted;
import com.obmenix.catchapp.db.relation.VehicleWithFile;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.network.model.ImageModel;
import com.obmenix.catchapp.network.model.user.User;
import com.obmenix.catchapp.network.model.vehicle.BodyType;
import com.obmenix.catchapp.network.model.vehicle.Vehicle;
import com.obmenix.catchapp.network.model.vehicle.VehicleImageParams;
import com.obmenix.catchapp.network.model.vehicle.VehicleInfo;
import com.obmenix.catchapp.network.model.vehicle.VehiclesResponse;
import com.obmenix.catchapp.network.model.vehicle.vin.DecodeInfo;
import com.obmenix.catchapp.network.rest.ApiResponse;
import com.obmenix.catchapp.network.rest.ApiService;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class VehicleRepository {

	/**
	 * Uses the runtime class name, so a subclass logs under its own name.
	 */
	private final String logTag = this.getClass().getName();

	private final AppExecutors appExecutors;
	private final ApiService apiService;
	private final ProfileRepository filterProvider;
	private final SharedPreferences preferences;

	private final VehicleDao vehicleDao;
	private final UserDao userDao;
	private final UserDao2 userManager;
	private final PresetDao2 cameraPresetRepository;
	private final ImageFileDao imageFileDao;
	/**
	 * The same instance is returned by every getPagedVehicles call, so a caller observes one
	 * LiveData across filter changes.
	 */
	private final MediatorLiveData<Listing> mergedResult;
	private final MutableLiveData<Listing> resultLiveData;

	public VehicleRepository(UserDao2 userManager, PresetDao2 cameraPresetRepository,
							 ProfileRepository filterProvider, AppExecutors appExecutors,
							 ApiService apiService, SharedPreferences preferences) {
		this.appExecutors = appExecutors;
		this.apiService = apiService;
		this.preferences = preferences;

		this.userManager = userManager;
		this.cameraPresetRepository = cameraPresetRepository;
		this.filterProvider = filterProvider;
		// The DAOs are taken from the database held by ServiceLocator, not from the constructor,
		// so ServiceLocator must already provide a database at construction time.
		this.vehicleDao = ServiceLocator.getInstance().getDatabase().vehicleDao();
		this.userDao = ServiceLocator.getInstance().getDatabase().userDao();
		this.imageFileDao = ServiceLocator.getInstance().getDatabase().imageFileDao();

		this.resultLiveData = new MutableLiveData<>();

		this.mergedResult = new MediatorLiveData<>();
		// Each Listing posted to resultLiveData is re-posted here, so mergedResult changes every
		// time getPagedVehicles posts a new listing.
		mergedResult.addSource(resultLiveData, mergedResult::postValue);
	}

	@MainThread
	public LiveData<Listing> getPagedVehicles(@Nullable String filter, VehicleBoundaryCallback boundaryCallback) {
		DataSource.Factory<Integer, VehicleWithFile> factory = this.getVehiclesDataSource(filter);

		LiveData<NetworkState<String>> networkState = boundaryCallback.getNetworkState();

		// Initial load, page size and prefetch distance are all 10, so the next page is requested
		// once the user is within 10 items of the loaded end.
		PagedList.Config pagingConfig = new PagedList.Config.Builder()
				.setEnablePlaceholders(true)
				.setInitialLoadSizeHint(10)
				.setPageSize(10)
				.setPrefetchDistance(10)
				.build();

		LiveData<PagedList<VehicleWithFile>> list = new LivePagedListBuilder<>(factory, pagingConfig)
				.setBoundaryCallback(boundaryCallback)
				.build();

		this.resultLiveData.postValue(new Listing(list, networkState));

		return this.mergedResult;
	}

	@WorkerThread
	public List<VehicleEntity> getVehicles(String userId, String[] ids) {
		return vehicleDao.getVehicles(userId, ids);
	}

	@MainThread
	public DataSource.Factory<Integer, VehicleWithFile> getVehiclesDataSource(@Nullable String filter) {
		if (filter != null && !filter.isEmpty()) {
			return vehicleDao.getVehiclesWithFilesDataSource("%" + filter + "%", 1, 3, 5);
		}

		return vehicleDao.getVehiclesWithFilesDataSource(1, 3, 5);
	}

	/**
	 * Loads one page of the user's vehicles from the server into Room, each with its preset, and
	 * gives the number of vehicles the page held.
	 */
	@WorkerThread
	public Resource2<Integer> fetchVehiclesPage(int page, int limit) {
		try {
			// Blocking read of the signed-in user; a null user throws inside the try and ends as
			// the error result.
			UserEntity user = userDao.getUserBlocking();
			Response<VehiclesResponse> response = apiService.getVehicles(user.getId(), page, limit, false).execute();
			// A failed HTTP code, an empty body or a missing results list are all reported the
			// same way as an exception.
			if (!response.isSuccessful() || response.body() == null || response.body().getResults() == null) {
				return Resource2.error(StatusCode.ERROR_LOADING_VEHICLES);
			}
			List<VehicleEntity> entities = new ArrayList<>();
			List<VehiclePresetEntity> presets = new ArrayList<>();
			for (Vehicle vehicle : response.body().getResults()) {
				VehicleEntity entity = new VehicleEntity(vehicle);
				VehicleInfo info = vehicle.getVehicleInfo();
				// The preset is looked up by user, preset id and profile id; when nothing matches,
				// the name stored is the empty string.
				CameraPresetEntity preset = cameraPresetRepository.getPresetById(user.getId(), info.getPresetId(), info.getProfileId());
				entities.add(entity);
				// Vehicles without a preset id are stored without a preset row.
				if (info.getPresetId() != null) {
					presets.add(new VehiclePresetEntity(user.getId(), entity.getId(), info.getPresetId(), preset != null ? preset.getName() : ""));
				}
			}
			// Vehicles and presets for the whole page are written in a single DAO call.
			vehicleDao.insertVehiclesWithFiles(user.getId(), entities, presets);
			// The value is the number of vehicles on the page, so a page of 7 gives success(7).
			return Resource2.success(entities.size());
		} catch (Exception e) {
			Logger2.error(logTag, "fetchVehiclesPage() - error: " + e.getMessage());
			return Resource2.error(StatusCode.ERROR_LOADING_VEHICLES);
		}
	}

	@WorkerThread
	public Resource2<Integer> processImage2(String userId, String vin, String externalId, String dmsId, int angle, boolean isCropped) {
		try {
			ImageFileEntity image = getImageFile(userId, vin, externalId, dmsId, angle);

			if (image.getImageId() == null || image.getImageId().isEmpty()) {
				return Resource2.error(7);
			}

			Response<ResponseBody> response = apiService.processImage(userId, image.getImageId(), isCropped).execute();

			// The body is never read; closing it releases the underlying connection.
			if (response.body() != null) {
				response.body().close();
			}

			// A 422 counts as success, the same as a 200.
			if (response.code() == 200 || response.code() == 422) {
				return Resource2.success(0);
			} else {
				return Resource2.error(7);
			}

		} catch (Exception e) {
			Logger2.debug(logTag, "processImage() - error: " + e.getMessage());
			return Resource2.error(7);
		}
	}

	@WorkerThread
	public Resource2<Integer> processVehicle2(String userId, String vin, boolean isCropped) {
		try {
			Response<ResponseBody> response = apiService.processVehicle(userId, vin, isCropped).execute();

			if (response.body() != null) {
				response.body().close();
			}

			if (response.code() == 200 || response.code() == 422) {
				return Resource2.success(0);
			} else if (response.code() == 400) {
				return Resource2.error(400);
			}
		} catch (Exception e) {
			Logger2.error(logTag, "processVehicle() - error: " + e.getMessage());
		}
		return Resource2.error(8);
	}

	/**
	 * Blocked images are reset before blocked vehicles.
	 */
	public void resetBlockedItems() {
		imageFileDao.resetBlockedImages();
		vehicleDao.resetBlockedVehicles();
	}

	@WorkerThread
	public void resetVehicleStatus(String userId, String id) {
		// Returns the vehicle to "unprocessed" with a processing count of 0.
		vehicleDao.resetStatus(userId, id, "unprocessed", 0);
	}

	@WorkerThread
	public List<String> markUploading(List<String> vehicleIds, boolean isInMobileNetwork) {
		return vehicleDao.setUploadingStatus(vehicleIds, isInMobileNetwork);
	}

	@WorkerThread
	public void updateImportStatus(String userId, @ImportStatus.ImportStatusDef String status) {
		vehicleDao.updateImportStatus(userId, status);
	}

	@WorkerThread
	public Response<Vehicle> updateVehicleOnServer(VehicleEntity vehicleEntity, Map<String, Object> params) throws IOException {
		Response<Vehicle> response = apiService.updateVehicle(vehicleEntity.getUserId(), vehicleEntity.getId(), params)
				.execute();

		if (response.isSuccessful() && response.body() != null) {
			Vehicle vehicle = response.body();
			VehicleInfo vehicleInfo = vehicle.getVehicleInfo();
			VehicleEntity newVehicleEntity = new VehicleEntity(vehicle);
			CameraPresetEntity presetEntity = cameraPresetRepository.getPresetById(newVehicleEntity.getUserId(),
					vehicleInfo.getPresetId(), vehicleInfo.getProfileId());
			VehiclePresetEntity vehiclePresetEntity = new VehiclePresetEntity(newVehicleEntity.getUserId(),
					newVehicleEntity.getId(), vehicleInfo.getPresetId(), presetEntity != null ? presetEntity.getName() : "");

			vehicleDao.insertVehiclesWithFiles(newVehicleEntity.getUserId(), Collections.singletonList(newVehicleEntity),
					Collections.singletonList(vehiclePresetEntity));
		}

		return response;
	}

	@WorkerThread
	public void updateVehicle(VehicleEntity vehicle) {
		vehicleDao.updateVehicle(vehicle);
	}

	@WorkerThread
	public int refreshVehicleStatus(String userId, String vehicleId, String locationId) {
		VehicleEntity vehicle = vehicleDao.getVehicle(vehicleId);

		if (vehicle != null) {
			List<ImageFileEntity> images = imageFileDao
					.getByStatus(userId,
							new int[]{3}, vehicleId, locationId);

			int count = images != null ? images.size() : 0;

			vehicle.setCurrentProcessingCount(count);
			vehicle.setStatus(count == 0
					? "completed"
					: "processing");

			vehicleDao.insertNewVehicle(vehicle);
		}

		return vehicle != null ? vehicle.getCurrentProcessingCount() : 0;
	}

	@WorkerThread
	public synchronized int updateProcessingStatus(String userId, String vehicleId, String locationId, @Nullable String feId, @Nullable Integer pos, boolean isSuccess) {
		List<ImageFileEntity> images;
		int count = 0;
		if (isSuccess) {
			// getVehicleImageFiles takes the vehicle and its preset, here locationId.
			images = this.getVehicleImageFiles(vehicleId, locationId);
			// On success the count is every image of the vehicle for this location, counted before
			// the update call with status 3 and the set {6, 4, 5, 8}.
			if (images != null) {
				count = images.size();
			}
			imageFileDao.update(userId, vehicleId, 3, new int[]{6, 4, 5, 8});
		} else {
			// On failure, images in these statuses are counted, limited to one feId and position
			// only when both are given, and then updated with value 1. The count is taken before
			// the update.
			int[] statuses = new int[]{0, 1, 2, 3, 4, 8};
			if (feId != null && pos != null) {
				images = this.getImageFilesByStatus(userId, statuses, vehicleId, locationId, feId, pos);
				imageFileDao.update(userId, vehicleId, locationId, feId, pos, statuses, 1);
			} else {
				images = this.getImageFilesByStatus(userId, statuses, vehicleId, locationId, null, null);
				imageFileDao.update(userId, vehicleId, locationId, 1, statuses);
			}
			if (images != null) {
				count = images.size();
			}
		}

		// Success always gives "pending". A failure gives "pending" if any images matched,
		// otherwise "unprocessed". For example, a failure matching 3 images gives "pending" and
		// returns 3, and one matching none gives "unprocessed" and returns 0.
		vehicleDao.updateVehicleStatus(vehicleId, isSuccess || count != 0
						? "pending"
						: "unprocessed", count);

		return count;
	}

	@WorkerThread
	public void updateVehicleStatus(String vehicleId, int processingCount) {
		// Any count above zero gives "pending"; zero or a negative count gives "unprocessed".
		vehicleDao.updateVehicleStatus(vehicleId, processingCount > 0
						? "pending"
						: "unprocessed",
				processingCount);
	}

	@WorkerThread
	public Resource2<ImageModel> createAndUploadImage2(String userId,
													   String vehicleId,
													   VehicleImageParams params,
													   File file) throws IOException {

		Logger2.debug(logTag, "createAndUploadImage()");

		RequestBody requestFile = RequestBody.create(file, MediaType.get("image/*"));
		MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

		RequestBody presetId = RequestBody.create(params.getPresetTargetId(), MultipartBody.FORM);
		RequestBody imageFileName = RequestBody.create(params.getName(), MultipartBody.FORM);

		Response<ImageModel> response = apiService.createAndUploadVehicleImage(userId, vehicleId, presetId,
				imageFileName, filePart).execute();

		if (response.isSuccessful()) {
			Logger2.debug(logTag, response.body() != null ? response.body().toString() : "");
			return Resource2.success(response.body());
		} else {
			Logger2.error(logTag, "addImageFile() - error: " + response.message());
			return Resource2.error(1);
		}

	}

	public ImageFileEntity getImageFile(String userId, String vehicleId, String locationId, @Nullable String feId, int position) {
		return imageFileDao.getImageFile(userId, vehicleId, locationId, feId, position);
	}

	@WorkerThread
	public List<ImageFileEntity> getVehicleImageFiles(String vehicleId, String presetId) {
		return imageFileDao.getVehicleImages(vehicleId, presetId);
	}

	@WorkerThread
	public List<ImageFileEntity> getImageFilesByStatus(String userId, @ImageStatus.ImageStatusDef int[] status,
													   String vehicleId, String locationId,
													   @Nullable String feId, @Nullable Integer position) {
		return feId != null && position != null
				? imageFileDao.getByStatus(userId, status, vehicleId, feId, locationId, position)
				: imageFileDao.getByStatus(userId, status, vehicleId, locationId);
	}

	public List<VehicleUncompleted> getNotCompletedVehicles(List<String> vehicleIds) {
		return vehicleDao.getNotCompletedVehicles(vehicleIds);
	}

	@WorkerThread
	public VehicleEntity getVehicleById(String id) {
		return vehicleDao.getVehicle(id);
	}

	@WorkerThread
	public VehicleEntity getVehicleForUser(String userId, String vehicleId) {
		return vehicleDao.getVehicle(userId, vehicleId);
	}

	@WorkerThread
	public VehicleEntity fetchVehicleFromServer(String userId, String vin) {
		try {
			Response<Vehicle> vehicleResponse = apiService.getVehicle(userId, vin).execute();

			if (vehicleResponse.isSuccessful() && vehicleResponse.body() != null) {
				return new VehicleEntity(vehicleResponse.body());
			}
		} catch (Exception e) {
			Logger2.error(logTag, "getVehicleFromServer() - error: " + e.getMessage());
		}
		return null;
	}

	@WorkerThread
	public Resource2<List<ImageModel>> getVehicleImagesFromServer(String vehicleId) throws IOException {
		Logger2.debug(logTag, "getVehicleImages()");

		UserEntity user = userDao.getUserBlocking();

		Response<List<ImageModel>> response = apiService.getVehicleImages(user.getId(), vehicleId).execute();

		if (response.isSuccessful()) {
			return Resource2.success(response.body());
		} else {
			Logger2.error(logTag, "getVehicleImages() - error:" + response.message());
		}

		return Resource2.error(1);
	}

	@MainThread
	public LiveData<VehicleWithFile> getVehicleLiveData(String userId, String vin) {
		return vehicleDao.getVehicleLiveData(userId, vin, 1, 3, 5);
	}

	public LiveData<VehiclePresetEntity> getVehiclePresetLiveData(String userId, String vehicleId) {
		return vehicleDao.getVehiclePresetLiveData(userId, vehicleId);
	}

	@WorkerThread
	public Resource2<VehicleEntity> fetchVehicleResult(String userId, String vin) {
		try {
			Response<Vehicle> response = apiService.getVehicle(userId, vin).execute();

			if (response.isSuccessful()) {
				if (response.body() != null) {
					return Resource2.success(new VehicleEntity(response.body()));
				} else {
					return Resource2.success(null);
				}
			}

			if (response.code() == 404) {
				return Resource2.success(null);
			}

		} catch (Exception e) {
			Logger2.error(logTag, "getVehicleFromServer() - error: " + e.getMessage());
		}
		return Resource2.error(18);
	}

	@MainThread
	public void createVehicle2(VehicleInfo vehicleInfo, @Nullable String profileId,
							   @Nullable Location location, @Nullable Callback2<VehicleInfo> callback) {
		Logger2.debug(logTag, "createVehicle()");

		appExecutors.getDiskIO().execute(() -> createVehicleInBackground(vehicleInfo, location, profileId, callback));
	}

	public ApiResponse<DecodeInfo> decodeVin(String userId, String vin) throws IOException {
		// Only a 17-character value is sent; null or any other length returns code 35 without a
		// request, so a 16-character VIN gives 35.
		if (vin == null || vin.length() != 17) {
			return ApiResponse.create(35);
		}

		Map<String, String> params = new HashMap<>();
		params.put("vin", vin);

		Response<DecodeInfo> response = apiService.vinDecode(userId, params).execute();

		return ApiResponse.create(response);
	}

	@WorkerThread
	public int deleteVehicleImages2(String id, List<String> imageIds) {
		if (imageIds != null && !imageIds.isEmpty()) {
			Map<String, List<String>> params = new HashMap<>();
			params.put("imageIds", imageIds);

			Response<ResponseBody> response = null;

			try {
				UserEntity user = userDao.getUserBlocking();
				response = apiService.deleteVehicleImages(user.getId(), id, params).execute();

				if (response.isSuccessful()) {
					return 0;
				} else {
					return 10;
				}
			} catch (IOException e) {
				Logger2.error(logTag, "deleteVehicleImages() - error: " + e.getMessage());
			} finally {
				// The body is closed in every path that received a response, including the early
				// returns.
				if (response != null && response.body() != null) {
					response.body().close();
				}
			}
			return 10;
		}

		return 0;
	}

	@WorkerThread
	public void deleteVehicle(String userId, String id) {
		// Removes only the local rows; nothing is sent to the server.
		vehicleDao.deleteVehiclesWithFiles(userId, Collections.singletonList(id));
	}

	@WorkerThread
	public Resource2<List<VehicleEntity>> deleteVehiclesOnServer(HashMap<String, VehicleEntity> vehiclesToDeleteMap) {
		try {
			UserEntity userEntity = userDao.getUserBlocking();
			File rootDir = ServiceLocator.getInstance().getPicturesDirectory();
			List<VehicleEntity> entities = new ArrayList<>();
			List<String> ids = new ArrayList<>();

			vehiclesToDeleteMap.entrySet()
					.iterator()
					.forEachRemaining(entry -> collectVehicle(ids, entities, entry));

			Map<String, List<String>> params = new HashMap<>();
			params.put("vehicleIds", ids);

			Response<Map<String, List<String>>> response = apiService.deleteVehicle(
					userEntity.getId(), params).execute();

			if (response.code() >= 200 && response.code() <= 299 || response.code() == 404) {
				// With no body, or no "deleted" key, nothing is removed and every entity is
				// returned.
				List<String> deletedIds = response.body() != null ? response.body().get("deleted") : new ArrayList<>();
				if (deletedIds != null) {
					deletedIds.forEach(id -> deleteVehicleFiles(rootDir, userEntity.getId(), id));

					vehicleDao.deleteVehiclesWithFiles(userEntity.getId(), deletedIds);

					// Walks backwards so that removing by index does not shift entries not yet
					// visited.
					for (int i = entities.size() - 1; i >= 0; i--) {
						VehicleEntity entity = entities.get(i);
						if (deletedIds.contains(entity.getId())) {
							entities.remove(i);
						}
					}
				}
			}

			return Resource2.success(entities);
		} catch (Exception e) {
			Logger2.error(logTag, "deleteVehicles() - error: " + e.getMessage());
		}
		return Resource2.error(6);
	}

	/**
	 * Skips null entries and null values, so ids and vehicles stay the same length and in the same
	 * order.
	 */
	private static void collectVehicle(List<String> ids, List<VehicleEntity> vehicles, Map.Entry<String, VehicleEntity> entry) {
		if (entry != null && entry.getValue() != null) {
			ids.add(entry.getValue().getId());
			vehicles.add(entry.getValue());
		}
	}

	@MainThread
	public void checkDeletedVehicles() {
		// Runs the check on the network executor so the blocking calls and the sleep stay off the
		// main thread.
		appExecutors.getNetworkIO().execute(this::deleteVehiclesDeletedOnServer2);
	}

	/**
	 * Asks the server which vehicles were deleted since the last check and removes them locally.
	 * It returns early, with no request, when there are no local vehicles.
	 */
	private void deleteVehiclesDeletedOnServer2() {
		try {
			Calendar calendar = Calendar.getInstance();
			// Only the hour and minute are zeroed; seconds and milliseconds keep their current
			// values. This time is the default when no timestamp was ever stored.
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);

			// The server expects this pattern in UTC, for example "yyyy-MM-dd'T'HH:mm:ss" with no
			// zone suffix.
			final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

			TimeUnit.SECONDS.sleep(2L);

			UserEntity userEntity = userDao.getUserBlocking();
			Date date = vehicleDao.getMinCreatedDate();
			if (date == null) {
				return;
			}

			long vehiclesLastCheckedDate = preferences.getLong("lastCheckedDeleteVehiclesTimestamp", calendar.getTimeInMillis());
			// A stored value of 0 falls back to the creation date of the oldest local vehicle.
			String lastCheckedDate = sdf.format(new Date(vehiclesLastCheckedDate == 0 ? date.getTime() : vehiclesLastCheckedDate));
			Response<List<String>> response = apiService.getDeletedVehicles(userEntity.getId(), lastCheckedDate).execute();

			Logger2.info(logTag, "lastCheckedDate: " + lastCheckedDate);

			if (response.isSuccessful()) {
				if (response.body() != null && !response.body().isEmpty()) {
					// Rows are deleted on the disk executor. The timestamp below is saved without
					// waiting for that delete to finish.
					appExecutors.getDiskIO().execute(() -> deleteVehiclesFromResponse(userEntity, response));
				}
				// Any successful response moves the checkpoint to now, so the next check asks only
				// for later deletions. A failed response keeps the old checkpoint, so the same
				// window is asked again.
				preferences.edit().putLong("lastCheckedDeleteVehiclesTimestamp",
						System.currentTimeMillis()).apply();
				Logger2.debug(logTag, "deleteVehiclesDeletedOnServer() - finished");
			}

		} catch (IOException | InterruptedException e) {
			Logger2.error(logTag, "deleteVehiclesDeletedOnServer() - error: " + e.getMessage());
		}
	}

	private void createVehicleInBackground(VehicleInfo vehicleInfo, Location location,
										   @Nullable String profileId, Callback2<VehicleInfo> callback) {
		try {
			final UserEntity userEntity = userManager.getCurrentUser();
			final User user = userManager.getUser(userEntity.getId());
			final List<String> vehicleBodyTypeIds = filterProvider.getFilters();

			appExecutors.getNetworkIO().execute(() -> createVehicleOnServer(vehicleInfo, vehicleBodyTypeIds, userEntity,
					location, profileId, user, callback));

		} catch (Exception e) {
			if (callback != null) {
				callback.onResult(Resource2.failure(e.getMessage()));
			}
		}
	}

	private void createVehicleOnServer(VehicleInfo vehicleInfo, List<String> vehicleBodyTypes,
									   UserEntity userEntity, Location location, @Nullable String profileId,
									   User user, Callback2<VehicleInfo> callback) {
		try {
			final MediaType mediaType = MultipartBody.FORM;
			final RequestBody vin = RequestBody.create(vehicleInfo.getVin(), mediaType);
			RequestBody externalId = null;
			RequestBody dmsId = null;

			// External id and DMS id are sent only when exactly one filter is set; otherwise those
			// parts stay null.
			if (vehicleBodyTypes != null && vehicleBodyTypes.size() == 1) {
				if (vehicleInfo.getExternalId() != null) {
					externalId = RequestBody.create(vehicleInfo.getExternalId(), mediaType);
				}
				if (vehicleInfo.getDmsId() != null) {
					dmsId = RequestBody.create(vehicleInfo.getDmsId(), mediaType);
				}
			}

			RequestBody vehicleBodyTypeId = null;
			if (vehicleInfo.getVehicleBodyTypeId() != null && !vehicleInfo.getVehicleBodyTypeId().isEmpty()) {
				vehicleBodyTypeId = vehicleInfo.getVehicleBodyTypeId() != null
						? RequestBody.create(vehicleInfo.getVehicleBodyTypeId(), mediaType)
						: null;
			}

			RequestBody geoLatitude = null;
			RequestBody geoLongitude = null;

			// Coordinates are sent only when the user has geolocation enabled and a location was
			// supplied.
			if (userEntity.isGeoLocationEnabled() && location != null) {
				geoLatitude = RequestBody.create(String.valueOf(location.getLatitude()), mediaType);
				geoLongitude = RequestBody.create(String.valueOf(location.getLongitude()), mediaType);
			}

			MultipartBody.Part imageBody = null;
			if (profileId != null) {
				// profileId is used as a file path. The image is attached only if that file
				// exists, otherwise the part stays null.
				File file = new File(profileId);
				if (file.exists()) {
					RequestBody image = RequestBody.create(file, MediaType.get("image/*"));
					imageBody = MultipartBody.Part.createFormData("files", file.getName(), image);
				}
			}

			Response<VehicleInfo> response = apiService.createVehicle(user.getId(), vin, externalId, dmsId,
					vehicleBodyTypeId, geoLatitude, geoLongitude, imageBody).execute();

			// A 2xx response with an empty body does not enter this branch. It falls to the last
			// branch and gives error(200).
			if (response.isSuccessful() && response.body() != null) {
				vehicleInfo = response.body();
				VehicleEntity vehicleEntity = new VehicleEntity(user.getId(), vehicleInfo);
				CameraPresetEntity presetEntity = cameraPresetRepository.getPresetById(user.getId(),
						vehicleInfo.getPresetId(), vehicleInfo.getProfileId());
				VehiclePresetEntity vehiclePresetEntity = new VehiclePresetEntity(user.getId(),
						vehicleEntity.getId(), vehicleInfo.getPresetId(), presetEntity != null ? presetEntity.getName() : "");

				// The lambda needs an effectively final copy, because vehicleInfo was reassigned
				// above.
				VehicleInfo finalVehicleInfo = vehicleInfo;
				appExecutors.getDiskIO().execute(() -> saveVehicleWithPreset(user, vehicleEntity, vehiclePresetEntity, callback, finalVehicleInfo));

			} else if (response.code() == 403) {
				if (callback != null) {
					callback.onResult(Resource2.error(21));
				}

			} else {
				if (callback != null) {
					callback.onResult(Resource2.error(response.code()));
				}
			}

		} catch (Exception e) {
			if (callback != null) {
				callback.onResult(Resource2.failure(e.getMessage()));
			}
		}
	}

	private void saveVehicleWithPreset(User user, VehicleEntity vehicleEntity,
									   VehiclePresetEntity vehiclePresetEntity,
									   Callback2<VehicleInfo> callback, VehicleInfo vehicleInfo) {
		// The row is written before the callback runs, so a listener that reads the database sees
		// the new vehicle.
		vehicleDao.insertVehiclesWithFiles(user.getId(), Collections.singletonList(vehicleEntity),
				Collections.singletonList(vehiclePresetEntity));
		if (callback != null) {
			callback.onResult(Resource2.success(vehicleInfo));
		}
	}

	/**
	 * Called for each vehicle the server confirmed as deleted, before its rows are removed.
	 */
	private static void deleteVehicleFiles(File rootDir, String userId, String id) {
		// Deletes the vehicle's folder rootDir/userId/id.
		File file = new File(rootDir, userId + File.separator + id);
		FileHelper.delete(file);
	}

	private void deleteVehiclesFromResponse(UserEntity userEntity, Response<List<String>> response) {
		// The caller only schedules this when the body is non-empty.
		vehicleDao.deleteVehicles(userEntity.getId(), response.body());
	}


	public Response<List<BodyType>> getBodyTypes() throws IOException {
		// Returns the raw response for the caller to inspect; an IOException propagates.
		return apiService.getBodyTypes().execute();
	}
}
