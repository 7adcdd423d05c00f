/*
 * Full-screen image viewer: init loads the imgUrl extra into the bound ImageView with Glide, and
 * tapping the image closes the screen through ActivityUtils.
 */
package com.obsalia.handing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;

public class BigImageActivity extends XTBaseActivity {
    @BindView(R.id.big_img)
    ImageView imageView;

    @Override
    protected void init() {
        // getExtras returns null when the starter attached no extras, so callers must always pass
        // a bundle holding imgUrl.
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("imgUrl");
        Glide.with(this).load(url).into(imageView);
    }

    @OnClick(R.id.big_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.big_img:
                ActivityUtils.getInstance().finishCurrentActivity(BigImageActivity.this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_img;
    }
}
