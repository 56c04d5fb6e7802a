/*
 * Shows one certification image slot and uploads a replacement for it. An optional existing URL, a
 * title and a placeholder type come in as extras. The user picks or shoots a single image through
 * PictureSelector, and the compressed file is posted to the upload URL. success() returns the URL
 * from the reply under the "url" extra and closes the screen. The button's label picks its action:
 * with "上传图片" it opens the picker directly, otherwise it opens a popup offering modify or a
 * full-screen view of imgList.
 */
package com.lanvalor.wuche_shipper.image;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadImageActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.btn_uploadImg)
    Button btn_uploadImg;
    private PictureSelectionModel mPictureSelectionModel;
    private BasePresenterImpl mPresenter;
    private UploadImgPopupWindow mUploadImgPopupWindow;
    /**
     * Holds at most the one incoming URL; it feeds the full-screen viewer, and while empty, taps
     * on the image are ignored.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Used as the result code in setResult, not as a request code.
     */
    public static final int UPLOAD_IMAGE_CODE = 108;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected void initView() {
        // 取到跳转带过来的的值
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        appBar(title);
        // type only chooses the placeholder drawable; any value other than 0 to 3 leaves the
        // layout's image unchanged.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                iv_image.setImageResource(R.mipmap.default0);
                break;
            case 1:
                iv_image.setImageResource(R.mipmap.default2);
                break;
            case 2:
                iv_image.setImageResource(R.mipmap.default1);
                break;
            case 3:
                iv_image.setImageResource(R.mipmap.default3);
                break;
            default:
                break;
        }
        // Changing the label here is what later routes the button click to the popup instead of
        // the picker.
        if (!TextUtils.isEmpty(url)) {
            btn_uploadImg.setText("查看/修改认证图片");
            glide(url, iv_image, mOptions);
            imgList.add(url);
        }
        //初始化
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Built once and reused by both the button and the popup; forResult launches it with
        // CHOOSE_REQUEST, the code onActivityResult checks. compress(true) is why the result's
        // compressed path is the file uploaded.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//同步true或异步false 压缩
        // 上传图片弹窗
        mUploadImgPopupWindow = new UploadImgPopupWindow(this);
        // 给弹窗添加功能
        mUploadImgPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object obj) {
                // The popup sends "0" or "1" as strings, so the switch compares obj.toString().
                switch (obj.toString()) {
                    case "0":// 修改
                        //启动
                        mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case "1":// 查看大图
                        mBundle.clear();
                        mBundle.putSerializable("imageList", imgList);
                        openActivity(ViewPagerActivity.class, mBundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_uploadImg, R.id.iv_image})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_uploadImg:// 新增
                // Compares the trimmed label, so this branch follows whatever text initView or the
                // layout set.
                if (btn_uploadImg.getText().toString().trim().equals("上传图片")) {
                    //启动
                    mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                } else {// 修改
                    mUploadImgPopupWindow.showAtLocation(iv_image, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_image:// 查看大图
                if (!imgList.isEmpty()) {
                    mBundle.clear();
                    mBundle.putSerializable("imageList", imgList);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
                break;
        }
    }

    @Override
    public void success(String data) {
        // The URL in the reply's data field goes back to the caller and the reply's message is
        // toasted before the screen finishes.
        hideDialog();
        UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
        String url = uploadBean.getData();
        toastShow(uploadBean.getMsg());
        //给结束自身的方法添加返回值
        Intent intent = new Intent();
        intent.putExtra("url", url);
        // The caller receives UPLOAD_IMAGE_CODE as resultCode.
        setResult(UPLOAD_IMAGE_CODE, intent);
        finish();
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String data) {
        hideDialog();
        toastShow(data);
    }

    @Override
    public void others(String data, int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own request is handled; a cancel or any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) { // 上传图片
            try {
                // Selection is single, so only the first entry is read, and its compressed path
                // becomes the uploaded file.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // media.getCutPath() 裁剪后路径，media.getCompressPath() 压缩后路径，media.getPath() 原图路径
                File file = new File(selectList.get(0).getCompressPath());
                // 上传图片
                showDialog();
                mParams.clear();
                mParams.put("file", file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 200);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        }
    }
}
