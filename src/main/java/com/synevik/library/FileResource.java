package com.synevik.library;

import java.io.File;

/**
 * Wraps a File as a ValueResource; all behaviour comes from the superclass.
 */
public class FileResource extends ValueResource<File> {
    public FileResource(File file) {
        super(file);
    }
}
