/*
 * Tests UploadEnclosureActivity's grid of PDF attachments, where each tile either shows an
 * uploaded file or picks a new one. pick() fakes the system document picker with a content Uri
 * that carries a display name and bytes; the screen uploads that file to the stub server and fills
 * the tile. save() presses save, expects result code 133 and fetches every URL in the
 * attachmentPdf extra, so a test can check what was stored and in what order. The tests also read
 * mList and images directly to check that the two stay aligned.
 */
package com.lanvalor.wuche_shipper.home.send_goods.uploadImage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.Net;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stub.server.ShipperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadEnclosureActivityTest {
    private ShipperServer server;
    private UploadEnclosureActivity activity;

    @Before
    public void setUp() {
        server = Net.server();
        // A new screen per test, with no attachments passed in.
        activity = Robolectric.buildActivity(UploadEnclosureActivity.class).setup().get();
    }

    /**
     * Settles first so the adapter has laid out the latest list; a position that is not laid out
     * makes this throw.
     */
    private View tile(int position) {
        Net.settle();
        return activity.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the screen the document the system picker gives for the request just started. */
    private void pick(String name, String text) {
        Uri uri = Uri.parse("content://picked/" + name);
        RoboCursor cursor = new RoboCursor();
        // The cursor holds only the display name, which is where the screen gets the file name and
        // its extension.
        cursor.setColumnNames(Collections.singletonList(OpenableColumns.DISPLAY_NAME));
        cursor.setResults(new Object[][]{{name}});
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.setCursor(uri, cursor);
        resolver.registerInputStream(uri, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        // Answers the picker intent the tile click just started, as a successful pick of that Uri.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(uri));
        Net.settle();
    }

    private String save() throws Exception {
        activity.findViewById(R.id.btn_save).performClick();
        Net.settle();
        assertEquals(133, shadowOf(activity).getResultCode());
        String urls = shadowOf(activity).getResultIntent().getStringExtra("attachmentPdf");
        StringBuilder served = new StringBuilder();
        // Each URL is fetched in turn and the bodies are joined, so files "A" then "B" give "AB"
        // and any reordering shows.
        for (String url : urls.split(","))
            served.append(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
        assertTrue(urls, urls.startsWith(server.url() + "files/"));
        return served.toString();
    }

    @Test
    public void twoPdfsAreUploadedAndSavedInOrder() throws Exception {
        tile(0).performClick();
        pick("a.pdf", "A");
        tile(1).performClick();
        // The upper-case extension .PDF is accepted.
        pick("b.PDF", "B");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("AB", save());
    }

    @Test
    public void refusesANonPdfAnEmptyFileAndAnEmptySave() {
        tile(0).performClick();
        pick("c.txt", "C");
        assertEquals("请上传pdf格式的文件", ShadowToast.getTextOfLatestToast());
        // A non-PDF is refused before any request is sent.
        assertTrue(server.requests().isEmpty());
        tile(0).performClick();
        pick("d.pdf", "");
        assertEquals("请选择要上传的文件", ShadowToast.getTextOfLatestToast());
        // After both refusals the list holds only the empty entry behind the upload tile.
        assertEquals(Collections.singletonList(""), activity.mList);
        activity.findViewById(R.id.btn_save).performClick();
        Net.settle();
        assertEquals("请上传附件", ShadowToast.getTextOfLatestToast());
        // Saving with no attachment is refused and the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void replacingAndDeletingKeepTheListsAligned() throws Exception {
        tile(0).performClick();
        pick("a.pdf", "A");
        tile(1).performClick();
        pick("b.pdf", "B");
        tile(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_modify).performClick();
        pick("c.pdf", "C");
        tile(1).findViewById(R.id.iv_delete).performClick();
        // With a deleted and b replaced by c, mList holds c's URL and the upload entry, in step
        // with images.
        assertEquals(Arrays.asList(activity.images.get(0), ""), activity.mList);
        assertEquals("C", save());
    }

    @Test
    public void nineAttachmentsLeaveNoUploadTile() {
        // Eight files already passed in, so the ninth tile is the upload tile.
        String eight = "http://h/1.pdf,http://h/2.pdf,http://h/3.pdf,http://h/4.pdf,http://h/5.pdf,http://h/6.pdf,http://h/7.pdf,http://h/8.pdf";
        activity = Robolectric.buildActivity(UploadEnclosureActivity.class, new Intent().putExtra("attachmentPdf", eight)).setup().get();
        tile(8).performClick();
        pick("i.pdf", "I");
        // Filling the ninth place adds no further upload tile.
        assertEquals(9, activity.mRecyclerView.getAdapter().getItemCount());
        assertEquals("附件9", ((TextView) tile(8).findViewById(R.id.tv_imgNumber)).getText().toString());

        activity = Robolectric.buildActivity(UploadEnclosureActivity.class,
                new Intent().putExtra("attachmentPdf", eight + ",http://h/9.pdf")).setup().get();
        assertEquals(9, activity.mRecyclerView.getAdapter().getItemCount());
        assertEquals("附件9", ((TextView) tile(8).findViewById(R.id.tv_imgNumber)).getText().toString());
    }
}
