package standin.device;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the stand-in camera is pointed at: an image file that the run names (Scene.show, or the
 * system property standin.scene), and the text that is legible in it, as the stand-in text
 * recognition reads it: the sidecar file of the same name ending in .txt, one line of text a line,
 * a blank line between blocks of text. This is no part of the app.
 */
public final class Scene {
    private static volatile File image;

    private Scene() {
    }

    /** Points the camera at the image (null: at nothing). */
    public static void show(@Nullable File image) {
        Scene.image = image;
    }

    @Nullable
    static File image() {
        File shown = image;
        if (shown == null && System.getProperty("standin.scene") != null) {
            shown = new File(System.getProperty("standin.scene"));
        }
        return shown;
    }

    /** The blocks of text in the image, each a list of lines; none when nothing is shown. */
    static List<List<String>> textBlocks() {
        File shown = image();
        if (shown == null) {
            return Collections.emptyList();
        }
        File sidecar = new File(shown.getParentFile(), shown.getName().replaceFirst("\\.[^.]*$", "") + ".txt");
        List<List<String>> blocks = new ArrayList<>();
        List<String> block = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(sidecar.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty()) {
                    if (!block.isEmpty()) {
                        blocks.add(block);
                    }
                    block = new ArrayList<>();
                } else {
                    block.add(line);
                }
            }
        } catch (IOException e) {
            return Collections.emptyList();
        }
        if (!block.isEmpty()) {
            blocks.add(block);
        }
        return blocks;
    }
}
