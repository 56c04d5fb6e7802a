/*
 * Lets the user build a list of up to nine PDF attachments in a four-column grid. It starts from a
 * comma-separated list of URLs passed in the "attachmentPdf" extra and returns the edited list
 * under the same key. Two lists are kept in step: images holds only uploaded URLs, and mList holds
 * the same URLs plus one trailing empty string that the adapter draws as the upload tile. Tapping
 * the tile, or choosing modify in the popup, starts a file picker whose request code is the tapped
 * index. onActivityResult uploads the chosen PDF with that index, and others() inserts or replaces
 * the returned URL at it.
 */
package com.lanvalor.wuche_shipper.home.send_goods.uploadImage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.UploadImagePopupWindow;
import com.lanvalor.wuche_shipper.tool.ImageUtil;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UploadEnclosureActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BasePresenterImpl mPresenter;
    private long mTime;
    /**
     * Index of the last tapped grid row; the popup's modify and view actions act on this index, so
     * it must be set before the popup opens.
     */
    private int mPosition;
    private UploadEnclosureAdapter mImgListAdapter;
    /**
     * Adapter data below nine attachments: every uploaded URL in order, then one empty string for
     * the upload tile, which stays last.
     */
    public ArrayList<String> mList = new ArrayList<>();
    /**
     * Uploaded URLs only; index i here matches index i in mList because the tile entry sits only
     * at the end. This list is the one saved and, at nine entries, the one shown.
     */
    public ArrayList<String> images= new ArrayList<>();
    private UploadImagePopupWindow mUploadImagePopupWindow;
    /**
     * Sent back as the result code, not a request code, so the caller identifies this result by
     * resultCode.
     */
    public static final int UPLOAD_ENCLOSURE_CODE = 133;
    String  realPathFromUri;
    @Override
    protected int getContentViewX() {
        return R.layout.activity_insurance_agreement;
    }

    @Override
    protected void initView() {
        appBar("上传/修改附件");
        // Four columns, so nine attachments plus the tile take three rows (4, 4, 2).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        //处理图片
        imageSet();
    }

    @OnClick({R.id.btn_save})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                // The tile entry in mList does not count, so nothing is returned until at least
                // one upload exists.
                if (images.isEmpty()) {
                    toastShow("请上传附件");
                    return;
                }else{
                    String myImage="";
                    // Each URL gets a leading comma and substring(1) drops the first one, e.g. [a,
                    // b] gives ",a,b" and then "a,b"; the empty check above means substring(1)
                    // never runs on an empty string.
                    for(int i=0;i<images.size();i++){
                        myImage=myImage+ ","+images.get(i);
                    }
                    myImage=myImage.substring(1);

                    Intent intent=new Intent();
                    intent.putExtra("attachmentPdf", myImage);
                    setResult(UPLOAD_ENCLOSURE_CODE, intent);
                    finish();
                }
                break;
        }
    }
    private void imageSet() {
        //初始化上传图片弹窗
        mUploadImagePopupWindow = new UploadImagePopupWindow(this);
        //设置标题
        mUploadImagePopupWindow.setTexts("查看附件");
        //给弹窗添加功能
        mUploadImagePopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object obj) {
                // The popup sends Integer 0, 1 or 2; 2 (template) falls to default and does
                // nothing on this screen.
                switch ((int) obj) {
                    case 0://修改pdf
                        Intent intent_Upload = new Intent(Intent.ACTION_GET_CONTENT);
                        intent_Upload.setType("*/*");//无类型限制
                        intent_Upload.addCategory(Intent.CATEGORY_OPENABLE);
                        // The request code is the tapped index, so the uploaded URL later replaces
                        // this entry in others().
                        startActivityForResult(intent_Upload, mPosition);
                        break;
                    case 1://查看附件
                        //调用系统应用查看PDF
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // mPosition can index images directly: the popup only opens for non-tile
                        // rows, and those share indexes with mList.
                        Uri content_url = Uri.parse(images.get(mPosition));
                        intent.setData(content_url);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        // item-----------------------------------------------------------------------------------
        String urls=getIntent().getStringExtra("attachmentPdf");
        if(urls!=null){
            String[] strs=urls.split(",");
            List<String> imaList = Arrays.asList(strs);
            ArrayList<String> myImages=new ArrayList<>(imaList);
            // split keeps a leading empty token, e.g. ",a,b" gives ["", "a", "b"] and an empty
            // extra gives [""]; dropping it keeps an empty string, which marks the tile, out of
            // the middle of the list.
            if (TextUtils.isEmpty(myImages.get(0)))
                myImages.remove(0);
            mList.addAll(myImages);
            images.addAll(myImages);
        }
        mList.add("");
        //适配adapter: nine attachments are shown without the upload tile, as in others()
        mImgListAdapter = new UploadEnclosureAdapter(images.size() == 9 ? images : mList);
        mRecyclerView.setAdapter(mImgListAdapter);
        mImgListAdapter.setShowDelete(images.size() == 9);
        //给条目设置监听
        mImgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // Only the tile holds an empty string, and it is the last mList row; in nine-entry
                // mode the adapter rows come from images, so no position reaches the tile and
                // every tap opens the popup.
                if (TextUtils.isEmpty(mList.get(position)) || mList.size() - 1 == position) {
                    //选择本地文件
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");//无类型限制
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, position);
                } else {
                    //弹出查看附件或者修改附件
                    mUploadImagePopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                }
            }
        });
        //添加adapter中删除按钮的监听
        mImgListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete://删除
                        // In nine-entry mode the adapter shows images, so both lists are trimmed
                        // directly and the adapter is switched back to mList, which brings the
                        // tile back at the end.
                        if (images.size() == 9) {
                            mList.remove(position);
                            images.remove(position);
                            mImgListAdapter.setNewData(mList);
                            mImgListAdapter.setShowDelete(false);
                        } else {
                            // Below nine the adapter was given mList, so only images is trimmed by
                            // hand and the adapter's remove takes out the mList row at the same
                            // index.
                            images.remove(position);
                            mImgListAdapter.remove(position);
                        }
                        break;
                }
            }
        });

    }
    @Override
    public void success(String data) {

    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String data) {

    }

    @Override
    public void others(String data, int type) {
        ImageUtil.deleteFile(getFilesDir() + "/uploadImages/" + mTime + ".jpg");
        UploadBean uploadBean;
        String url;
        // A reply that fails to parse hides the dialog and shows a generic failure before any URL
        // check.
        try {
            uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
            url = uploadBean.getData();
        } catch (Exception e) {
            e.printStackTrace();
            hideDialogCancelable();
            toastShow("上传文件失败");
            return;
        }
        // An empty data field means the upload was refused; the reply's message is shown instead.
        if (TextUtils.isEmpty(url)) {
            hideDialogCancelable();
            toastShow(uploadBean.getMsg());
        } else {
            //上传成功
            if (TextUtils.isEmpty(mList.get(type))) {
                //添加
                mList.add(mList.size() - 1, url);
                // With the insert above, adding keeps the tile last, e.g. mList [a, b, ""] with
                // type 2 becomes [a, b, c, ""] and images becomes [a, b, c].
                images.add(url);
            } else {
                //修改
                mList.set(type, url);
                // Modifying: type is an existing attachment index, valid in both lists because
                // they share indexes.
                images.set(type, url);
            }
            // Reaching nine switches the adapter to images, hiding the tile so no tenth upload can
            // start; deleting one switches back.
            if (images.size() == 9) {
                mImgListAdapter.setNewData(images);
                mImgListAdapter.setShowDelete(true);
            } else {
                mImgListAdapter.setNewData(mList);
            }
            toastShow("上传成功");
            hideDialogCancelable();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data Intent or an unresolvable URI throws inside this block and ends in the
        // unsupported-format toast.
        try{
            // A cancelled picker does nothing; requestCode is the grid index given when the picker
            // started.
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                if ("file".equalsIgnoreCase(uri.getScheme())) {//使用第三方应用打开
                    realPathFromUri = uri.getPath();
                }
                else
                {
                    realPathFromUri = Uri2PathUtil.getRealPathFromUri(this,uri);
                }
                // A substring test, so "/docs/a.pdf" passes while "/docs/a.Pdf" is rejected with
                // the toast below.
                if(realPathFromUri.contains(".pdf") || realPathFromUri.contains(".PDF"))
                { //上传
                    File file = new File(realPathFromUri);
                    // A path that is not on disk is dropped without a message.
                    if (file.exists()) {
                        showDialogCancelable();
                        // mParams is inherited, so it is cleared to keep earlier entries out of
                        // this upload.
                        mParams.clear();
                        mParams.put("file", file);
                        // requestCode goes in as the last argument; others() reads its type
                        // argument as the index to fill.
                        mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, requestCode);
                    }
                }
                else
                {
                    toastShow("请上传pdf格式的文件");
                }
            }
        }
        catch(Exception e)
        {
            toastShow("上传文件失败，不支持的文件格式");
            e.printStackTrace();
        }
    }
}
