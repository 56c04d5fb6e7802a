/*
 * Drives UploadImageActivity through Robolectric against the in-process server. The first test
 * fakes a MediaStore image whose reads return three known bytes and clicks the upload button. It
 * then builds the PictureSelectorActivity from the intent that click started, picks the first
 * photo, feeds the picker's result back and settles the network. Finally it checks the activity's
 * result code and that the returned url names a file under the server's files/ path holding those
 * same bytes. The second test passes an existing url and checks that the view choice sends it,
 * alone, to ViewPagerActivity.
 */
package com.lanvalor.wuche_shipper.image;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lanvalor.wuche_shipper.R;
import com.luck.picture.lib.PictureSelectorActivity;
import com.xu.xbase.bases.Net;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.Collections;

import stub.server.ShipperServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadImageActivityTest {
    /**
     * The application Robolectric builds for each test; its content resolver and granted
     * permissions are shadowed below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPickedImageIsUploadedAndReturned() throws Exception {
        // The in-process server, reset to its seed; this test reads server.url() and fileBytes
        // from it, so it needs that server rather than one named by -Dwuche.server.
        ShipperServer server = Net.server();
        byte[] image = {1, 2, 3};
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The insert only gives a content Uri; the resolver has no bytes for it until a stream
        // supplier is registered for that Uri.
        Uri photo = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The supplier makes a new stream over the same array on each call, so every read of the
        // Uri starts again at the beginning.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(image));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UploadImageActivity activity = Robolectric.buildActivity(UploadImageActivity.class,
                new Intent().putExtra("title", "上传").putExtra("type", 1)).setup().get();

        activity.findViewById(R.id.btn_uploadImg).performClick();
        // Robolectric records the picker launch instead of running it, so the picker is built by
        // hand from the recorded intent.
        Intent picking = shadowOf(activity).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, picking).setup().get();
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(null, 1, 1); // after the camera tile
        // Hands the picker's result code and intent back to the activity as the answer to the
        // picking intent; Net.settle then waits for the upload request and the main looper.
        shadowOf(activity).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Net.settle();

        assertEquals(UploadImageActivity.UPLOAD_IMAGE_CODE, shadowOf(activity).getResultCode());
        String url = shadowOf(activity).getResultIntent().getStringExtra("url");
        // The url is split at its last slash: for a url ending in files/x.png, the part up to and
        // including the slash must equal server.url() + "files/", and x.png is the name fileBytes
        // looks up to compare with the three picked bytes.
        assertEquals(server.url() + "files/", url.substring(0, url.lastIndexOf('/') + 1));
        assertArrayEquals(image, server.fileBytes(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void aGivenImageIsViewedInThePager() {
        // Called before the activity reads UrlContent, even though this test checks no server
        // data.
        Net.server();
        String url = "http://localhost:1/a.png";
        UploadImageActivity activity = Robolectric.buildActivity(UploadImageActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        activity.findViewById(R.id.btn_uploadImg).performClick();
        // With a url given, the button opens a popup instead of the picker; its tv_text2 is the
        // choice that starts the viewer.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_text2).performClick();
        Intent viewing = shadowOf(activity).getNextStartedActivity();
        assertEquals(Collections.singletonList(url), viewing.getSerializableExtra("imageList"));
        ViewPager pager = Robolectric.buildActivity(ViewPagerActivity.class, viewing).setup().get()
                .findViewById(R.id.viewPager);
        // One page, for the single url.
        assertEquals(1, pager.getAdapter().getCount());
    }
}
