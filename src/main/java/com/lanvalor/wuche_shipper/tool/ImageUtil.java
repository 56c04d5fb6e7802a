/*
 * Removes a file by path; a directory or a missing path is left alone.
 */
package com.lanvalor.wuche_shipper.tool;

import java.io.File;

public class ImageUtil {
    /** Deletes the file at the path, if there is one. */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.isFile())
            file.delete();
    }
}
