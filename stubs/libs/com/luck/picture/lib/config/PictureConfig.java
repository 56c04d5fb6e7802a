/*
 * Stand-in for PictureSelector 2.x's PictureConfig (not served by any registry): the selection
 * mode and the request code the app uses.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    /**
     * 1001 in this stub; the library's CHOOSE_REQUEST is 188.
     */
    public static final int CHOOSE_REQUEST = 1001;
}
