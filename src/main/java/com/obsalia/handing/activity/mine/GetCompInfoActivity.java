/*
 * Shows a company passed in by the launching screen, with its name and avatar taken from intent
 * extras, and lets the user add it as a work record. init fills the views from the extras and
 * keeps companyId. The finish button posts that id to the server with the stored user token; on
 * success this screen closes and the confirmation screen opens. The back button closes the screen,
 * and the agreement entry opens a web page.
 */
package com.obsalia.handing.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.base.BaseBean;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.ImageLoaderUtils;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class GetCompInfoActivity extends XTBaseActivity {

    @BindView(R.id.com_info_img)
    ImageView comInfoImg;
    @BindView(R.id.com_info_name)
    TextView comInfoName;
    @BindView(R.id.com_info_cb)
    CheckBox comInfoCb;
    /**
     * Merchant id from the intent extra; it becomes null if the extra was absent, and is sent
     * as-is when the finish button is tapped.
     */
    String companyId = "";
    @BindView(R.id.app_title)
    TextView appTitle;

    @Override
    protected void init() {
        String userName = getIntent().getStringExtra("userName");
        String Avatar = getIntent().getStringExtra("Avatar");
        companyId = getIntent().getStringExtra("companyId");
        appTitle.setText("添加企业");
        // Empty or missing extras leave the layout's default text and image in place.
        if (!TextUtils.isEmpty(userName))
            comInfoName.setText(userName);
        if (!TextUtils.isEmpty(Avatar)) {
            ImageLoaderUtils.display(this, comInfoImg, Avatar);
            // Glide loads the same avatar cropped to a circle, showing a loading drawable while
            // fetching and the company drawable if loading fails.
            Glide.with(this).load(Avatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.dialog_loading_img)
                    .error(R.drawable.home_company_img).into(comInfoImg);
        }
    }


    /**
     * Posts merchant_id to the work-record endpoint with the saved token as a header. The loading
     * dialog stays up until either callback closes it.
     */
    private void userAddCompanyInfo(String companyId) {
        Map<String, String> params = new HashMap<>();
        params.put("merchant_id", companyId);
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByPostWhithHead("/person/work_record", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), params, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String result) {
                closeLoadingDialog();
                BaseBean companyB = GsonUtil.parseJsonWithGson(result, BaseBean.class);
                // Only response code 0 advances; any other code just dismisses the dialog and
                // leaves the user on this screen with no message.
                if (companyB.getCode() == 0) {
                    ActivityUtils.getInstance().finishCurrentActivity(GetCompInfoActivity.this);
                    ActivityUtils.getInstance().goToActivity(GetCompInfoActivity.this, AddWorkRecordConfirmActivity.class);
                }

            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_com_info;
    }

    @OnClick({R.id.app_title_nav_back, R.id.com_info_xy, R.id.com_info_finish})
    public void onViewClicked(View view) {
        // Handlers run only when ClickUtil.isFastClick returns true, which gates every button
        // here.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.com_info_xy:
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", "https://m.app.example/#/daySalaryFile?mark_id=xt");
                    ActivityUtils.getInstance().goToActivity(this, WebActivity.class, bundle);
                    break;
                case R.id.com_info_finish:
                    userAddCompanyInfo(companyId);
                    break;
            }
        }
    }


}
