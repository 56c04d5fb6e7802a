/*
 * Edits the image URLs of an insurance agreement, shown as a four-column grid. images is the one
 * source of the rows: showImages rebuilds them from it plus one empty string, so the grid always
 * ends with the add tile, whose position equals images.size(). A pick goes through PictureSelector
 * to onActivityResult, which uploads the compressed file, and success appends the returned URL and
 * redraws. Saving needs at least one image.
 */
package com.lanvalor.wuche_shipper.home.send_goods.uploadImage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The images of the insurance agreement, starting from the comma-joined "insuranceAgreementUrl":
 * the last tile picks an image and uploads it, an image tile opens the pager, its cross removes
 * it. Saving returns the URLs comma-joined under "insuranceAgreementUrl" with result code 132.
 */
public class InsuranceAgreementActivity extends WCBaseActivity implements BaseView<String> {
    public static final int INSURANCE_AGREEMENT_CODE = 132;
    /**
     * URLs in display order; for every image tile the adapter position equals its index here.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_insurance_agreement;
    }

    @Override
    protected void initView() {
        appBar("保险协议");
        // Empty pieces are dropped, so "a,,b" gives two images and an empty string gives none.
        for (String url : getStringText(getIntent().getStringExtra("insuranceAgreementUrl")).split(","))
            if (!url.isEmpty())
                images.add(url);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The rows are the images and then "", the tile that adds one.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_upload_enclosure, null) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // An empty item marks the add tile, which shows the upload label and camera icon
                // with the cross gone; image tiles show no label, their image and the cross.
                boolean image = !item.isEmpty();
                helper.setText(R.id.tv_imgNumber, image ? "" : "上传图片").setGone(R.id.iv_delete, image)
                        .addOnClickListener(R.id.iv_delete);
                if (image)
                    glide(item, helper.getView(R.id.iv_img), mOptions);
                else
                    helper.setImageResource(R.id.iv_img, R.mipmap.camera);
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position images.size() is the trailing add tile, e.g. with 3 images the fourth
                // tile picks a new one.
                if (position == images.size()) {
                    // compress(true): the upload takes the compressed copy.
                    PictureSelector.create(InsuranceAgreementActivity.this).openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                    return;
                }
                mBundle.clear();
                // The pager gets the whole list and opens at the tapped image.
                mBundle.putSerializable("imageList", images);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only image tiles show a cross, so the position indexes images; rebuilding moves
                // the add tile up by one.
                images.remove(position);
                showImages();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(this);
        showImages();
    }

    private void showImages() {
        ArrayList<String> rows = new ArrayList<>(images);
        // The empty row is the add tile; setNewData replaces all rows on each call.
        rows.add("");
        mAdapter.setNewData(rows);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_save) {
            if (images.isEmpty()) {
                toastShow("请上传保险协议");
                return;
            }
            // Joined in display order, e.g. u1 and u2 return "u1,u2", the same form initView
            // splits.
            setResult(INSURANCE_AGREEMENT_CODE, new Intent().putExtra("insuranceAgreementUrl", TextUtils.join(",", images)));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            try {
                // Selection is single, so only the first result is read, and its compressed path
                // is used; any exception here, including a null path, ends in the format toast
                // without uploading.
                File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
                showDialog();
                mParams.clear();
                // The file goes under the "file" key of the post parameters.
                mParams.put("file", file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 200);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
            }
        }
    }

    /** The upload's reply: its URL joins the images; a refused upload shows the server's message. */
    @Override
    public void success(String data) {
        hideDialog();
        UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
        toastShow(uploadBean.getMsg());
        // The URL joins the list only when present, while the message toast above shows either
        // way.
        if (!TextUtils.isEmpty(uploadBean.getData())) {
            images.add(uploadBean.getData());
            showImages();
        }
    }

    @Override
    public void refresh(String data) {
    }

    @Override
    public void loadMore(String data) {
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String data, int tag) {
    }
}
