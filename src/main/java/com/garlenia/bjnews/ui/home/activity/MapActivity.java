package com.garlenia.bjnews.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;

/**
 * The place of a special's map module: its name and coordinates from the extras latitude, longitude
 * and location (the text "null" when the module had none). "More" offers the map apps in
 * OtherMapActivity with the same extras.
 */
public class MapActivity extends BaseActivity {

    ImageView mIvMapBack;
    ImageView mIvMapMore;

    private String latitude;
    private String longitude;
    private String location;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            latitude = bundle.getString("latitude");
            longitude = bundle.getString("longitude");
            location = bundle.getString("location");
        }
        TextView tvLocation = findViewById(R.id.tv_map_location);
        TextView tvLatlng = findViewById(R.id.tv_map_latlng);
        tvLocation.setText(isEmpty(location) ? "暂无位置名称" : location);
        if (isEmpty(latitude) || isEmpty(longitude)) {
            tvLatlng.setText("暂无坐标");
        } else {
            tvLatlng.setText("纬度：" + latitude + "\n经度：" + longitude);
        }
        mIvMapBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvMapMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mapBundle = new Bundle();
                mapBundle.putString("latitude", latitude);
                mapBundle.putString("longitude", longitude);
                mapBundle.putString("location", location);
                readyGo(OtherMapActivity.class, mapBundle);
            }
        });
    }

    /**
     * The starter passes missing values as the text "null".
     */
    private boolean isEmpty(String value) {
        return TextUtils.isEmpty(value) || "null".equals(value);
    }
}
