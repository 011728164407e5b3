/*
 * Reads vehicle identification numbers from images with ML Kit text recognition, through one
 * shared instance. recognize starts an asynchronous pass unless one is already running; the
 * success handler splits recognized text into candidates, validates them and tallies each valid
 * VIN across calls. A still image is accepted at once, while camera frames must show the same VIN
 * three times before the frame is saved to the cache and the VIN and file path are sent to the
 * listener. The failure and complete handlers release the camera frame and clear the in-flight
 * flag so the next call can proceed.
 */
package com.synevik.library;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

public class VinRecognizer {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile VinRecognizer instance;

    /**
     * Tally of validated VINs across frames, keyed by the string VinValidator returns.
     */
    private final Map<String, Integer> vinCounts = new HashMap<>();
    /**
     * Set by recognize and cleared by the task handlers, so at most one recognition runs at a
     * time.
     */
    private final AtomicBoolean processing = new AtomicBoolean(false);
    /**
     * Chooses VinExtractor over plain space splitting; false until set.
     */
    private boolean useFormatFilter = false;
    private final TextRecognizer textRecognizer;

    private VinRecognizer() {
        textRecognizer = TextRecognition.getClient(new TextRecognizerOptions.Builder().build());
    }

    public static VinRecognizer getInstance() {
        if (instance == null) {
            synchronized (VinRecognizer.class) {
                if (instance == null) {
                    instance = new VinRecognizer();
                }
            }
        }

        // Runs on every call, not just at creation, so fetching the instance discards any tally
        // gathered so far.
        instance.vinCounts.clear();
        return instance;
    }

    private static boolean isVinLength(String str) {
        // 17 is the standard VIN length; in the unfiltered path tokens of any other length are
        // dropped.
        return str.length() == 17;
    }

    private void onTextRecognized(ImageAnalyzer.AnalysisListener analysisListener, @Nullable ImageProxy imageProxy, Bitmap bitmap, Text visionText) {
        List<Text.TextBlock> blocks = visionText.getTextBlocks();
        // Empty recognition results are reported through onError with an empty string.
        if (blocks.isEmpty()) {
            if (analysisListener != null) {
                analysisListener.onError("");
            }
            return;
        }

        for (Text.TextBlock block : blocks) {
            Logger2.debug("TextRecogniser", "onSuccess() recognizedText: " + block.getText());
            // Uppercasing comes first, so TextCleaner receives capitals only.
            String recognizedText = TextCleaner.clean(block.getText().toUpperCase());
            if (recognizedText == null || recognizedText.isEmpty()) {
                continue;
            }

            // With the filter on, spaces are stripped before VinExtractor sees the text; otherwise
            // the text is split on spaces and only 17-character tokens remain, e.g. tokens of 3
            // and 17 characters keep just the second.
            List<String> vins = useFormatFilter
                    ? VinExtractor.extract(recognizedText.replace(" ", ""))
                    : Arrays.stream(TextUtils.split(recognizedText, " ")).filter(VinRecognizer::isVinLength).collect(Collectors.toList());
            for (String recognizedVin : vins) {
                // Every raw candidate goes to onError before validation, whether or not it then
                // validates.
                if (analysisListener != null) {
                    analysisListener.onError(recognizedVin);
                }

                // Candidates that fail validation are skipped and never counted.
                String normalizedVin = VinValidator.validate(recognizedVin);
                if (normalizedVin == null) {
                    continue;
                }

                // a still image is trusted at once; camera frames must agree three times
                if (imageProxy == null) {
                    // Clearing other tallies and starting at 3 makes the threshold scan below fire
                    // at once for this VIN.
                    vinCounts.clear();
                    vinCounts.put(normalizedVin, 3);

                } else if (!vinCounts.containsKey(normalizedVin)) {
                    // E.g. the same VIN in three camera frames counts 1, 2, then 3 and fires on
                    // the third; another VIN seen in between keeps its own count.
                    vinCounts.put(normalizedVin, 1);

                } else {
                    Integer count = vinCounts.get(normalizedVin);
                    if (count != null) {
                        vinCounts.remove(normalizedVin);
                        vinCounts.put(normalizedVin, ++count);
                    }
                }

                // Scans every entry, not just this candidate, so an entry left at 3 or more after
                // a failed save fires again on the next candidate.
                for (Map.Entry<String, Integer> vinCount : vinCounts.entrySet()) {
                    int count = vinCount.getValue();
                    if (count >= 3) {
                        Logger2.debug("TextRecogniser", "VIN SCANNED 3 TIMES: " + vinCount.getKey());
                        try {
                            // The frame is saved first so the listener gets the file path together
                            // with the VIN.
                            String path = saveBitmap(bitmap);
                            analysisListener.onResult(vinCount.getKey(), path);
                            Logger2.debug("TextRecogniser", "onSuccess() - " + vinCount.getKey());
                            processing.set(false);
                            return;

                        } catch (IOException e) {
                            // A failed save is only logged; scanning carries on with the remaining
                            // entries and candidates.
                            Logger2.debug("TextRecogniser", e.getMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * Closing the ImageProxy releases the camera frame so CameraX can deliver the next one.
     */
    private void onRecognitionFailed(@Nullable ImageProxy imageProxy, @NonNull Exception e) {
        Logger2.error("TextRecogniser", "onFailure() - " + e.getMessage());
        if (imageProxy != null) {
            imageProxy.close();
        }
        processing.set(false);
    }

    /**
     * Runs after either outcome, so the frame is closed and the flag cleared even when the success
     * handler returned early.
     */
    private void onRecognitionComplete(long startTime, @Nullable ImageProxy imageProxy, Task task) {
        Logger2.debug("TextRecogniser", "onComplete() - Processing time: " + (System.currentTimeMillis() - startTime) + " ms");
        if (imageProxy != null) {
            imageProxy.close();
        }
        processing.set(false);
    }

    public boolean isProcessing() {
        return processing.get();
    }

    public synchronized void recognize(Bitmap bitmap, ImageAnalyzer.AnalysisListener analysisListener, @Nullable ImageProxy imageProxy) {
        // The atomic claim makes a call that arrives during another recognition return without
        // doing anything.
        if (processing.getAndSet(true)) {
            return;
        }

        long startTimeMs = System.currentTimeMillis();
        // Rotation 0, so the bitmap is treated as already upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        // Recognition is asynchronous: recognize returns at once and these handlers run when the
        // task finishes.
        textRecognizer.process(image)
                .addOnSuccessListener(result -> onTextRecognized(analysisListener, imageProxy, bitmap, result))
                .addOnFailureListener(e -> onRecognitionFailed(imageProxy, e))
                .addOnCompleteListener(task -> onRecognitionComplete(startTimeMs, imageProxy, task));
    }

    public String saveBitmap(Bitmap bitmap) throws IOException {
        // Every result is written under the same images/vin.jpg name in the app cache directory.
        return FileUtils.saveBitmap(
                bitmap,
                new File(ServiceLocator.getInstance().getContext().getCacheDir(), "images"),
                "vin.jpg",
                100
        );
    }

    public void setUseFormatFilter(boolean useFormatFilter) {
        // Read each time text is recognized, so a change applies from the next result handled.
        this.useFormatFilter = useFormatFilter;
    }

}
