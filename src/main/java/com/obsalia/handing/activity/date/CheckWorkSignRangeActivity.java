/*
 * Shows a map with a circle and a center marker, built from the intent extras CircleCenterLat,
 * CircleCenterLon and CircleCenterR, with the camera centered on it. The activity forwards its
 * create, resume, pause, save and destroy calls to the MapView, each after the matching super
 * call. The title's back button finishes the activity.
 */
package com.obsalia.handing.activity.date;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;

/**
 * 查看打卡范围
 */
public class CheckWorkSignRangeActivity extends XTBaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.check_range_map)
    MapView checkRangeMap;

    /**
     * Fetched from the MapView on first use and reused after that.
     */
    private AMap aMap;

    @Override
    protected void init() {
        appTitle.setText("打卡范围");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_work_sign_range;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs checkRangeMap to be set by the time super.onCreate returns. The map gets its saved
        // state before anything is drawn on it.
        checkRangeMap.onCreate(savedInstanceState);
        showRange();
    }

    /**
     * 在地图上画出打卡范围
     */
    private void showRange() {
        if (aMap == null) {
            aMap = checkRangeMap.getMap();
        }
        // Missing extras default to 0, which gives a circle of radius 0 at latitude 0, longitude
        // 0.
        LatLng center = new LatLng(getIntent().getDoubleExtra("CircleCenterLat", 0), getIntent().getDoubleExtra("CircleCenterLon", 0));
        // The stroke is opaque red, and the fill is the same red with alpha 0x33, about 20 percent
        // opacity, so the map stays visible inside the circle.
        aMap.addCircle(new CircleOptions().center(center)
                .radius(getIntent().getDoubleExtra("CircleCenterR", 0))
                .strokeColor(Color.parseColor("#E5323A"))
                .fillColor(Color.parseColor("#33E5323A"))
                .strokeWidth(2));
        aMap.addMarker(new MarkerOptions().position(center));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 16));
    }

    @OnClick(R.id.app_title_nav_back)
    public void onViewClicked(View view) {
        // Acts only when ClickUtil.isFastClick() returns true, on top of the debouncing that the
        // binding's listener already does.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkRangeMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        checkRangeMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        checkRangeMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        checkRangeMap.onDestroy();
    }
}
