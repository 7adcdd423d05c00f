/*
 * Takes a camera photo and uploads it as a work check-in. Clicking the start view captures into a
 * timestamped file and turns on compression. The photo library then calls takeSuccess, which hands
 * the first compressed image to addWorkSign. addWorkSign posts the image with the sign time, the
 * on/off direction taken from the launching intent, and the user token.
 */
package com.obsalia.handing.activity.date;

import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.BaseBean;
import com.obsalia.handing.base.XTBaseTakePhotoActivity;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

public class AddImageWorkSignActivity extends XTBaseTakePhotoActivity {
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.app_title)
    TextView appTitle;

    @Override
    protected void init() {
        appTitle.setText("认证打卡");
    }

    @OnClick({R.id.app_title_nav_back, R.id.work_sign_img_start})
    public void onViewClicked(View view) {
        // Proceeds only when ClickUtil.isFastClick() returns true; any other click is dropped with
        // no feedback.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(AddImageWorkSignActivity.this);
                break;
            case R.id.work_sign_img_start:

                // Names the file by the current millisecond count under a credit folder in
                // external storage. The folder is created first so the capture has somewhere to
                // write.
                File file = new File(Environment.getExternalStorageDirectory(), "/credit/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                getTakePhoto().onPickFromCapture(imageUri);
                // Sets the compression limit to 1024 * 1000 = 1,024,000 bytes and asks not to keep
                // the raw capture.
                CompressConfig config = new CompressConfig.Builder().setMaxSize(1024 * 1000).enableReserveRaw(false).create();
                getTakePhoto().onEnableCompress(config, true);
                break;
            default:
                break;
        }
    }


    /**
     * 回调拍照图片
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Only the first image is uploaded, and an empty result uploads nothing.
        if (result.getImages().size() > 0) {
            addWorkSign(result.getImages().get(0).getCompressPath());
        }
    }

    public void addWorkSign(String compressPath) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<String, String>();
        // 毫秒时间戳去掉末三位，得到秒
        String signTime = "" + Calendar.getInstance().getTimeInMillis();
        // For example, "1234567890123" becomes "1234567890".
        params.put("signtime", signTime.substring(0, signTime.length() - 3));
        // Only an extra equal to exactly "on" marks a start-of-work check-in. Any other value, or
        // a missing extra, sends off.
        if (getIntent().getStringExtra("work") != null) {
            if (getIntent().getStringExtra("work").equals("on")) {
                params.put("work", "on");// 上班打卡
            } else {
                params.put("work", "off");// 下班打卡
            }
        } else {
            params.put("work", "off");// 下班打卡
        }
        params.put("method", "Image");
        Map<String, File> paramsImg = new HashMap<String, File>();
        paramsImg.put("image", new File(compressPath));
        params.put("token", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"));
        // Copies the string map into an Object-valued map for the multipart call. On success the
        // server message is shown and the screen stays open; on failure only the loading dialog
        // closes.
        OKHttpManager.getInstance().upFileByPost(OKHttpManager.BASE_URL + "/person/user_work_sign_image", new HashMap<String, Object>(params), paramsImg, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String response) {
                closeLoadingDialog();
                showMsg(GsonUtil.parseJsonWithGson(response, BaseBean.class).getMsg());
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_img_work_sign;
    }
}
