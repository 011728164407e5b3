package standin.host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for ML Kit's text recognition, whose recogniser runs only on a phone (a native model,
 * or one in Google Play services): a Robolectric shadow of TextRecognition.getClient, listed in
 * robolectric.properties. Its recogniser hands the image to Tesseract (Debian's tesseract-ocr, its
 * command line) and returns what Tesseract reads as ML Kit's Text, block by block and line by
 * line, with Tesseract's boxes. Only process(InputImage) of a bitmap, the call the app makes
 * (VinRecognizer), is served.
 */
@Implements(TextRecognition.class)
public class ShadowTextRecognition {

    @Implementation
    protected static TextRecognizer getClient(@NonNull TextRecognizerOptionsInterface options) {
        // The options are ignored, so every script option gets the same Tesseract reader; ML Kit
        // picks its model from them.
        return new Recognizer();
    }

    private static final class Recognizer implements TextRecognizer {

        @NonNull
        @Override
        public Task<Text> process(@NonNull InputImage image) {
            // Tesseract runs on the calling thread, and the task comes back already complete or
            // failed, where ML Kit recognises in the background.
            try {
                File png = File.createTempFile("frame", ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                ProcessBuilder command = new ProcessBuilder("tesseract", png.getPath(), "stdout", "tsv")
                        .redirectError(ProcessBuilder.Redirect.DISCARD);
                command.environment().put("OMP_THREAD_LIMIT", "1");
                Process tesseract = command.start();
                List<String> rows = new ArrayList<>();
                try (BufferedReader out = new BufferedReader(new InputStreamReader(tesseract.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String row = out.readLine(); row != null; row = out.readLine()) {
                        rows.add(row);
                    }
                }
                int exit = tesseract.waitFor();
                png.delete();
                if (exit != 0) {
                    throw new IOException("tesseract exited with " + exit);
                }
                return Tasks.forResult(read(rows));
            } catch (IOException | InterruptedException e) {
                return Tasks.forException(new MlKitException("Text recognition failed: " + e.getMessage(), MlKitException.INTERNAL));
            }
        }

        /**
         * Tesseract's TSV rows (level, page, block, paragraph, line, word, left, top, width,
         * height, confidence, text): level 2 starts a block, 4 a line, 5 is a word of the line.
         */
        private static Text read(List<String> rows) {
            List<Text.TextBlock> blocks = new ArrayList<>();
            List<Text.Line> lines = new ArrayList<>();
            List<String> words = new ArrayList<>();
            Rect blockBox = null;
            Rect lineBox = null;
            for (String row : rows) {
                String[] field = row.split("\t", 12);
                if (field.length < 12 || !field[0].matches("[2-5]")) {
                    continue;
                }
                int left = Integer.parseInt(field[6]);
                int top = Integer.parseInt(field[7]);
                Rect box = new Rect(left, top, left + Integer.parseInt(field[8]), top + Integer.parseInt(field[9]));
                if (field[0].equals("5")) {
                    if (!field[11].trim().isEmpty()) {
                        words.add(field[11].trim());
                    }
                    continue;
                }
                endLine(lines, lineBox, words);
                lineBox = box;
                if (field[0].equals("2")) {
                    endBlock(blocks, blockBox, lines);
                    blockBox = box;
                }
            }
            endLine(lines, lineBox, words);
            endBlock(blocks, blockBox, lines);
            List<String> texts = new ArrayList<>();
            for (Text.TextBlock block : blocks) {
                texts.add(block.getText());
            }
            return new Text(String.join("\n", texts), blocks);
        }

        private static void endLine(List<Text.Line> lines, Rect box, List<String> words) {
            if (!words.isEmpty()) {
                // Lines and blocks carry only text and Tesseract's box: the language is "und",
                // both numbers are 0 and the other parts are empty or null, while ML Kit fills
                // them from its model.
                lines.add(new Text.Line(String.join(" ", words), box, Collections.emptyList(), "und", null,
                        Collections.emptyList(), 0f, 0f));
                words.clear();
            }
        }

        private static void endBlock(List<Text.TextBlock> blocks, Rect box, List<Text.Line> lines) {
            if (!lines.isEmpty()) {
                List<String> texts = new ArrayList<>();
                for (Text.Line line : lines) {
                    texts.add(line.getText());
                }
                blocks.add(new Text.TextBlock(String.join("\n", texts), box, Collections.emptyList(), "und", null,
                        new ArrayList<>(lines)));
                lines.clear();
            }
        }

        private static <T> T unsupported() {
            throw new UnsupportedOperationException("not used by the app");
        }

        /**
         * These overloads throw at once here, where ML Kit serves them.
         */
        @NonNull @Override public Task<Text> process(@NonNull MlImage image) { return unsupported(); }
        @NonNull @Override public Task<Text> process(@NonNull Bitmap bitmap, int rotation) { return unsupported(); }
        @NonNull @Override public Task<Text> process(@NonNull Image image, int rotation) { return unsupported(); }
        @NonNull @Override public Task<Text> process(@NonNull Image image, int rotation, @NonNull Matrix matrix) { return unsupported(); }
        @NonNull @Override public Task<Text> process(@NonNull ByteBuffer buffer, int width, int height, int rotation, int format) { return unsupported(); }
        @Override public int getDetectorType() { return Detector.TYPE_TEXT_RECOGNITION; }
        @NonNull @Override public Feature[] getOptionalFeatures() { return new Feature[0]; }
        /**
         * Closing releases nothing here, while ML Kit's close frees the recogniser.
         */
        @Override public void close() { }
    }
}
