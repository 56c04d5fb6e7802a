/*
 * Lists the "imageUrls" links as numbered rows and opens a tapped one with ACTION_VIEW typed
 * application/pdf. Row positions match list indexes, so a tap maps straight to its URL.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.ArrayList;

/**
 * Lists the PDFs of "imageUrls" under "title"; a tap opens one in the system's viewer.
 */
public class PDFViewActivity extends WCBaseActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));
        final ArrayList<String> pdfs = (ArrayList<String>) getIntent().getSerializableExtra("imageUrls");
        ArrayList<String> names = new ArrayList<>();
        // Labels count from 1: three links give 附件1, 附件2 and 附件3, and row i opens pdfs.get(i).
        for (int i = 0; i < pdfs.size(); i++)
            names.add("附件" + (i + 1));
        ListView list = findViewById(R.id.lv_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Setting the PDF type along with the URI means the system offers apps that view
                // PDFs.
                intent.setDataAndType(Uri.parse(pdfs.get(position)), "application/pdf");
                startActivity(intent);
            }
        });
    }
}
