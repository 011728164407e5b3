/*
 * Finds the JPEG output sizes of a back-facing camera, sorts them by area, splits them into 4:3
 * and 16:9 groups and stores them, with two picked sizes, in shared preferences as JSON. The
 * getters read those entries back. If findAndCacheResolutions has not run, the getters return an
 * empty list or null. Writing goes through the Gson instance with SizeSerializer, which emits
 * "mWidth" and "mHeight", the same keys the getters read with org.json. The preferences object is
 * fetched once from ServiceLocator when the class is first initialised, so the locator must be
 * able to supply it by then.
 */
package com.obmenix.catchapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraXUtil {
    private static final String TAG = CameraXUtil.class.getName();
    private static final SharedPreferences prefs = ServiceLocator.getInstance().getPreferences();
    /**
     * Uses a custom adapter so every stored Size has exactly the two keys the readers look up.
     */
    private static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Size.class, new SizeSerializer())
            .create();


    /**
     * Reads the 16:9 list that findAndCacheResolutions writes under the same key. Returns an empty
     * list when nothing is stored, skips entries lacking either key, and throws JSONException if
     * the stored text is not a JSON array of objects.
     */
    public static List<Size> getCameraRatio16to9Resolutions() throws JSONException {
        String json = prefs.getString("cameraRation16to9Resolutions", null);

        List<Size> list = new ArrayList<>();

        if (json != null) {
            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonSize = jsonArray.getJSONObject(i);

                if (jsonSize.has("mWidth") && jsonSize.has("mHeight")) {
                    list.add(new Size(jsonSize.getInt("mWidth"), jsonSize.getInt("mHeight")));
                }
            }
        }

        return list;
    }

    /**
     * Same parsing as the 16:9 getter, applied to the 4:3 key.
     */
    public static List<Size> getCameraRatio4to3Resolutions() throws JSONException {
        String json = prefs.getString("cameraRatio4to3Resolutions", null);

        List<Size> list = new ArrayList<>();

        if (json != null) {
            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonSize = jsonArray.getJSONObject(i);

                if (jsonSize.has("mWidth") && jsonSize.has("mHeight")) {
                    list.add(new Size(jsonSize.getInt("mWidth"), jsonSize.getInt("mHeight")));
                }
            }
        }

        return list;
    }

    public static Size getCameraDefaultSize() {
        int width = prefs.getInt("cameraDefaultX", -1);
        int height = prefs.getInt("cameraDefaultY", -1);

        // Both values must be stored and non-negative; the -1 default means nothing was saved,
        // which is the case when no 4:3 size passed isAtLeastRequiredSize.
        return (width > -1 && height > -1) ? new Size(width, height) : null;
    }

    /**
     * Returns null when the device lists no camera ids. Returns an empty list, writing nothing,
     * when no back camera offers JPEG sizes. Otherwise returns the chosen camera's sizes sorted by
     * ascending area.
     */
    public static List<Size> findAndCacheResolutions(Context context) throws CameraAccessException {
        long start = System.currentTimeMillis();

        // Comparator based on area of the size.
        SizeAreaComparator sizeComparator = new SizeAreaComparator();
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        String[] cameraIds = cameraManager.getCameraIdList();

        if (cameraIds == null || cameraIds.length == 0) {
            return null;
        }

        List<Size> allSizes = new ArrayList<>();
        String finalCameraId = null;
        Size maxSize = new Size(0, 0);

        for (String cameraId : cameraIds) {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            // back-facing cameras only
            if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] cameraSizes = map.getOutputSizes(ImageFormat.JPEG);
                if (cameraSizes != null && cameraSizes.length != 0) {
                    Size[] sizes = cameraSizes;
                    List<Size> sizeList = Arrays.stream(sizes)
                            .sorted(sizeComparator)
                            .collect(Collectors.toList());

                    Logger2.log(TAG, "SIZES ALL (camera id: " + cameraId + ") - " + Arrays.toString(sizeList.toArray()));

                    // The list is non-empty and sorted by ascending area, so its last element is
                    // the largest.
                    Size biggestSize = sizeList.get(sizeList.size() - 1);

                    // A camera replaces the current pick only if it offers more sizes and a larger
                    // biggest size; for example, a camera with 20 sizes up to 4000x3000 does not
                    // replace a pick with 25 sizes, even if its largest size is bigger.
                    if ((sizeList.size() > allSizes.size()) && (sizeComparator.compare(maxSize, biggestSize) < 0)) {
                        maxSize = biggestSize;
                        finalCameraId = cameraId;

                        allSizes = sizeList;
                    }
                }
            }
        }

        if (!allSizes.isEmpty()) {
            List<Size> sizes4to3 = allSizes.stream()
                    .filter(CameraXUtil::isRatio4to3)
                    .collect(Collectors.toList());
            List<Size> sizes16to9 = allSizes.stream()
                    .filter(CameraXUtil::isRatio16to9)
                    .collect(Collectors.toList());

            Logger2.log(TAG, "SIZES 4:3 (camera id: " + finalCameraId + ") - " + Arrays.toString(sizes4to3.toArray()));
            Logger2.log(TAG, "SIZES 16:9 (camera id: " + finalCameraId + ") - " + Arrays.toString(sizes16to9.toArray()));

            // Picks the smallest 4:3 size above 1900 wide and 1400 high: among 1920x1440,
            // 2048x1536 and 4000x3000 it picks 1920x1440 (area 2764800).
            Size requiredSize = sizes4to3.stream()
                    .filter(CameraXUtil::isAtLeastRequiredSize)
                    .min(sizeComparator)
                    .orElse(null);
            // Picks the largest 16:9 size below 2000 wide and 1200 high: from 1280x720, 1920x1080
            // and 3840x2160, the last fails the bounds and 1920x1080 beats 1280x720 by area.
            Size vinRecognizeSize = sizes16to9.stream()
                    .filter(CameraXUtil::isVinScannerSize)
                    .max(sizeComparator)
                    .orElse(null);

            Logger2.log(TAG, "SIZES (camera id: " + finalCameraId + ") - " + Arrays.toString(sizes4to3.toArray()));
            Logger2.log(TAG, "REQUIRED SIZE: " + requiredSize);
            Logger2.log(TAG, "VIN SCANNER SIZE: " + vinRecognizeSize);

            SharedPreferences.Editor editor = prefs.edit();

            // The id is stored even when requiredSize is null, so it can be present while the
            // default width and height are absent.
            editor.putString("cameraDefaultId", finalCameraId);
            // save default item
            if (null != requiredSize) {
                editor.putInt("cameraDefaultX", requiredSize.getWidth());
                editor.putInt("cameraDefaultY", requiredSize.getHeight());
            }

            editor.putString("cameraAllResolutions", gson.toJson(allSizes));
            editor.putString("cameraRatio4to3Resolutions", gson.toJson(sizes4to3));
            editor.putString("cameraRation16to9Resolutions", gson.toJson(sizes16to9));

            if (null != vinRecognizeSize) {
                editor.putString("cameraVinScannerResolution", gson.toJson(vinRecognizeSize));
            }

            // apply() updates the shared in-memory preferences at once and persists to disk later,
            // so the getters see the new values immediately.
            editor.apply();
        }

        long end = System.currentTimeMillis() - start;

        Logger2.log(TAG, "TIME EXECUTION: " + end + " milliseconds");

        return allSizes;
    }

    public static Size getVinScannerResolution() throws JSONException {
        Size size = null;
        String sizeVin = prefs.getString("cameraVinScannerResolution", null);

        if (sizeVin != null) {
            JSONObject jsonObject = new JSONObject(sizeVin);

            size = new Size(jsonObject.getInt("mWidth"), jsonObject.getInt("mHeight"));
        }

        return size;
    }

    private static boolean isRatio4to3(Size size) {
        float ratio = (float) size.getHeight() / size.getWidth();

        // This is an exact float comparison: 1440/1920 gives exactly 0.75 and passes, while a size
        // whose quotient only comes close to 0.75 is rejected.
        return ratio == 0.75;
    }

    private static boolean isRatio16to9(Size size) {
        float ratio = (float) size.getHeight() / size.getWidth();
        // 1440/2560 ratio = .5625
        return ratio == 0.5625;
    }

    private static boolean isAtLeastRequiredSize(Size size) {
        // Both bounds are strict, so 1920x1440 qualifies but 1600x1200 does not.
        return size.getWidth() > 1900 && size.getHeight() > 1400;
    }

    private static boolean isVinScannerSize(Size size) {
        // The upper bounds are strict, so 1920x1080 qualifies while 2048x1152 fails on width.
        return size.getWidth() < 2000 && size.getHeight() < 1200;
    }

    public static String formatSize(Size size) {
        // Returns an empty string for null, so callers can concatenate the result without a check.
        return size == null
                ? ""
                : "(w x h) : [" + size.getWidth() + " x " + size.getHeight() + "]";
    }

    /**
     * Orders sizes by pixel area only: 1920x1080 (2073600) ranks above 1280x960 (1228800), and
     * different shapes with equal area compare as equal.
     */
    static class SizeAreaComparator implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    static class SizeSerializer implements JsonSerializer<Size> {
        @Override
        public JsonElement serialize(Size src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject result = new JsonObject();

            // Height is written before width; the order does not matter to the org.json readers,
            // which look keys up by name.
            result.addProperty("mHeight", src.getHeight());
            result.addProperty("mWidth", src.getWidth());

            return result;
        }
    }
}
