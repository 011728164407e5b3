package standin.device;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for ML Kit's com.google.mlkit.vision.text.TextRecognition, whose recogniser runs only
 * on a phone (a native model, or one in Google Play services). Its recogniser reads what the stand-in
 * camera is pointed at: the text of the Scene, block by block and line by line, as ML Kit's Text.
 * Only process(InputImage), the call the app makes (VinRecognizer), is served.
 */
public final class TextRecognition {

    private TextRecognition() {
    }

    public static TextRecognizer getClient(@NonNull TextRecognizerOptionsInterface options) {
        return new Recognizer();
    }

    private static final class Recognizer implements TextRecognizer {

        @NonNull
        @Override
        public Task<Text> process(@NonNull InputImage image) {
            List<Text.TextBlock> blocks = new ArrayList<>();
            StringBuilder all = new StringBuilder();
            for (List<String> lines : Scene.textBlocks()) {
                List<Text.Line> textLines = new ArrayList<>();
                for (String line : lines) {
                    textLines.add(new Text.Line(line, new Rect(), Collections.emptyList(), "und", null,
                            Collections.emptyList(), 0f, 1f));
                }
                String text = String.join("\n", lines);
                blocks.add(new Text.TextBlock(text, new Rect(), Collections.emptyList(), "und", null, textLines));
                all.append(all.length() == 0 ? "" : "\n").append(text);
            }
            return Tasks.forResult(new Text(all.toString(), blocks));
        }

        private static <T> T unsupported() {
            throw new UnsupportedOperationException("not used by the app");
        }

        @NonNull @Override public Task<Text> process(@NonNull MlImage image) { return unsupported(); }
        @NonNull @Override public Task<Text> process(@NonNull Bitmap bitmap, int rotation) { return unsupported(); }
        @NonNull @Override public Task<Text> process(@NonNull Image image, int rotation) { return unsupported(); }
        @NonNull @Override public Task<Text> process(@NonNull Image image, int rotation, @NonNull Matrix matrix) { return unsupported(); }
        @NonNull @Override public Task<Text> process(@NonNull ByteBuffer buffer, int width, int height, int rotation, int format) { return unsupported(); }
        @Override public int getDetectorType() { return Detector.TYPE_TEXT_RECOGNITION; }
        @NonNull @Override public Feature[] getOptionalFeatures() { return new Feature[0]; }
        @Override public void close() { }
    }
}
