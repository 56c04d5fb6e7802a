/*
 * Stand-in for PictureSelector 2.x's PictureMimeType (not served by any registry): the kind of
 * media to list and the camera's file suffix.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() {
        return 1;
    }
}
