/*
 * Stand-in for PictureSelector 2.x's LocalMedia (not served by any registry): one chosen image.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    /**
     * Keeps only this path; the library's LocalMedia also has getPath().
     */
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The compressed copy the picker wrote, or null when compress(true) wasn't asked. */
    public String getCompressPath() {
        return compressPath;
    }
}
