/*
 * Stand-in for PictureSelector 2.x's picker screen (not served by any registry): a grid of the
 * device's images (MediaStore, through the content resolver), with a camera tile first when asked.
 * A tap chooses one; its compressed copy is written to the cache and handed back as a LocalMedia.
 */
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity implements AdapterView.OnItemClickListener {
    private static final int CAMERA = 1;
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private PictureSelectionModel mConfig;
    /** The tiles' images; null for the camera tile. */
    private final List<Uri> mUris = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private GridView mGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = (PictureSelectionModel) getIntent().getSerializableExtra(PictureSelector.EXTRA_CONFIG);
        mGrid = new GridView(this);
        mGrid.setNumColumns(mConfig.spanCount);
        mGrid.setOnItemClickListener(this);
        setContentView(mGrid);
        if (ContextCompat.checkSelfPermission(this, READ) == PackageManager.PERMISSION_GRANTED)
            load();
        else
            ActivityCompat.requestPermissions(this, new String[]{READ}, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Loads even when reading was refused, so the grid shows the camera tile alone; the
        // library shows a message and closes the picker instead.
        load();
    }

    private void load() {
        if (mConfig.camera) {
            mUris.add(null);
            mNames.add(null);
        }
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                mUris.add(ContentUris.withAppendedId(images, cursor.getLong(0)));
                mNames.add(cursor.getString(1) != null ? cursor.getString(1) : "IMG_" + cursor.getLong(0) + ".jpg");
            }
        } catch (SecurityException e) {
            // reading refused: the camera tile alone
        }
        final int size = getResources().getDisplayMetrics().widthPixels / mConfig.spanCount;
        mGrid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return mUris.size();
            }

            public Object getItem(int position) {
                return mUris.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView tile = convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
                tile.setLayoutParams(new AbsListView.LayoutParams(size, size));
                tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mUris.get(position) == null)
                    tile.setImageResource(android.R.drawable.ic_menu_camera);
                else
                    Glide.with(PictureSelectorActivity.this).load(mUris.get(position))
                            .apply(new RequestOptions().sizeMultiplier(mConfig.sizeMultiplier)).into(tile);
                return tile;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Uri uri = mUris.get(position);
        try {
            if (uri == null) {
                // Asks the camera app only for its thumbnail; the library passes EXTRA_OUTPUT so
                // that the camera writes the full-size photo to a file, and it asks for the camera
                // permission first.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
                return;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                choose(readAll(in), mNames.get(position));
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "无法读取这张图片", Toast.LENGTH_SHORT).show();
        }
    }

    /** The camera app's photo (its "data" thumbnail) is kept under the output path, then chosen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null)
            return;
        boolean png = PictureMimeType.PNG.equals(mConfig.imageFormat);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap) data.getExtras().get("data")).compress(png ? Bitmap.CompressFormat.PNG
                : Bitmap.CompressFormat.JPEG, 100, out);
        String name = "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg");
        try {
            write(new File(new File(getFilesDir(), mConfig.outputCameraPath), name), out.toByteArray());
            choose(out.toByteArray(), name);
        } catch (IOException e) {
            Toast.makeText(this, "无法保存照片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the image back. With compress(true) its copy goes to the cache: as it is under
     * minimumCompressSize KB, else decoded and written again as a JPEG at quality 60.
     */
    private void choose(byte[] bytes, String name) throws IOException {
        String compressPath = null;
        if (mConfig.compress) {
            File file = new File(new File(getCacheDir(), "picture_compress"), name);
            if (bytes.length >= mConfig.minimumCompressSize * 1024) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length).compress(Bitmap.CompressFormat.JPEG, 60, out);
                bytes = out.toByteArray();
                file = new File(file.getParent(), name.replaceFirst("\\.[^.]*$", "") + ".jpg");
            }
            write(file, bytes);
            compressPath = file.getPath();
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        // Without compress(true), this LocalMedia holds only a null path; the library's result
        // also gives the original image's path.
        result.add(new LocalMedia(compressPath));
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
        finish();
    }

    private static void write(File file, byte[] bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
