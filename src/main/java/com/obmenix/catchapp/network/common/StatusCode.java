/*
 * Defines the app's numeric status codes and turns them into localised text through the Resources
 * held by ServiceLocator. The int overload switches on the code, picks one string resource per
 * handled code and falls back to unknown_error for every other value. The Resource2 overload looks
 * at a result's status and error code and delegates to the int overload, except for GENERAL_ERROR,
 * whose text comes from the result itself. The numbering runs from 0 to 36, then jumps to 50 and
 * 400.
 */
package com.obmenix.catchapp.network.common;

import android.content.res.Resources;

import com.obmenix.dekraopelapp.R;
import com.synevik.library.ServiceLocator;
import com.synevik.library.Resource2;

public class StatusCode {

    /**
     * OK has no case in getMessage(int), so passing it yields the unknown_error text.
     */
    public static final int OK = 0;
    /**
     * In getMessage(Resource2) this code returns the resource's own message; getMessage(int) has
     * no case for it and gives unknown_error.
     */
    public static final int GENERAL_ERROR = 1;
    public static final int USER_NOT_LOGGED_IN = 2;
    public static final int NOT_AUTHORIZED = 3;
    public static final int NO_INTERNET_CONNECTION = 4;
    public static final int SERVER_ERROR = 5;
    public static final int ERROR_DELETING_VEHICLES = 6;
    public static final int ERROR_PROCESSING_IMAGES = 7;
    public static final int VEHICLE_PROCESSING_FAILED = 8;
    public static final int ERROR_LOADING_USER_SETTINGS = 9;
    public static final int ERROR_DELETING_IMAGE_ON_SERVER = 10;
    public static final int ERROR_UPDATING_DMS_SETTINGS = 11;
    public static final int ERROR_LOADING_DMS_LOCATIONS = 12;
    public static final int CANT_ASSIGN_FRAME_TO_PRESET = 13;
    public static final int ERROR_ASSIGNING_FRAME_TO_PRESET = 14;
    /**
     * This code has no case in getMessage(int) and so shows the unknown_error text.
     */
    public static final int ERROR_ACTIVATING_FRAME_ON_TARGET = 15;
    public static final int ERROR_LOADING_PRESETS = 16;
    public static final int ERROR_SYNC_APP_DATA = 17;
    public static final int ERROR_LOADING_VEHICLES = 18;
    public static final int ERROR_CHECKING_VEHICLE_ON_DMS = 19;
    public static final int ERROR_UPLOADING_TO_DMS = 20;
    public static final int ERROR_NO_CREDITS = 21;
    public static final int ERROR_NO_TOKENS = 22;
    public static final int ERROR_DMS_SIGN_IN_WRONG_USERNAME_PASSWORD = 23;
    public static final int ERROR_INVALID_USERNAME = 24;
    public static final int ERROR_INVALID_PASSWORD = 25;
    /**
     * VEHICLE_DETAILS_NOT_EXIST has no case in getMessage(int); the next handled code is 27.
     */
    public static final int VEHICLE_DETAILS_NOT_EXIST = 26;
    public static final int ERROR_CANT_GET_VEHICLE_DETAILS = 27;
    /**
     * NO_IMAGES_FOR_UPLOAD and ERROR_UPLOADING_IMAGES have no case in getMessage(int) and fall to
     * unknown_error.
     */
    public static final int NO_IMAGES_FOR_UPLOAD = 28;
    public static final int ERROR_UPLOADING_IMAGES = 29;
    public static final int ERROR_UPDATING_VEHICLES_AND_IMAGES = 30;
    public static final int NOT_FOUND = 31;
    public static final int ERROR_CANT_UPDATE_VIN_SETTINGS = 32;
    public static final int ERROR_LOADING_DATA = 33;
    public static final int ERROR_INVALID_CREDENTIALS = 34;
    public static final int ERROR_INVALID_VIN = 35;
    public static final int ERROR_DECODING_VIN = 36;
    /**
     * The values break the sequence here; switch cases match exact values, so a new code only
     * needs a unique number and its own case.
     */
    public static final int ERROR_UNSUPPORTED_USER_TYPE = 50;
    public static final int ERROR_DO_NOT_RETRY = 400;

    /**
     * Resources is fetched from ServiceLocator on each call, so that locator must already hold
     * them when any message is asked for.
     */
    public static String getMessage(int statusCode) {
        Resources resources = ServiceLocator.getInstance().getResources();

        // Each case returns, so no break is needed. Example: 21 (ERROR_NO_CREDITS) returns
        // R.string.error_no_credits in the current locale, and 3 (NOT_AUTHORIZED) returns the
        // wrong-username-or-password text.
        switch (statusCode) {
            case USER_NOT_LOGGED_IN: {
                return resources.getString(R.string.user_not_logged_in);
            }
            case NOT_AUTHORIZED: {
                return resources.getString(R.string.username_password_not_correct);
            }
            case NO_INTERNET_CONNECTION: {
                return resources.getString(R.string.no_internet_connection);
            }
            case SERVER_ERROR: {
                return resources.getString(R.string.server_error);
            }
            case ERROR_DELETING_VEHICLES: {
                return resources.getString(R.string.error_deleting_vehicles);
            }
            case ERROR_PROCESSING_IMAGES: {
                return resources.getString(R.string.error_processing_images);
            }
            case VEHICLE_PROCESSING_FAILED: {
                return resources.getString(R.string.error_processing_vehicle);
            }
            case ERROR_LOADING_USER_SETTINGS: {
                return resources.getString(R.string.error_loading_user_settings);
            }
            case ERROR_DELETING_IMAGE_ON_SERVER: {
                return resources.getString(R.string.error_deleting_image_on_server);
            }
            case ERROR_UPDATING_DMS_SETTINGS: {
                return resources.getString(R.string.error_updating_dms_settings);
            }
            case ERROR_LOADING_DMS_LOCATIONS: {
                return resources.getString(R.string.error_loading_dms_locations);
            }
            // Fall-through: codes 13 and 14 both return the same assigning-frame message.
            case CANT_ASSIGN_FRAME_TO_PRESET:
            case ERROR_ASSIGNING_FRAME_TO_PRESET: {
                return resources.getString(R.string.error_assigning_frame_to_preset);
            }
            case ERROR_SYNC_APP_DATA: {
                return resources.getString(R.string.error_syncing_app_data);
            }
            case ERROR_LOADING_PRESETS: {
                return resources.getString(R.string.error_loading_presets);
            }
            case ERROR_LOADING_VEHICLES: {
                return resources.getString(R.string.error_loading_vehicles);
            }
            case ERROR_CHECKING_VEHICLE_ON_DMS: {
                return resources.getString(R.string.error_checking_vehicle_on_dms);
            }
            case ERROR_UPLOADING_TO_DMS: {
                return resources.getString(R.string.error_uploading_images_to_dms);
            }
            case ERROR_NO_CREDITS: {
                return resources.getString(R.string.error_no_credits);
            }
            case ERROR_NO_TOKENS: {
                return resources.getString(R.string.not_enough_tokens);
            }
            case ERROR_DMS_SIGN_IN_WRONG_USERNAME_PASSWORD: {
                return resources.getString(R.string.error_connecting_dms_wrong_username_password);
            }
            case ERROR_INVALID_USERNAME: {
                return resources.getString(R.string.invalid_username);
            }
            case ERROR_INVALID_PASSWORD: {
                return resources.getString(R.string.invalid_password);
            }
            case ERROR_CANT_GET_VEHICLE_DETAILS: {
                return resources.getString(R.string.cant_get_vehicle_details);
            }
            case ERROR_UPDATING_VEHICLES_AND_IMAGES: {
                return resources.getString(R.string.error_updating_vehicles_and_images);
            }
            case NOT_FOUND: {
                return resources.getString(R.string.resource_not_exist_or_not_available);
            }
            case ERROR_CANT_UPDATE_VIN_SETTINGS: {
                return resources.getString(R.string.cant_update_vin_settings);
            }
            case ERROR_LOADING_DATA: {
                return resources.getString(R.string.cant_load_data);
            }
            case ERROR_INVALID_CREDENTIALS: {
                return resources.getString(R.string.invalid_credentials);
            }
            case ERROR_INVALID_VIN: {
                return resources.getString(R.string.provided_text_is_not_valid_vin_format);
            }
            case ERROR_DECODING_VIN: {
                return resources.getString(R.string.vin_not_decoded_message);
            }
            case ERROR_UNSUPPORTED_USER_TYPE: {
                return resources.getString(R.string.unsupported_account_type);
            }
            // Reached by any code without a case: OK, GENERAL_ERROR, 15, 26, 28, 29,
            // ERROR_DO_NOT_RETRY and any unlisted number.
            default: {
                return resources.getString(R.string.unknown_error);
            }
        }
    }

    /**
     * Only a resource whose status is -1 is turned into a message; any other value returns a fixed
     * non-localised string.
     */
    public static <T> String getMessage(Resource2<T> resource) {
        // Example: status -1 with error code 21 gives the no-credits text, status -1 with code 1
        // gives resource.getMessage() unchanged, and status -1 with code 0 gives unknown_error.
        if (resource.getStatus() == -1) {
            // GENERAL_ERROR carries its own text in the message, so that text is shown instead of
            // a resource string.
            return resource.getErrorCode() == GENERAL_ERROR ? resource.getMessage() : getMessage(resource.getErrorCode());
        } else {
            // This text is fixed English, not read from resources, so it is not translated.
            return "Result not error!";
        }
    }
}
