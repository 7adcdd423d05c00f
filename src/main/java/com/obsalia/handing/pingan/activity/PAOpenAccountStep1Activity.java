/*
 * First step of an account-opening flow, in which the user enters a name and an ID number and
 * supplies front and back ID photos. Each photo comes from showPop and takeSuccess, is shown in
 * its ImageView, and is then uploaded in two requests. getImageUpToken fetches a token, and
 * sendFile posts the file with that token and stores the returned file id in frontId or backId.
 * The shared field fontOrBehind decides which side each of these steps writes to. The next button
 * checks the inputs, then imageVerify sends both ids with the name and ID number and opens
 * PAOpenAccountStep2Activity on success.
 */
package com.obsalia.handing.pingan.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.BigImageActivity;
import com.obsalia.handing.base.XTBaseTakePhotoActivity;
import com.obsalia.handing.customer.FamilyPopurWindow;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.pingan.bean.ImageUpTokenBean;
import com.obsalia.handing.pingan.bean.ImageValidateRespond;
import com.obsalia.handing.pingan.bean.ImageVerifyResond;
import com.obsalia.handing.pingan.bean.ImageVerifySend;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.FileUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.MyLog;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

public class PAOpenAccountStep1Activity extends XTBaseTakePhotoActivity {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.pan_account_step_zheng)
    ImageView panAccountStepZheng;
    @BindView(R.id.pan_account_step_fan)
    ImageView panAccountStepFan;
    @BindView(R.id.pan_account_step_name)
    EditText panAccountStepName;
    @BindView(R.id.pan_account_step_ido)
    EditText panAccountStepIdo;
    @BindView(R.id.pan_account_step_next1)
    TextView panAccountStepNext1;

    /**
     * Set before each call to showPop; it is read again in takeSuccess and once more when the
     * upload response arrives in sendFile.
     */
    private int fontOrBehind = 0;//0,head 1,behind
    /**
     * Becomes true once a back photo is picked; from then on a tap on the back image opens the
     * preview instead of the picker.
     */
    private boolean ifHasResourceFan = false;
    private boolean ifHasResourceZheng = false;
    /**
     * Entry order matters: showPop treats position 0 as the camera and any other position as the
     * gallery.
     */
    private ArrayList<String> photoList = new ArrayList<>();

    /**
     * Local paths of the picked photos, used both for the BigImageActivity preview and as the
     * upload source.
     */
    String pathZheng;
    String pathFan;
    FamilyPopurWindow photoPopurWindow;
    /**
     * Holds the last token response with code 0; the upload itself uses the values passed directly
     * to sendFile.
     */
    ImageUpTokenBean mImageUpTokenBean;

    /**
     * File ids returned by a successful upload for each side; they stay null until then and are
     * what imageVerify sends.
     */
    String frontId;
    String backId;


    @Override
    protected void init() {
        appTitle.setText("开户");
        // The two picker entries are appended here, once per init call.
        photoList.add("拍照");
        photoList.add("相册");

        // Both watchers apply the same rule: the next button gets the primary background only when
        // both fields are non-empty, and the f0c4c6 one otherwise. For example, typing a name
        // while the ID field is empty keeps f0c4c6. The colour is only a hint, because the click
        // handler checks the fields again.
        panAccountStepName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(panAccountStepIdo.getText().toString())) {
                        panAccountStepNext1.setBackgroundResource(R.drawable.shape_radius_23_primary);
                    } else {
                        panAccountStepNext1.setBackgroundResource(R.drawable.shape_radius_23_f0c4c6);
                    }
                } else {
                    panAccountStepNext1.setBackgroundResource(R.drawable.shape_radius_23_f0c4c6);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirror of the name watcher, with the roles of the two fields swapped.
        panAccountStepIdo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(panAccountStepName.getText().toString())) {
                        panAccountStepNext1.setBackgroundResource(R.drawable.shape_radius_23_primary);
                    } else {
                        panAccountStepNext1.setBackgroundResource(R.drawable.shape_radius_23_f0c4c6);
                    }
                } else {
                    panAccountStepNext1.setBackgroundResource(R.drawable.shape_radius_23_f0c4c6);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_open_account_stype1;
    }

    @OnClick({R.id.app_title_nav_back, R.id.pan_account_step_zheng, R.id.pan_account_step_zheng_edit, R.id.pan_account_step_fan, R.id.pan_account_step_fan_edit, R.id.pan_account_step_next1})
    public void onViewClicked(View view) {
        // Unlike the other screens, this handler has no ClickUtil check; repeated taps are limited
        // only by the binding's DebouncingOnClickListener.
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(PAOpenAccountStep1Activity.this);
                break;
            case R.id.pan_account_step_zheng://正面
                // With a front photo present, tapping the image previews it; the separate edit
                // button always reopens the picker.
                if (ifHasResourceZheng) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imgUrl", pathZheng);
                    ActivityUtils.getInstance().goToActivity(PAOpenAccountStep1Activity.this, BigImageActivity.class, bundle);
                } else {
                    fontOrBehind = 0;
                    showPop();
                }
                break;
            case R.id.pan_account_step_zheng_edit:
                // Setting fontOrBehind first makes takeSuccess and sendFile treat the coming photo
                // as the front.
                fontOrBehind = 0;
                showPop();
                break;
            case R.id.pan_account_step_fan://反面
                if (ifHasResourceFan) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imgUrl", pathFan);
                    ActivityUtils.getInstance().goToActivity(PAOpenAccountStep1Activity.this, BigImageActivity.class, bundle);
                } else {
                    fontOrBehind = 1;
                    showPop();
                }
                break;
            case R.id.pan_account_step_fan_edit:
                fontOrBehind = 1;
                showPop();
                break;
            // Checks run in order: name, then ID number, then both photos. The first missing item
            // decides the toast, and only when all three are present does imageVerify run.
            case R.id.pan_account_step_next1:
                if (TextUtils.isEmpty(panAccountStepName.getText().toString())) {
                    showToast("请先输入姓名");
                } else if (TextUtils.isEmpty(panAccountStepIdo.getText().toString())) {
                    showToast("请先输入身份证");
                } else {
                    if (ifHasResourceZheng && ifHasResourceFan) {
                        imageVerify();
                    } else {
                        showToast("请选择身份证照片");
                    }
                }
                break;
        }
    }

    /**
     * 裁剪设置
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
// 设置固定的裁剪比例
        builder.setAspectX(800).setAspectY(800);
// 裁剪时使用takePhoto自带的工具，如果使用第三方则withOwnCrop为false
        builder.setWithOwnCrop(true);
        return builder.create();
    }


    @Override
    public void takeSuccess(TResult result) {
        // The base class handles the result first; the loading dialog opened next stays up until
        // the token request or the upload finishes.
        super.takeSuccess(result);
        // The dialog is closed when the upload, or the request for its token, ends.
        showLoadingDialog();
        // A null original path means nothing is displayed, flagged or uploaded.
        if (result.getImage().getOriginalPath() != null) {
            // 0 fills the front path, image and flag; any other value fills the back ones.
            if (fontOrBehind == 0) {
                pathZheng = result.getImage().getOriginalPath();
                // DiskCacheStrategy.NONE makes Glide read the file itself rather than a
                // disk-cached copy.
                Glide.with(this).load(result.getImage().getOriginalPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(panAccountStepZheng);
                ifHasResourceZheng = true;

                // The upload file name depends on the side: idpic_font.png for the front and
                // idpic_behind.png for the back.
                getImageUpToken(pathZheng, "idpic_font.png");
            } else {
                pathFan = result.getImage().getOriginalPath();
                Glide.with(this).load(result.getImage().getOriginalPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(panAccountStepFan);
                ifHasResourceFan = true;

                getImageUpToken(pathFan, "idpic_behind.png");
            }
        }
    }

    public void showPop() {
        // The popup and its listener are built once and reused for every later show, for both
        // sides.
        if (photoPopurWindow == null) {
            photoPopurWindow = new FamilyPopurWindow(this, "请选择相片来源", photoList, new FamilyPopurWindow.PopListener() {
                @Override
                public void onPopClick(String text, int position) {
                    if (position == 0) {
                        // The camera writes to a new file in the directory from
                        // FileUtil.createFile, named by the current time in milliseconds plus
                        // .jpg.
                        Uri uri = Uri.fromFile(new File(FileUtil.createFile(PAOpenAccountStep1Activity.this) + System.currentTimeMillis() + ".jpg"));

                        getTakePhoto().onPickFromCapture(uri);
                    } else {
                        // 压缩配置
                        CompressConfig compressConfig = new CompressConfig.Builder()
                                .setMaxSize(50 * 1024)
                                .setMaxPixel(800)
                                .create();
                        // Gallery picks enable compression to at most 50 * 1024 = 51200 bytes and
                        // 800 pixels on the longest side before the gallery opens.
                        getTakePhoto().onEnableCompress(compressConfig, true);
                        getTakePhoto().onPickFromGallery();

                    }

                }
            });
        }

        // Anchored to the step-1 root view and placed at its bottom centre with no offset.
        photoPopurWindow.showAtLocation(findViewById(R.id.pan_account_step1_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 获取图片上传的token
     */
    public void getImageUpToken(String compressPath, String fileName) {
        // Fetches a fresh upload token for every photo. Only code 0 continues to sendFile. Other
        // codes (with the server's message) and network failures close the loading dialog.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/pa_token?file_type=jpg", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            // The callback result decides whether the loading dialog opened in takeSuccess stays
            // open for the upload.
            @Override
            public void onSuccess(String body) {
                ImageUpTokenBean imageUpTokenBean = GsonUtil.parseJsonWithGson(body, ImageUpTokenBean.class);
                if (imageUpTokenBean.getCode() == 0) {
                    mImageUpTokenBean = imageUpTokenBean;
                    // Each token field is passed as a separate argument, so the upload does not
                    // depend on mImageUpTokenBean.
                    sendFile(compressPath, fileName, imageUpTokenBean.getData().getWefileUrl(), imageUpTokenBean.getData().getProject(), imageUpTokenBean.getData().getExpiredTime(), imageUpTokenBean.getData().getUuid(), imageUpTokenBean.getData().getWefileToken());
                } else {
                    closeLoadingDialog();
                    showToast(imageUpTokenBean.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 身份证校验
     */
    public void imageVerify() {
        // The dialog is closed as soon as any response or failure arrives, before the code is
        // examined.
        showLoadingDialog();
        ImageVerifySend imageVerifySend = new ImageVerifySend();
        imageVerifySend.setBack_file_id(backId);
        imageVerifySend.setFront_file_id(frontId);
        // The name and ID number are read from the fields at send time, together with the ids
        // stored by earlier uploads.
        imageVerifySend.setId_number(panAccountStepIdo.getText().toString());
        imageVerifySend.setUsername(panAccountStepName.getText().toString());

        OKHttpManager.getInstance().okhttpJsonByPost("/person/pa_image_validate", SharedpreferenceUtils.getStringData(PAOpenAccountStep1Activity.this, "USER_TOKEN"), new Gson().toJson(imageVerifySend), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String body) {
                closeLoadingDialog();
                ImageVerifyResond imageVerifyResond = GsonUtil.parseJsonWithGson(body, ImageVerifyResond.class);
                if (imageVerifyResond.getCode() == 0) {
                    // A code of 0 with null data opens nothing and shows no toast.
                    if (imageVerifyResond.getData() != null) {
                        // The order number must be non-null and non-empty. It goes to step 2 with
                        // the name and ID number under the keys ImageOrderNo, userName and Idnum,
                        // the last two being the keys PAEBankFailActivity reads.
                        if (imageVerifyResond.getData().getImageOrderNo() != null && !TextUtils.isEmpty(imageVerifyResond.getData().getImageOrderNo())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ImageOrderNo", imageVerifyResond.getData().getImageOrderNo());
                            bundle.putString("userName", panAccountStepName.getText().toString());
                            bundle.putString("Idnum", panAccountStepIdo.getText().toString());
                            ActivityUtils.getInstance().goToActivity(PAOpenAccountStep1Activity.this, PAOpenAccountStep2Activity.class, bundle);
                        } else {
                            showToast("获取ImageOrderNo失败");
                        }
                    }
                } else {
                    // Any non-zero code shows the server's message and stays on this screen.
                    showToast(imageVerifyResond.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }


    /**
     * 上传身份证照片
     */
    public void sendFile(String compressPath, String fileName, String url, String project, long expiredTime, String uuid, String weFileToken) {
        // Form fields taken from the token response, with expiredTime turned into decimal text;
        // the photo is sent as the part named file.
        Map<String, String> textMap = new HashMap<>();
        textMap.put("project", project);
        textMap.put("fileName", fileName);
        textMap.put("expiredTime", expiredTime + "");
        textMap.put("uuid", uuid);
        textMap.put("weFileToken", weFileToken);

        Map<String, File> fileMap = new HashMap<>();
        fileMap.put("file", new File(compressPath));
        MyLog.myLog("compressPath:  " + compressPath + "   fileName:" + fileName + "   url:" + url + "   project:" + project + "   expiredTime:" + expiredTime + "   uuid" + uuid);

        // The post goes to the URL from the token response, not to a path on the app's own server.
        OKHttpManager.getInstance().okhttpByPostUpFileToPingAn(url, textMap, fileMap, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String body) {
                // The dialog opened in takeSuccess ends here, whatever the response says.
                closeLoadingDialog();
                ImageValidateRespond imageValidateRespond = GsonUtil.parseJsonWithGson(body, ImageValidateRespond.class);
                // Success is the exact string "000000". Any other code leaves the id unset and asks
                // for the photo again.
                if (imageValidateRespond.getResponseCode().equals("000000")) {
                    // fontOrBehind is read when the response arrives, so the id is stored for
                    // whichever side is selected at that moment.
                    if (fontOrBehind == 0) {
                        frontId = imageValidateRespond.getData().getFileId();
                    } else {
                        backId = imageValidateRespond.getData().getFileId();
                    }

                } else {
                    showToast("照片上传失败，请重新选择");
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }
}
