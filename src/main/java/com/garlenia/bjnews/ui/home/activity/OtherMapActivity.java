/*
 * Reads coordinates and a place name from the extras, then wires four click targets: the two map
 * entries each build an app-specific URI and pass it to openMap, while the cancel button and the
 * dimmed outside view just finish. openMap refuses to launch when either coordinate is empty or
 * the text "null", checks that some installed activity resolves the URI, then starts it and closes
 * the chooser. The coordinates are read once in init, and each tap rebuilds its URI from them.
 */
package com.garlenia.bjnews.ui.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrovan.library.base.BaseActivity;
import com.garlenia.bjnews.R;

/**
 * Bottom chooser (the dimmed area above it closes it) that opens the place from MapActivity (extras latitude, longitude, location) in an
 * installed map app; a missing app gets a hint.
 */
public class OtherMapActivity extends BaseActivity {

    TextView mTvMapBaidu;
    TextView mTvMapGaode;
    TextView mTvMapCancel;

    private String latitude;
    private String longitude;
    private String location;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_other_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            latitude = bundle.getString("latitude");
            longitude = bundle.getString("longitude");
            location = bundle.getString("location");
        }
        // Blanking a missing name keeps the text "null" out of the title and poiname parameters;
        // Uri.encode("") adds nothing to the URI.
        if (TextUtils.isEmpty(location) || "null".equals(location)) {
            location = "";
        }
        mTvMapBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is URL-encoded; latitude and longitude go in raw, so the location
                // parameter reads like "39.9,116.4".
                openMap("baidumap://map/marker?location=" + latitude + "," + longitude
                        + "&title=" + Uri.encode(location) + "&content=" + Uri.encode(location)
                        + "&src=" + getPackageName(), "尚未安装百度地图");
            }
        });
        mTvMapGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app name from resources is encoded as sourceApplication; lat and lon are
                // again inserted unencoded.
                openMap("androidamap://viewMap?sourceApplication=" + Uri.encode(getString(R.string.app_name))
                        + "&poiname=" + Uri.encode(location) + "&lat=" + latitude + "&lon=" + longitude + "&dev=0", "尚未安装高德地图");
            }
        });
        mTvMapCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.view_map_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void openMap(String uri, String notInstalled) {
        // The coordinate check runs per tap, not in init, so the chooser still opens and shows the
        // hint only when a map is picked.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || "null".equals(latitude) || "null".equals(longitude)) {
            showToast("暂无坐标");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // resolveActivity returns null when no installed app handles the scheme, which detects a
        // missing map app before startActivity could throw.
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast(notInstalled);
            return;
        }
        startActivity(intent);
        // Closing the chooser after launch means returning from the map app does not land on it
        // again.
        finish();
    }
}
