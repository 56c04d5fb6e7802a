/*
 * Two-pane goods picker. The left list shows the goods types with single choice, and tapping one
 * loads that type's small types into the right list with multiple choice. Both loads go through
 * getTypes and come back in others with the target list's view id as the tag, so one callback
 * fills whichever list asked. The confirm button collects the checked small types of the current
 * type, stores them in the static mMap and returns them. When the same type is opened again, its
 * small types list re-checks the entries kept in mMap.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods types (dictionary "goodsType") and the small types of the one tapped ("goodsType" and
 * its code), any number of them. "确定" sends them as result 101, "bean" SelectGoodsBean, and keeps
 * them in mMap by type code while the publish form lives, to be shown checked again.
 */
public class GoodsNameActivity extends WCBaseActivity implements BaseView<String>, AdapterView.OnItemClickListener {
    public static final int GOODS_NAME_CODE = 101;
    /**
     * Static, so picks outlive this activity; keyed by goods type code, a later confirm for the
     * same type replaces its entry and other types' entries stay.
     */
    public static Map<String, SelectGoodsBean> mMap = new HashMap<>();
    private ListView lv_list2;
    private BasePresenterImpl mPresenter;
    private List<DictBean.DictListBean> mTypes;
    private List<DictBean.DictListBean> mSmallTypes;
    /**
     * The type last tapped; a confirm before any tap stops at the empty-pick toast because
     * mSmallTypes is still null, so this is never read unset there.
     */
    private DictBean.DictListBean mType;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_lists;
    }

    @Override
    protected void initView() {
        appBar("货物名称");
        TextView tv_right_text = findViewById(R.id.tv_right_text);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        tv_right_text.setOnClickListener(this);
        ListView lv_list1 = findViewById(R.id.lv_list1);
        lv_list1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv_list1.setOnItemClickListener(this);
        lv_list2 = findViewById(R.id.lv_list2);
        lv_list2.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        getTypes("goodsType", R.id.lv_list1);
    }

    /** Asks for a dictionary for the list of that id (its tag). */
    private void getTypes(String type, int list) {
        showDialog();
        mParams.clear();
        mParams.put("types", type);
        // Passing the list id as the tag is what lets others decide which list the reply fills.
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mType = mTypes.get(position);
        // Cleared until the new small types arrive, so a confirm in between finds nothing checked
        // and refuses, instead of pairing the new type with the old type's list.
        mSmallTypes = null;
        // The small types' dictionary name is "goodsType" followed by the type code, e.g. code 01
        // asks for "goodsType01".
        getTypes("goodsType" + mType.getCode(), R.id.lv_list2);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.tv_right_text)
            return;
        ArrayList<SelectGoodsBean.SmallType> picked = new ArrayList<>();
        // Row i of lv_list2 matches mSmallTypes index i because the adapter was built from that
        // same list in order.
        for (int i = 0; mSmallTypes != null && i < mSmallTypes.size(); i++)
            if (lv_list2.isItemChecked(i))
                picked.add(new SelectGoodsBean.SmallType(mSmallTypes.get(i).getName(), mSmallTypes.get(i).getCode()));
        if (picked.isEmpty()) {
            toastShow("请选择货物名称");
            return;
        }
        SelectGoodsBean bean = new SelectGoodsBean(mType.getName(), mType.getCode(), picked);
        mMap.put(mType.getCode(), bean);
        setResult(GOODS_NAME_CODE, new Intent().putExtra("bean", bean));
        finish();
    }

    /** The goods types, or the small types of the one tapped with those kept for it checked. */
    @Override
    public void others(String data, int list) {
        hideDialog();
        DictBean bean = JsonUtils.GsonToBean(data, DictBean.class);
        if (bean == null || bean.getStatus() != 0) {
            toastShow("货物类型加载失败");
            return;
        }
        // Only the first dictionary of the reply is read, matching the single name sent in
        // "types".
        List<DictBean.DictListBean> types = bean.getData().get(0).getDictList();
        List<String> names = new ArrayList<>();
        for (DictBean.DictListBean type : types)
            names.add(type.getName());
        ((ListView) findViewById(list)).setAdapter(new ArrayAdapter<>(this, list == R.id.lv_list1
                ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_multiple_choice, names));
        if (list == R.id.lv_list1) {
            mTypes = types;
            return;
        }
        mSmallTypes = types;
        SelectGoodsBean kept = mMap.get(mType.getCode());
        // A row is checked when its code equals a kept small type's code; with nothing kept for
        // this type the loop does not run.
        for (int i = 0; kept != null && i < types.size(); i++)
            for (SelectGoodsBean.SmallType small : kept.getSmallTypes())
                if (small.getSmallTypeCode().equals(types.get(i).getCode()))
                    lv_list2.setItemChecked(i, true);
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
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }
}
