/*
 * Name lookup and then copy, in that order, in one static call; later picks with the same display
 * name overwrite the same cache file, since the output stream truncates it.
 */
package com.lanvalor.wuche_shipper.home.send_goods.uploadImage;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A picked document as a readable file: its content is copied through the content resolver into
 * the cache, under the document's display name, so the path keeps its extension.
 */
public class Uri2PathUtil {
    public static String getRealPathFromUri(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        // Fallback name when the provider gives no display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null)
                name = cursor.getString(0);
        }
        // getName keeps only the last segment of the name, e.g. "a/b.pdf" gives "b.pdf".
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read no longer returns a positive count.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        }
        return file.getPath();
    }
}
