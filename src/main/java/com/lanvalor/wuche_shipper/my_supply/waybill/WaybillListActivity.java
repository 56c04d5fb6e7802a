/*
 * Shows one main order's waybills in pages of 10, filtered by the selected tab, and lets the user
 * act on a row. initView wires the tabs, the list and the confirm popup, then asks for page 1.
 * getData sends the main order code, the tab index as status and the page number, and the reply
 * reaches success, refresh, loadMore or failed. A row action first stores the clicked row in
 * mRecord and the action name in mAction. send runs after the popup is confirmed, or after an
 * upload or driver-pick screen returns its url or partyCode. mParams is shared by every request,
 * so each request clears it before filling it.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.image.UploadImageActivity;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.DetailsActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运单列表: the waybills of the main order "mainOrderCode" of the tab's status (the first tab: all).
 * Most row buttons send their action after a confirm; the list then loads again.
 */
public class WaybillListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The selected tab's index is sent as status, so the order of these titles fixes the filter
     * each tab asks for.
     */
    private static final String[] TABS = {"全部", "已接单", "已装货", "已卸货", "已结算", "已打款"};

    // set by WaybillListActivity_ViewBinding
    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewPager;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Shown only when the latest first page came back with no records.
     */
    LinearLayout mLinearLayout;
    TextView tv_right_text;

    private BasePresenterImpl mPresenter;
    private WaybillListAdapter mAdapter;
    private WCPopupWindow mPopupWindow;
    /**
     * Null when the starting intent has no such extra.
     */
    private String mMainOrderCode;
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMoreRequested raises it before
     * asking, and failed steps it back after a failed load-more.
     */
    private int page = 1;
    private WaybillListBean.RecordsBean mRecord;   // the row acted on
    private String mAction;   // and the action sent for it

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_list;
    }

    @Override
    protected void initView() {
        appBar("运单列表");
        mMainOrderCode = getIntent().getStringExtra("mainOrderCode");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("订单详情");
        // The pager has pages but no views: its page is the tab, and turning it filters the list.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return false;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return position;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        // Passing the titles binds each tab to the pager page of the same index, so tapping a tab
        // fires onPageSelected.
        mSlidingTabLayout.setViewPager(mViewPager, TABS);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A tab change reloads from page 1 with the new status, showing the blocking
                // dialog until the reply arrives.
                showDialog();
                onRefresh();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPopupWindow = new WCPopupWindow(this);
        mPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object data) {
                // Runs only on confirm; every action except a transfer is sent at once with no
                // extra parameter.
                if (!"transferOrder".equals(mAction))
                    send(null, null);
                else   // the waybill goes to the driver picked next (106)
                    startActivityForResult(new Intent(WaybillListActivity.this, DesignatedDriverActivity.class), 0);
            }
        });
        // The presenter must exist before getData runs; tag 200 is the first load, which builds
        // the adapter in success.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        getData(200);
    }

    private void getData(int tag) {
        // Clearing drops the code and action keys that send may have left in the shared map.
        mParams.clear();
        mParams.put("mainOrderCode", mMainOrderCode);
        // Tab index 0 (all) is sent as status 0.
        mParams.put("status", mViewPager.getCurrentItem());
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.WAYBILL_URL, mParams, mHeaders, tag);
    }

    @Override
    @OnClick(R.id.tv_right_text)
    public void onClick(View view) {
        // The base class finishes the screen when the back view is clicked.
        super.onClick(view);
        if (view.getId() == R.id.tv_right_text) {
            mBundle.clear();
            mBundle.putString("code", mMainOrderCode);
            openActivity(DetailsActivity.class, mBundle);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every child click, even a dial or a view, replaces mRecord, so a later send acts on the
        // row clicked last.
        mRecord = mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; nothing is called
                // until the user confirms there.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mRecord.driverPhone)));
                break;
            case R.id.ll_loading:
                showImages(this, mRecord.loadingImg);
                break;
            case R.id.ll_unload:
                showImages(this, mRecord.unloadingImg);
                break;
            case R.id.ll_reload:
                // Type 0 is the loading proof and type 1 the unloading proof; the current image
                // URL goes along to the upload screen.
                upload("reload", "装货凭证", mRecord.loadingImg, 0);
                break;
            case R.id.ll_reUnload:
                upload("reUnload", "卸货凭证", mRecord.unloadingImg, 1);
                break;
            case R.id.ll_viewReviews:
                show("评价", mRecord.comment);
                break;
            case R.id.ll_complaintRecord:
                // Each complaint goes on its own line; a null list is shown as the "暂无" text.
                show("投诉记录", mRecord.complaints == null ? null : TextUtils.join("\n", mRecord.complaints));
                break;
            case R.id.ll_loadConfirm:
                confirm("loadConfirm", "确认司机已装货？");
                break;
            case R.id.ll_cancel:
                confirm("cancel", "确定取消该运单？");
                break;
            case R.id.ll_cancelConfirm:
                confirm("cancelConfirm", "司机申请取消，确定同意？");
                break;
            case R.id.ll_unloadConfirm:
                confirm("unloadConfirm", "确认司机已卸货？");
                break;
            case R.id.ll_accounting:
                confirm("accounting", "确定结算该运单？");
                break;
            case R.id.ll_invoicing:
                confirm("invoicing", "确定申请开票？");
                break;
            case R.id.ll_applyForPayment:
                confirm("applyForPayment", "确定申请打款？");
                break;
            case R.id.ll_evaluation:
                confirm("evaluation", "确定给司机好评？");
                break;
            case R.id.ll_complaint:
                confirm("complaint", "确定投诉司机？");
                break;
            case R.id.ll_transferOrder:
                confirm("transferOrder", "确定转单给其他司机？");
                break;
            case R.id.ll_payInAdvance:
                confirm("payInAdvance", "确定预付运费？");
                break;
            default:
                break;
        }
    }

    /** Shows the proof images (comma-separated URLs); WaybillInfoActivity's too. */
    static void showImages(WCBaseActivity activity, String urls) {
        if (TextUtils.isEmpty(urls)) {
            activity.toastShow("暂无凭证");
            return;
        }
        // mBundle is shared, so it is cleared so that extras from an earlier screen do not go
        // along.
        mBundle.clear();
        // "a.jpg,b.jpg" becomes a two-item list; the ArrayList wrapper gives putSerializable a
        // Serializable type.
        mBundle.putSerializable("imageList", new ArrayList<>(Arrays.asList(urls.split(","))));
        activity.openActivity(ViewPagerActivity.class, mBundle);
    }

    private void upload(String action, String title, String url, int type) {
        // mAction is set now because onActivityResult sends it only after the upload screen
        // returns.
        mAction = action;
        // Request code 0 is used here and for the driver pick too; onActivityResult tells the two
        // apart by resultCode.
        startActivityForResult(new Intent(this, UploadImageActivity.class).putExtra("url", url)
                .putExtra("title", title).putExtra("type", type), 0);
    }

    private void show(String title, String text) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(TextUtils.isEmpty(text) ? "暂无" : text)
                .setPositiveButton("确定", null).show();
    }

    private void confirm(String action, String text) {
        // The popup listener reads mAction to choose between sending at once and picking a driver.
        mAction = action;
        // Empty title and button texts leave the popup's own texts in place.
        mPopupWindow.setShow("", text, "", "");
        mPopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
    }

    /** Sends mAction for mRecord (with the param given); others() then loads the list again. */
    private void send(String name, String value) {
        showDialog();
        mParams.clear();
        // The key is the waybill's own code from the row, not the main order code.
        mParams.put("code", mRecord.getOrderCode());
        mParams.put("action", mAction);
        // The key is "url" after an upload and "partyCode" after a driver pick.
        if (name != null)
            mParams.put(name, value);
        mPresenter.putData(UrlContent.WAYBILL_URL, mParams, mHeaders, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks are independent; the result code alone decides which parameter goes with
        // mAction.
        if (resultCode == UploadImageActivity.UPLOAD_IMAGE_CODE)
            send("url", data.getStringExtra("url"));
        if (resultCode == DesignatedDriverActivity.DRIVER_CODE)
            send("partyCode", data.getStringExtra("partyCode"));
    }

    private static List<WaybillListBean.RecordsBean> records(String data) {
        // Follows the reply's data.records path.
        return JsonUtils.GsonToBean(data, WaybillListBean.class).getData().getRecords();
    }

    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<WaybillListBean.RecordsBean> records = records(data);
        // A new adapter is built, with its listeners attached, each time success runs; refresh
        // reuses it.
        mAdapter = new WaybillListAdapter(records);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        // A short page means the last one: 7 records end load-more, while 10 let the footer ask
        // for the next page.
        if (10 > records.size())
            mAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<WaybillListBean.RecordsBean> records = records(data);
        // Replaces all rows with page 1, so rows from earlier pages are dropped.
        mAdapter.setNewData(records);
        if (10 > records.size())
            mAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        // No dialog is hidden here, because onLoadMoreRequested shows none.
        List<WaybillListBean.RecordsBean> records = records(data);
        mAdapter.addData(records);
        if (10 > records.size())
            mAdapter.loadMoreEnd();
        else
            mAdapter.loadMoreComplete();
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(msg);
        // A failed page is asked for again when its footer is tapped.
        if (mAdapter != null && mAdapter.isLoading()) {
            page -= 1;
            mAdapter.loadMoreFail();
        }
    }

    /** The reply to an action: the list loads again when it was applied. */
    @Override
    public void others(String data, int tag) {
        hideDialog();
        // The reply's message is shown either way; the list reloads only on status 0.
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        if (baseBean.status == 0)
            onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Tag 200 is used until success has built mAdapter, because refresh calls
        // mAdapter.setNewData and needs an adapter.
        getData(mAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and failed lowers it again if the request fails.
        page += 1;
        getData(202);
    }
}
