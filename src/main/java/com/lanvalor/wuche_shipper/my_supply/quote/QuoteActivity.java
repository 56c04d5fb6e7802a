/*
 * Lists the drivers' quotes for one order, one row per quote. initView opens the dialog and sends
 * "code". The presenter then calls success with the raw JSON or failed with a message, and both
 * close the dialog. ArrayAdapter takes each row's text from Quote.toString.
 */
package com.lanvalor.wuche_shipper.my_supply.quote;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 报价详情: the drivers' quotes for the order "code", from the server.
 */
public class QuoteActivity extends WCBaseActivity implements BaseView<String> {
    private ListView lv_list;

    /**
     * Extends BaseBean for its msg, which success shows when data is null.
     */
    static class QuoteBean extends BaseBean {
        List<Quote> data;
    }

    static class Quote {
        String driverName, phone, plateNumber, price, isTrunkName, quoteTime;

        @Override
        public String toString() {
            // The first line joins name, plate and phone with full-width spaces. The second line
            // puts isTrunkName right after the price, then the time. A null field prints as
            // "null".
            return driverName + "　" + plateNumber + "　" + phone + "\n报价 " + price + isTrunkName + "　" + quoteTime;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        appBar("报价详情");
        lv_list = findViewById(R.id.lv_list);
        showDialog();
        // mParams is shared base state, so it is cleared to drop keys left by earlier requests.
        mParams.clear();
        mParams.put("code", getIntent().getStringExtra("code"));
        new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.QUOTE_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String data) {
        hideDialog();
        QuoteBean bean = JsonUtils.GsonToBean(data, QuoteBean.class);
        // A null list means the reply had no data, so its msg is shown. An empty list gets the
        // no-quotes toast. Either way no adapter is set.
        if (bean.data == null || bean.data.isEmpty()) {
            toastShow(bean.data == null ? bean.msg : "暂无报价");
            return;
        }
        lv_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, bean.data));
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
