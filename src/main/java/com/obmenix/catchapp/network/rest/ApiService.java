/*
 * Declares the app's REST endpoints as a Retrofit interface. Each method maps to one HTTP verb and
 * route, and its arguments fill path segments, query parameters, headers, multipart parts or a
 * JSON body. Most routes are scoped by a user id, and a few by a vehicle, client or device id.
 * They cover login, vehicles and their images, user settings, frames, collages, presets, DMS
 * connections, importers and license plates. Many routes appear twice: once returning a Call that
 * the caller runs with execute or enqueue, and once returning LiveData wrapping an ApiResponse. A
 * ResponseBody return leaves the reply unparsed, and the caller must close it.
 */
package com.obmenix.catchapp.network.rest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.obmenix.catchapp.db.def.UserFileType;
import com.obmenix.catchapp.network.model.Background;
import com.obmenix.catchapp.network.model.FileModel;
import com.obmenix.catchapp.network.model.ImageModel;
import com.obmenix.catchapp.network.model.LoginCredentials;
import com.obmenix.catchapp.network.model.LoginResponse;
import com.obmenix.catchapp.network.model.collage.Collage;
import com.obmenix.catchapp.network.model.collage.CollagePreset;
import com.obmenix.catchapp.network.model.collage.CollageRequestParams;
import com.obmenix.catchapp.network.model.device.Device;
import com.obmenix.catchapp.network.model.device.DeviceResponse;
import com.obmenix.catchapp.network.model.dms.Dms;
import com.obmenix.catchapp.network.model.dms.DmsConnectParams;
import com.obmenix.catchapp.network.model.dms.DmsLocation;
import com.obmenix.catchapp.network.model.dms.DmsRequestParams;
import com.obmenix.catchapp.network.model.dms.DmsVehicleInfo;
import com.obmenix.catchapp.network.model.dms.UserDms;
import com.obmenix.catchapp.network.model.feature.ProcessingFeature;
import com.obmenix.catchapp.network.model.frame.ActivateTargetFrameParams;
import com.obmenix.catchapp.network.model.frame.AssignFrameParams;
import com.obmenix.catchapp.network.model.frame.Frame;
import com.obmenix.catchapp.network.model.importer.ImportImagesResponse;
import com.obmenix.catchapp.network.model.importer.Importer;
import com.obmenix.catchapp.network.model.importer.ImporterConnectParams;
import com.obmenix.catchapp.network.model.importer.UserImporter;
import com.obmenix.catchapp.network.model.plate.LicensePlate;
import com.obmenix.catchapp.network.model.preset.Preset;
import com.obmenix.catchapp.network.model.preset.Target;
import com.obmenix.catchapp.network.model.profile.Profile;
import com.obmenix.catchapp.network.model.user.User;
import com.obmenix.catchapp.network.model.user.UserSettings;
import com.obmenix.catchapp.network.model.vehicle.BodyType;
import com.obmenix.catchapp.network.model.vehicle.NewVehicleCount;
import com.obmenix.catchapp.network.model.vehicle.Vehicle;
import com.obmenix.catchapp.network.model.vehicle.VehicleInfo;
import com.obmenix.catchapp.network.model.vehicle.VehiclesResponse;
import com.obmenix.catchapp.network.model.vehicle.details.DetailsResponse;
import com.obmenix.catchapp.network.model.vehicle.vin.DecodeInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime from these annotations. A method returning Call
 * sends nothing until that Call is executed or enqueued, and a Call can run only once unless it is
 * cloned.
 */
public interface ApiService {

    String BASIC_AUTHORIZATION = "Basic-Auth";
    String NO_AUTHENTICATION = "No-Authentication";
    String EXTENDED_TIMEOUT_SECONDS = "Extended-Timeout";

    /* Login */

    @Headers({NO_AUTHENTICATION + ":true", EXTENDED_TIMEOUT_SECONDS + ":5"})
    @POST("v1/login")
    Call<LoginResponse> login(@Body LoginCredentials credentials);

    /* Vehicles */

    @GET("v1/users/{userId}/vehicles")
    Call<VehiclesResponse> getVehicles(@Path("userId") String userId,
                                       @Header("page") int page,
                                       @Header("limit") int countPerPage,
                                       @Query("exact") boolean exact,
                                       @Query("vin[]") String... vin);

    /**
     * Fetches one vehicle by user id and vehicle id, with both ids substituted into the path, and
     * parses the reply into Vehicle.
     */
    @GET("v1/users/{userId}/vehicles/{vehicleId}")
    Call<Vehicle> getVehicle(@Path("userId") String userId,
                             @Path("vehicleId") String vehicleId);

    @Multipart
    @POST("v1/users/{userId}/vehicles")
    Call<VehicleInfo> createVehicle(@Path("userId") String userId,
                                    @Part("vin") @NonNull RequestBody vin,
                                    @Part("externalId") @Nullable RequestBody externalId,
                                    @Part("dmsId") @Nullable RequestBody dmsId,
                                    @Part("vehicleBodyTypeId") @Nullable RequestBody vehicleBodyTypeId,
                                    @Part("lat") @Nullable RequestBody lat,
                                    @Part("lng") @Nullable RequestBody lng,
                                    @Part @Nullable MultipartBody.Part qcImage);

    @HTTP(method = "DELETE", path = "v1/users/{userId}/vehicles", hasBody = true)
    Call<Map<String, List<String>>> deleteVehicle(@Path("userId") String userId,
                                                  @Body Map<String, List<String>> vehicleIds);

    /**
     * Only the keys the caller puts into the map are sent in the PATCH body. Each value must be a
     * type the configured converter can serialize.
     */
    @PATCH("v1/users/{userId}/vehicles/{vehicleId}")
    Call<Vehicle> updateVehicle(@Path("userId") String userId,
                                @Path("vehicleId") String vehicleId,
                                @Body Map<String, Object> update);

    /**
     * Sends the VIN inside a string map built by the caller, so the key name is not fixed here.
     * The decoded result is parsed into DecodeInfo.
     */
    @POST("v1/users/{userId}/vin-decode")
    Call<DecodeInfo> vinDecode(@Path("userId") String userId,
                               @Body Map<String, String> vin);

    /**
     * The timestamp goes into the path as text rather than as a query parameter, so its format is
     * whatever string the caller passes. The reply is a plain list of strings.
     */
    @GET("v1/users/{userId}/deleted-vehicles/{timestamp}")
    Call<List<String>> getDeletedVehicles(@Path("userId") String userId,
                                          @Path("timestamp") String lastTimestamp);

    /**
     * This is the v2 route. Its response is read as ResponseBody rather than a parsed model.
     */
    @PATCH("v2/users/{userId}/vehicles/{vehicleId}/collage")
    Call<ResponseBody> createCollage(@Path("userId") String userId,
                            @Path("vehicleId") String vehicleId);

    /**
     * The only vehicle route in this interface without a user segment; it is addressed by vehicle
     * id alone.
     */
    @GET("v1/vehicles/{vehicleId}/details")
    Call<DetailsResponse> getVehicleDetails(@Path("vehicleId") String vehicleId);

    /* Vehicle Images */

    @GET("v1/users/{userId}/vehicles/{vehicleId}/images")
    Call<List<ImageModel>> getVehicleImages(@Path("userId") String userId,
                                            @Path("vehicleId") String vehicleId);

    /**
     * Uploads an image as multipart, with presetTargetId and fileName as text parts and the image
     * as an unnamed MultipartBody.Part. The request also carries TEST_UPLOAD_IMAGE: true and
     * Extended-Timeout: 300.
     */
    @Multipart
    @POST("v1/users/{userId}/vehicles/{vehicleId}/images")
    @Headers({"TEST_UPLOAD_IMAGE:true",
            EXTENDED_TIMEOUT_SECONDS + ":300"})
    Call<ImageModel> createAndUploadVehicleImage(@Path("userId") String userId,
                                                 @Path("vehicleId") String vehicleId,
                                                 @Part("presetTargetId") RequestBody presetTargetId,
                                                 @Part("fileName") RequestBody fileName,
                                                 @Part MultipartBody.Part image);

    /**
     * Uses the same DELETE-with-body pattern as deleteVehicle, but scoped to one vehicle. The
     * reply is raw, so the caller must close the ResponseBody.
     */
    @HTTP(method = "DELETE", path = "v1/users/{userId}/vehicles/{vehicleId}/images", hasBody = true)
    Call<ResponseBody> deleteVehicleImages(@Path("userId") String userId,
                                  @Path("vehicleId") String vehicleId,
                                  @Body Map<String, List<String>> imageIds);

    /* Users */

    @GET("v1/users/{userId}")
    Call<User> getUser(@Path("userId") String userId);

    /**
     * Uses the same route as getUser, and only the return type differs. Retrofit's built-in
     * adapters produce Call, so this LiveData of ApiResponse form depends on a matching call
     * adapter factory being registered on the Retrofit instance.
     */
    @GET("v1/users/{userId}")
    LiveData<ApiResponse<User>> getUserLiveData(@Path("userId") String userId);

    /* User Settings */

    @PATCH("v1/users/{userId}/settings")
    Call<UserSettings> patchUserSettings(@Path("userId") String userId,
                                         @Query("profileId") String profileId,
                                         @Body UserSettings settings);

    /* Profiles */

    @GET("v1/users/{userId}/profiles")
    Call<List<Profile>> getProfiles(@Path("userId") String userId);

    /**
     * LiveData twin of getProfiles, on the same route and needing the same LiveData call adapter.
     */
    @GET("v1/users/{userId}/profiles")
    LiveData<ApiResponse<List<Profile>>> getProfilesLiveData(@Path("userId") String userId);

    /* User settings Background */

    @GET("v1/users/{userId}/backgrounds")
    Call<List<Background>> getUserBackgrounds(@Path("userId") String userId);

    /**
     * LiveData twin of getUserBackgrounds, on the same route.
     */
    @GET("v1/users/{userId}/backgrounds")
    LiveData<ApiResponse<List<Background>>> getUserBackgroundsLiveData(@Path("userId") String userId);

    /* User files */

    @GET("v1/users/{userId}/files")
    Call<List<FileModel>> getUserFiles(@Path("userId") String userId,
                                       @Query("type") @UserFileType.UserFileTypeDef String type);

    /**
     * LiveData twin of getUserFiles, sending the same type query parameter.
     */
    @GET("v1/users/{userId}/files")
    LiveData<ApiResponse<List<FileModel>>> getUserFilesLiveData(@Path("userId") String userId,
                                                                @Query("type") @UserFileType.UserFileTypeDef String type);

    /* Frames */

    @GET("v1/users/{userId}/frames")
    LiveData<ApiResponse<List<Frame>>> getUserFramesLiveData(@Path("userId") String userId);

    /**
     * Links a frame to a preset: frameId goes in the path, the details go in the AssignFrameParams
     * body, and profileId is a query parameter. Retrofit leaves a null profileId out of the URL.
     */
    @POST("v1/users/{userId}/frames/{frameId}/presets")
    Call<ResponseBody> assignFrameToPreset(@Path("userId") String userId,
                                  @Path("frameId") String frameId,
                                  @Query("profileId") String profileId,
                                  @Body AssignFrameParams assignFrameParams);

    /**
     * Undoes assignFrameToPreset. Here the preset id is a path segment and no body is sent.
     */
    @DELETE("v1/users/{userId}/frames/{frameId}/presets/{presetId}")
    Call<ResponseBody> deleteFrameFromPreset(@Path("userId") String userId,
                                    @Path("frameId") String frameId,
                                    @Path("presetId") String presetId,
                                    @Query("profileId") String profileId);

    /* Devices */

    @POST("v1/devices")
    Call<DeviceResponse> subscribeDevice(@Body Device device);

    /**
     * Deletes a device by id on a route with no user segment. The raw reply must be closed by the
     * caller.
     */
    @DELETE("v1/devices/{deviceId}")
    Call<ResponseBody> deleteDevice(@Path("deviceId") String deviceId);

    /* Image downloading */

    @GET
    @Headers({NO_AUTHENTICATION + ":true", EXTENDED_TIMEOUT_SECONDS + ":300"})
    Call<ResponseBody> downloadImage(@Url String url);

    /* Body types */

    @GET("v1/vehicleBodyTypes")
    Call<List<BodyType>> getBodyTypes();

    /* Features */

    @GET("v1/features")
    Call<List<ProcessingFeature>> getFeatures();

    /* Processing */

    @PATCH("v2/users/{userId}/images/{imageId}/process")
    Call<ResponseBody> processImage(@Path("userId") String userId,
                           @Path("imageId") String imageId,
                           @Query("forceQc") boolean forceQc);

    /**
     * Along with the PATCH, this sends TEST_PROCESS_VEHICLE: true. force is a primitive boolean,
     * so the query always carries true or false and is never omitted.
     */
    @Headers({"TEST_PROCESS_VEHICLE:true"})
    @PATCH("v2/users/{userId}/vehicles/{vehicleId}/process")
    Call<ResponseBody> processVehicle(@Path("userId") String userId,
                             @Path("vehicleId") String vehicleId,
                             @Query("force") boolean force);


    /* Collage */

    @GET("v1/users/{userId}/collages")
    Call<List<Collage>> getCollages(@Path("userId") String userId);

    /**
     * LiveData twin of getCollages, on the same route.
     */
    @GET("v1/users/{userId}/collages")
    LiveData<ApiResponse<List<Collage>>> getCollagesLiveData(@Path("userId") String userId);

    /**
     * Unlike assignFrameToPreset, this parses the reply into a list of CollagePreset. Its
     * parameters put the body before profileId, but Retrofit binds by annotation, so the order
     * does not change the request.
     */
    @POST("v1/users/{userId}/collages/{collageId}/presets")
    Call<List<CollagePreset>> assignCollageToPreset(@Path("userId") String userId,
                                                    @Path("collageId") String collageId,
                                                    @Body CollageRequestParams requestParams,
                                                    @Query("profileId") String profileId);

    /**
     * Removes the link between a collage and one preset; the collage and preset ids are path
     * segments and profileId is a query parameter.
     */
    @DELETE("v1/users/{userId}/collages/{collageId}/presets/{presetId}")
    Call<ResponseBody> removeCollageFormPreset(@Path("userId") String userId,
                                      @Path("collageId") String collageId,
                                      @Path("presetId") String presetId,
                                      @Query("profileId") String profileId);

    /* Presets */

    @GET("v1/users/{userId}/presets")
    Call<List<Preset>> getPresets(@Path("userId") String userId);

    /* Preset targets */

    @PATCH("v1/users/{userId}/presets/{presetId}/targets/{presetTargetId}")
    Call<Target> activateFrameOnTarget(@Path("userId") String userId,
                                       @Path("presetId") String presetId,
                                       @Path("presetTargetId") String presetTargetId,
                                       @Query("profileId") String profileId,
                                       @Body ActivateTargetFrameParams activateTargetFrameParams);

    /**
     * This overload has no presetTargetId, so it hits the targets collection rather than a single
     * target. It returns ResponseBody instead of a Target.
     */
    @PATCH("v1/users/{userId}/presets/{presetId}/targets")
    Call<ResponseBody> activateFrameOnTarget(@Path("userId") String userId,
                                    @Path("presetId") String presetId,
                                    @Query("profileId") String profileId,
                                    @Body ActivateTargetFrameParams activateTargetFrameParams);

    /* DMS */

    @GET("v2/users/{userId}/dms")
    LiveData<ApiResponse<List<UserDms>>> getUsersDmsLiveData(@Path("userId") String userId,
                                                             @Query("profileId") String profileId);

    /**
     * Call twin of getUsersDmsLiveData; both send profileId as a query parameter on the v2 route.
     */
    @GET("v2/users/{userId}/dms")
    Call<List<UserDms>> getUsersDms(@Path("userId") String userId,
                                    @Query("profileId") String profileId);

    /**
     * Posts DmsConnectParams for the user and profile and parses the reply into UserDms.
     */
    @POST("v2/users/{userId}/dms")
    Call<UserDms> connectDms(@Path("userId") String userId,
                             @Body DmsConnectParams info,
                             @Query("profileId") String profileId);

    /**
     * Lists DMS entries on a route with no user or profile scope, wrapped in LiveData.
     */
    @GET("v2/dms")
    LiveData<ApiResponse<List<Dms>>> getAvailableDmsLiveData();

    /**
     * Call twin of getAvailableDmsLiveData, on the same route.
     */
    @GET("v2/dms")
    Call<List<Dms>> getAvailableDms();

    /**
     * dmsId selects one entry under the user's dms collection. The DmsRequestParams body carries
     * the changes, and the reply is the updated UserDms.
     */
    @PATCH("v2/users/{userId}/dms/{dmsId}")
    Call<UserDms> patchUserDms(@Path("userId") String userId,
                               @Path("dmsId") String dmsId,
                               @Query("profileId") String profileId,
                               @Body DmsRequestParams requestParams);

    /**
     * This removes the connection. The response body is read as ResponseBody.
     */
    @DELETE("v2/users/{userId}/dms/{dmsId}")
    Call<ResponseBody> disconnectDms(@Path("userId") String userId,
                            @Path("dmsId") String dmsId,
                            @Query("profileId") String profileId);

    /**
     * Sends only the user id, with no profile query, and parses the reply into NewVehicleCount.
     */
    @GET("v2/users/{userId}/dms-functions/new-vehicle-count")
    Call<NewVehicleCount> getNewVehicleCount(@Path("userId") String userId);

    /**
     * Returns the equipment of one vehicle as plain strings rather than parsed models.
     */
    @GET("v2/users/{userId}/dms-functions/vehicle-equipment/{vehicleId}")
    Call<List<String>> getDmsEquipments(@Path("userId") String userId,
                                        @Path("vehicleId") String vehicleId);

    /**
     * Client-scoped counterpart of getUsersDms: keyed by clientId, with no profile query.
     */
    @GET("v2/clients/{clientId}/dms")
    Call<List<UserDms>> getClientsDms(@Path("clientId") String clientId);

    /**
     * A POST with no body; the user id in the path is the only input, and the reply is parsed into
     * a list of VehicleInfo.
     */
    @POST("v2/users/{userId}/dms-functions/sync")
    Call<List<VehicleInfo>> syncDmsVehicles(@Path("userId") String userId);

    /**
     * Batch overload of uploadVehicleToDms: the vehicle ids travel in the body map, and no DMS id
     * appears in the path.
     */
    @POST("v2/users/{userId}/dms-functions/upload-vehicles")
    Call<ResponseBody> uploadVehicleToDms(@Path("userId") String userId,
                                 @Body Map<String, List<String>> vehicleIds);

    /**
     * Single-vehicle overload: the DMS id and vehicle id are both path segments, and no body is
     * sent. Java picks between the two overloads by their arguments, here three strings against a
     * string and a map.
     */
    @POST("v2/users/{userId}/dms/{dmsId}/upload-vehicle/{vehicleId}")
    Call<ResponseBody> uploadVehicleToDms(@Path("userId") String userId,
                                 @Path("dmsId") String dmsId,
                                 @Path("vehicleId") String vehicleId);

    /**
     * Client-scoped upload whose body is a free-form map, so the caller sets its keys and value
     * types.
     */
    @POST("v2/clients/{clientId}/dms/{dmsId}/upload-vehicles")
    Call<ResponseBody> uploadVehicleToClientDms(@Path("clientId") String clientId,
                                       @Path("dmsId") String dmsId,
                                       @Body Map<String, Object> params);

    /* DMS Functions */

    @GET("v2/users/{userId}/dms-functions/check-vehicle/{vin}")
    Call<List<DmsVehicleInfo>> checkVehicleExistOnDms(@Path("userId") String userId,
                                                      @Path("vin") String vin);

    /**
     * Lists DMS locations for the user from the dms-functions group, without a profile query.
     */
    @GET("v2/users/{userId}/dms-functions/locations")
    Call<List<DmsLocation>> getDmsLocations(@Path("userId") String userId);

    /* Importers */

    @GET("v2/importers")
    LiveData<ApiResponse<List<Importer>>> getAllImporters();

    /**
     * Both importer list routes return only LiveData, so they depend on the LiveData call adapter.
     * profileId is sent as a query parameter.
     */
    @GET("v2/users/{userId}/importers")
    LiveData<ApiResponse<List<UserImporter>>> getUserImporters(@Path("userId") String userId,
                                                               @Query("profileId") String profileId);

    /**
     * Posts ImporterConnectParams for the user and profile and parses the reply into UserImporter.
     */
    @POST("v2/users/{userId}/importers")
    Call<UserImporter> connectImporter(@Path("userId") String userId,
                                       @Body ImporterConnectParams importerParams,
                                       @Query("profileId") String profileId);

    /**
     * Sends a partial update through a map, as updateVehicle does, and adds profileId as a query
     * parameter.
     */
    @PATCH("v2/users/{userId}/importers/{importerId}")
    Call<UserImporter> updateImporter(@Path("userId") String userId,
                                      @Path("importerId") String importerId,
                                      @Body Map<String, Object> update,
                                      @Query("profileId") String profileId);

    /**
     * This disconnects an importer. The response body is read as ResponseBody.
     */
    @DELETE("v2/users/{userId}/importers/{importerId}")
    Call<ResponseBody> disconnectImporter(@Path("userId") String userId,
                                 @Path("importerId") String importerId,
                                 @Query("profileId") String profileId);

    /**
     * A POST with no body: the user, importer and vehicle ids all come from the path, and the
     * reply is parsed into ImportImagesResponse.
     */
    @POST("v2/users/{userId}/importers/{importerId}/import-vehicle-images/{vehicleId}")
    Call<ImportImagesResponse> importVehicleImages(@Path("userId") String userId,
                                                   @Path("importerId") String importerId,
                                                   @Path("vehicleId") String vehicleId);

    /* License plates */

    @GET("v1/users/{userId}/license-plates")
    Call<List<LicensePlate>> getLicencePlates(@Path("userId") String userId);

    /**
     * LiveData twin of getLicencePlates, on the same license-plates route.
     */
    @GET("v1/users/{userId}/license-plates")
    LiveData<ApiResponse<List<LicensePlate>>> getLicencePlatesLiveData(@Path("userId") String userId);
}
