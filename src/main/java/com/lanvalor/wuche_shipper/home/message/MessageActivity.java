/*
 * Shows the user's notification messages page by page and, on a tap, opens the waybill, waybill
 * list or quote screen named in the message's extras. The first request is made once in initView.
 * A tap on an unread row first sends a mark-as-read request tagged 10. Its reply, in others, opens
 * the target and flips the row to read. mPosition and mRecordsBean hold the tapped row between the
 * tap and that reply.
 */
package com.lanvalor.wuche_shipper.home.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 通知消息
 */

public class MessageActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;
    private int page = 1;
    private MessageAdapter mMessageAdapter;
    /**
     * The last tapped row and its index, kept so jpushOpen and the mark-as-read reply act on the
     * same message.
     */
    private int mPosition;
    private MessageBean.RecordsBean mRecordsBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        appBar("通知消息");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        getData(page, 200);
    }

    /**
     * The page parameter shadows the field of the same name, so callers pass the field in; mParams
     * is rebuilt with only pageNum.
     */
    private void getData(int page, int defaultType) {
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.MESSAGE_URL, mParams, mHeaders, defaultType);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Tag 200 is used until success has built an adapter, 201 afterwards.
        getData(page, mMessageAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page += 1;
        getData(page, 202);
    }

    /**
     * Builds a new adapter for the first page and wires row taps; each call replaces any earlier
     * adapter.
     */
    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        MessageBean messageBean = JsonUtils.GsonToBean(data, MessageBean.class);
        List<MessageBean.RecordsBean> records = messageBean.getData().getRecords();

        mMessageAdapter = new MessageAdapter(records);
        mRecyclerView.setAdapter(mMessageAdapter);
        mMessageAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MessageBean.RecordsBean> data1 = adapter.getData();
                mPosition = position;
                mRecordsBean = data1.get(mPosition);
                // An unread row ("0") is first marked read on the server, and opening its target
                // waits for that reply; a row already read opens at once.
                if (mRecordsBean.getHavaRead().equals("0")) { // 调用修改未读信息为已读接口
                    showDialog();
                    mParams.clear();
                    mParams.put("code", mRecordsBean.getCode());
                    mPresenter.putData(UrlContent.MESSAGE_URL, mParams, mHeaders, 10);
                } else {
                    jpushOpen();
                }
            }
        });
        if (10 > records.size())
            mMessageAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void jpushOpen() {
        // Only business messages, where isSystem is "0", navigate. params is split on "=" and
        // split[1] is passed on, e.g. "code=A1" gives "A1"; with no "=" nothing opens. Types 2001,
        // 2002 and 2003 pick the screen; any other type does nothing.
        PushBean pushBean = JsonUtils.GsonToBean(mRecordsBean.getExtras(), PushBean.class);
        if (pushBean != null && "0".equals(pushBean.getIsSystem())) {
            String[] split = pushBean.getParams().split("=");
            if (split.length < 2)
                return;
            switch (pushBean.getType()) {
                case "2001":
                    // 运单详情
                    Intent logInfoIntent = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                    // These intents start from the application context, not an activity, so
                    // FLAG_ACTIVITY_NEW_TASK is set.
                    logInfoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    logInfoIntent.putExtra("code", split[1]);
                    WCApplication.getContext().startActivity(logInfoIntent);
                    break;
                case "2002":
                    // 运单列表
                    Intent intent = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("mainOrderCode", split[1]);
                    WCApplication.getContext().startActivity(intent);
                    break;
                case "2003":
                    // 报价详情
                    Intent quotationIntent = new Intent(WCApplication.getContext(), QuoteActivity.class);
                    quotationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    quotationIntent.putExtra("code", split[1]);
                    WCApplication.getContext().startActivity(quotationIntent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void refresh(String data) {
        // Keeps the existing adapter and its listener, replacing only the data.
        mSwipeRefreshLayout.setRefreshing(false);
        MessageBean messageBean = JsonUtils.GsonToBean(data, MessageBean.class);
        List<MessageBean.RecordsBean> records = messageBean.getData().getRecords();

        mMessageAdapter.setNewData(records);
        if (10 > records.size())
            mMessageAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        MessageBean messageBean = JsonUtils.GsonToBean(data, MessageBean.class);
        List<MessageBean.RecordsBean> records = messageBean.getData().getRecords();

        // Appends the page; 10 or more records re-arm load-more, fewer end it.
        mMessageAdapter.addData(records);
        if (10 > records.size())
            mMessageAdapter.loadMoreEnd();
        else
            mMessageAdapter.loadMoreComplete();
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed page is asked for again when its footer is tapped.
        if (mMessageAdapter != null && mMessageAdapter.isLoading()) {
            // Undoes the increment made in onLoadMoreRequested, so the failed page number is the
            // one requested again.
            page -= 1;
            mMessageAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String data, int backTag) {
        hideDialog();
        jpushOpen();   // 点击未读信息进行跳转
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        if (baseBean.status == 0) {
            mRecordsBean.setHavaRead("1");
            mMessageAdapter.notifyItemChanged(mPosition, mRecordsBean);
        } else
            toastShow(baseBean.msg);
    }
}
