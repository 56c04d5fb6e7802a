/*
 * Lists saved routes of one kind, chosen by the boxType extra, and lets the user search, page
 * through, add, edit or delete them, or return a tapped route to the caller as a result. onResume,
 * onRefresh, the search button and load-more all build request parameters in getData and hand them
 * to the presenter with a tag. The presenter's replies arrive in success, refresh, loadMore,
 * failed or others. success builds a fresh adapter and wires its clicks, refresh swaps that
 * adapter's data, and loadMore appends to it. These callbacks share the page counter, the search
 * filter and the route picked for deletion, held in mCode and mPosition.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 常用路线（箱货路线）
 */
public class CommonSitActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    /**
     * Recreated on every onResume; every request in this screen goes through it.
     */
    private BasePresenterImpl mPresenter;
    /**
     * 1-based page number sent as pageNum; advanced before a load-more and stepped back if that
     * load fails.
     */
    private int page = 1;
    /**
     * Filter sent as searchInfo; empty until a search is made, and emptied again by
     * pull-to-refresh.
     */
    private String mSearchInfo = "";
    /**
     * Null until the first success reply; whether it is null picks tag 200 or 201 for a reload.
     */
    private CommonSitAdapter mCommonSitAdapter;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Code and list index of the route whose delete button was last tapped, read later by the
     * popup confirm handler and by the delete reply.
     */
    private String mCode;
    private int mPosition;
    private int mBoxType;   // 0:常用路线 1:箱货路线
    public static final int COMMON_SIT_CODE = 105;   // 常用路线返回码
    public static final int BOX_SIT_CODE = 131;   // 箱货路线返回码

    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_sit;
    }

    @Override
    protected void initView() {
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("新增路线");
        // Defaults to 0 when the extra is absent; the raw value is also sent as the type parameter
        // of every list request.
        mBoxType = getIntent().getIntExtra("boxType", 0);
        appBar(mBoxType == 1 ? "箱货路线" : "常用路线");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object data) {
                // The confirm handler sends the code captured at the last delete tap, tagged 10 so
                // its reply is told apart from the list loads.
                if (data.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("codes", mCode);
                    mPresenter.deleteData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 10);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_search, R.id.tv_right_text})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right_text:
                // mBundle is shared with the edit path, so it is cleared first; type 0 asks
                // AddAddressActivity for a new route, while edits send type 1 plus the bean.
                mBundle.clear();
                mBundle.putInt("type", 0);
                mBundle.putInt("boxType", mBoxType);
                openActivity(AddAddressActivity.class, mBundle);
                break;
            case R.id.iv_search:
                // An empty search is rejected before the filter, page or the current list is touched.
                if (TextUtils.isEmpty(getETString(et_searchContent))) {
                    toastShow("请输入搜索内容");
                    return;
                }
                mSearchInfo = getETString(et_searchContent);
                // A new filter restarts at page 1 and uses tag 201, the same tag a pull-to-refresh
                // uses once an adapter exists.
                page = 1;
                getData(201);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the shared mParams from scratch, so keys such as codes from a delete never ride
     * along; refreshType is only handed on to the presenter as the request tag.
     */
    private void getData(int refreshType) {
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("searchInfo", mSearchInfo);
        mParams.put("type", mBoxType);
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, refreshType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first show and again on every return, e.g. from AddAddressActivity, so
        // added or edited routes are reloaded from the first page.
        page = 1;
        showDialog();
        // The presenter is rebuilt before getData, which depends on it; on the first resume no
        // adapter exists yet, so tag 200 is sent.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        getData(mCommonSitAdapter == null ? 200 : 201);
    }

    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        CommonSitBean commonSitBean = JsonUtils.GsonToBean(data, CommonSitBean.class);
        List<CommonRouteBean> records = commonSitBean.getData().getRecords();

        mCommonSitAdapter = new CommonSitAdapter(records);
        mRecyclerView.setAdapter(mCommonSitAdapter);
        mCommonSitAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mCommonSitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommonRouteBean> data = adapter.getData();
                Intent intent = new Intent();
                intent.putExtra("bean", data.get(position));
                // The chosen route goes back under "bean"; boxType 0 answers with 105 and any
                // other value with 131, then the screen closes.
                setResult(mBoxType == 0 ? COMMON_SIT_CODE : BOX_SIT_CODE, intent);
                finish();
            }
        });

        mCommonSitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommonRouteBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // The popup only asks; the code and position saved below are what the
                        // confirm handler and the later row removal use, and tapping another row's
                        // delete first overwrites them.
                        mWCPopupWindow.setShow("", "您确定要删除该条路线么？", "", "");
                        mWCPopupWindow.showAtLocation(tv_right_text, Gravity.CENTER, 0, 0);
                        mCode = data.get(position).getCode();
                        mPosition = position;
                        break;
                    case R.id.tv_modify:
                        mBundle.clear();
                        mBundle.putSerializable("bean", data.get(position));
                        mBundle.putInt("type", 1);
                        mBundle.putInt("boxType", mBoxType);
                        openActivity(AddAddressActivity.class, mBundle);
                        break;
                    default:
                        break;
                }
            }
        });

        // A page of fewer than 10 records ends load-more, e.g. 7 records stops it while 10 leaves
        // it armed; the placeholder shows only when no records came back.
        if (10 > records.size())
            mCommonSitAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        CommonSitBean commonSitBean = JsonUtils.GsonToBean(data, CommonSitBean.class);
        List<CommonRouteBean> records = commonSitBean.getData().getRecords();

        // Keeps the existing adapter and its listeners, replacing only the data.
        mCommonSitAdapter.setNewData(records);
        if (10 > records.size())
            mCommonSitAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        CommonSitBean commonSitBean = JsonUtils.GsonToBean(data, CommonSitBean.class);
        List<CommonRouteBean> records = commonSitBean.getData().getRecords();

        // Appends the page; 10 or more records re-arm load-more, fewer end it.
        mCommonSitAdapter.addData(records);
        if (10 > records.size())
            mCommonSitAdapter.loadMoreEnd();
        else
            mCommonSitAdapter.loadMoreComplete();
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed page is asked for again when its footer is tapped.
        if (mCommonSitAdapter != null && mCommonSitAdapter.isLoading()) {
            // page was advanced in onLoadMoreRequested, so it is stepped back to the page that
            // failed; failed first loads or refreshes leave page alone.
            page -= 1;
            mCommonSitAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String data, int backTag) {
        hideDialog();
        try {
            BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
            toastShow(baseBean.msg);
            mCommonSitAdapter.remove(mPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the search filter and reloads page 1, while the text in the search
        // box stays as typed.
        mSearchInfo = "";
        page = 1;
        getData(mCommonSitAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; failed steps it back if the load does not
        // succeed.
        page += 1;
        getData(202);
    }
}
