package com.synevik.library;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * Wraps a File as a SimpleResource; all behaviour comes from the superclass.
 */
public class FileResource extends SimpleResource<File> {
    public FileResource(File file) {
        super(file);
    }
}
