/*
 * Loads two dictionaries in one request and shows them as two multi-choice lists: lv_list1 for
 * vehicleLength and lv_list2 for vehicleType, in the order the types are asked for. success builds
 * mNames for each list and re-checks the names found in set1 and set2, so earlier picks reappear
 * on the next visit. On "确定" the sets are rebuilt from the checked rows and the names are joined
 * in list order; lengths {A} and kinds {B, C} give "A,B,C".
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The vehicle lengths and kinds (dictionaries vehicleLength and vehicleType), any number of each,
 * kept in set1 and set2 while the publish form lives. "确定" sends them as result 102, "carType"
 * the names joined with ",", lengths first.
 */
public class CarTypeActivity extends WCBaseActivity implements BaseView<String> {
    public static final int CAR_TYPE_CODE = 102;
    /**
     * Static, so the picks outlive this activity. onClick clears and refills them each time, so
     * unchecking a name removes it.
     */
    public static Set<String> set1 = new HashSet<>();
    public static Set<String> set2 = new HashSet<>();
    /**
     * One name list per dictionary, filled in success: index 0 holds the lengths and index 1 the
     * kinds, matching list(index).
     */
    private final List<List<String>> mNames = new ArrayList<>();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_lists;
    }

    @Override
    protected void initView() {
        appBar("选择车型");
        TextView tv_right_text = findViewById(R.id.tv_right_text);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        tv_right_text.setOnClickListener(this);
        showDialog();
        mParams.put("types", "vehicleLength,vehicleType");
        new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.DICT_URL, mParams, mHeaders, 200);
    }

    private ListView list(int index) {
        return findViewById(index == 0 ? R.id.lv_list1 : R.id.lv_list2);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Before the dictionaries arrive, mNames is empty, so "确定" does nothing and the kept picks
        // are left as they were.
        if (v.getId() != R.id.tv_right_text || mNames.isEmpty())
            return;
        StringBuilder carType = new StringBuilder();
        for (int list = 0; list < 2; list++) {
            Set<String> picked = list == 0 ? set1 : set2;
            // Cleared before refilling, so each set matches exactly the rows checked now.
            picked.clear();
            for (int i = 0; i < mNames.get(list).size(); i++) {
                if (list(list).isItemChecked(i)) {
                    picked.add(mNames.get(list).get(i));
                    // A comma is added only when the builder already holds something, so no comma
                    // leads even when the first picks are kinds. With nothing checked, carType is
                    // "" and result 102 is still sent.
                    carType.append(carType.length() == 0 ? "" : ",").append(mNames.get(list).get(i));
                }
            }
        }
        setResult(CAR_TYPE_CODE, new Intent().putExtra("carType", carType.toString()));
        finish();
    }

    /** Both lists as check rows, the kept picks checked. */
    @Override
    public void success(String data) {
        hideDialog();
        DictBean bean = JsonUtils.GsonToBean(data, DictBean.class);
        // A status other than 0 counts as failure; the lists then stay empty and "确定" stays inert.
        if (bean == null || bean.getStatus() != 0) {
            toastShow("车型加载失败");
            return;
        }
        for (int list = 0; list < 2; list++) {
            List<String> names = new ArrayList<>();
            // Entry 0 of the reply must be the lengths and entry 1 the kinds, matching the order
            // in "types".
            for (DictBean.DictListBean entry : bean.getData().get(list).getDictList())
                names.add(entry.getName());
            mNames.add(names);
            // The choice mode is set before the checks below because ListView ignores
            // setItemChecked while its choice mode is none.
            list(list).setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            list(list).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
            for (int i = 0; i < names.size(); i++)
                list(list).setItemChecked(i, (list == 0 ? set1 : set2).contains(names.get(i)));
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
        // After a failure the lists stay empty, so the kept picks are not touched.
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String data, int tag) {
    }
}
