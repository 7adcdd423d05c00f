/*
 * Personal information screen. init sets the title and the company name stored under
 * SP_USER_MERCHANT_NAME, then requests /person/user with the stored USER_TOKEN. A successful reply
 * fills the round avatar, the name, the masked phone, the masked ID and a gender derived from the
 * ID. An error code shows the server msg, and a network failure is ignored.
 */
package com.obsalia.handing.activity.usercount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.UserBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;

/**
 * 个人信息
 */
public class UserInfoActivity extends XTBaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.user_info_avatar)
    ImageView userInfoAvatar;
    @BindView(R.id.user_info_name)
    TextView userInfoName;
    @BindView(R.id.user_info_phone)
    TextView userInfoPhone;
    @BindView(R.id.user_info_id_num)
    TextView userInfoIdNum;
    @BindView(R.id.user_info_gender)
    TextView userInfoGender;
    @BindView(R.id.user_info_company)
    TextView userInfoCompany;

    @Override
    protected void init() {
        appTitle.setText("个人信息");
        // The company text comes only from preferences, not from the profile reply, so it shows
        // whatever was stored earlier.
        userInfoCompany.setText(SharedpreferenceUtils.getStringData(this, "SP_USER_MERCHANT_NAME"));
        getUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @OnClick(R.id.app_title_nav_back)
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(UserInfoActivity.this);
                    break;
            }
        }
    }

    public void getUserInfo() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user", SharedpreferenceUtils.getStringData(UserInfoActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String jsonResult) {
                UserBean mUserModle = GsonUtil.parseJsonWithGson(jsonResult, UserBean.class);
                if (mUserModle.getCode() == 0) {
                    if (mUserModle.getData() != null) {
                        // Glide shows the loading image while fetching and the default user image
                        // if loading fails, crops the result to a circle and caches it on disk.
                        Glide.with(UserInfoActivity.this).load(mUserModle.getData().getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.dialog_loading_img).error(R.drawable.img_user).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userInfoAvatar);
                        if (mUserModle.getData().getUsername() != null) {
                            userInfoName.setText(mUserModle.getData().getUsername());
                        }
                        if (mUserModle.getData().getPhone() != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(mUserModle.getData().getPhone());
                            // Unlike the account screen, this phone mask keeps the first 4 and
                            // last 2 characters. An 11-digit phone has indexes 4 to 8 starred,
                            // giving 5 stars.
                            for (int i = 4; i < sb.length() - 2; i++) {
                                sb.replace(i, i + 1, "*");
                            }
                            userInfoPhone.setText(sb.toString());
                        }
                        if (mUserModle.getData().getId_number() != null) {
                            String idNum = mUserModle.getData().getId_number();
                            StringBuilder sb = new StringBuilder();
                            sb.append(idNum);
                            // The ID uses the same first-4 and last-2 mask. The original string is
                            // kept in idNum for the gender check below.
                            for (int i = 4; i < sb.length() - 2; i++) {
                                sb.replace(i, i + 1, "*");
                            }
                            userInfoIdNum.setText(sb.toString());
                            // 身份证号第17位：奇数为男，偶数为女
                            if (idNum.length() == 18) {
                                if ((idNum.charAt(16) - '0') % 2 == 1) {
                                    userInfoGender.setText("男");
                                } else {
                                    userInfoGender.setText("女");
                                }
                            }
                        }
                    }
                } else {
                    // Only non-zero codes show a message. Missing data with code 0 leaves the
                    // views unchanged.
                    showMsg(mUserModle.getMsg());
                }
            }

            @Override
            public void onFail(IOException ex) {
            }
        });
    }
}
