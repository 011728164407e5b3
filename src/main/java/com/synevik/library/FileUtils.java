package com.synevik.library;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The extension of a URL or path with its dot, e.g. ".png" for "https://host/a/b.png?x=1";
     * empty when the last path segment has none.
     */
    public static String getExtension(String url) {
        if (url == null) {
            return "";
        }
        String path = url.split("[?#]", 2)[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * The extension of the file's name without the dot, e.g. "jpg"; empty when it has none.
     */
    public static String getExtension(File file) {
        String extension = getExtension(file.getName());
        return extension.isEmpty() ? extension : extension.substring(1);
    }

    /**
     * Saves the bitmap as a JPEG of the given quality (0-100) under dir/name, creating dir when
     * missing, and returns the file's absolute path.
     */
    public static String saveBitmap(Bitmap bitmap, File dir, String name, int quality) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("Cannot encode " + file);
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Writes the body's bytes to the file, creating its folder when missing, and returns the
     * file's absolute path. The body is closed afterwards.
     */
    public static String writeToFile(ResponseBody body, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            body.close();
        }
        return file.getAbsolutePath();
    }
}
