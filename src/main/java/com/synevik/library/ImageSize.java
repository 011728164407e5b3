/*
 * Static factories build SimpleImageSize instances, passing -1 for any dimension a factory does
 * not take, e.g. ofWidth(200) gives (-1, 200, false); none returns null.
 */
package com.synevik.library;

public class ImageSize {
    protected ImageSize() {
    }

    public static ImageSize ofWidth(int width) {
        return new SimpleImageSize(-1, width, false);
    }

    public static ImageSize ofHeight(int height) {
        return new SimpleImageSize(height, -1, false);
    }

    public static ImageSize original() {
        return new SimpleImageSize(-1, -1, true);
    }

    public static ImageSize none() {
        return null;
    }
}
