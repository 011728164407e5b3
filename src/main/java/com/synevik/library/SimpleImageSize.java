package com.synevik.library;

/**
 * The ImageSize its factories make: a height and a width (-1 where not given), or the original
 * size.
 */
class SimpleImageSize extends ImageSize {
    final int height;
    final int width;
    /**
     * True stands for the original size rather than the given height and width.
     */
    final boolean original;

    SimpleImageSize(int height, int width, boolean original) {
        this.height = height;
        this.width = width;
        this.original = original;
    }
}
