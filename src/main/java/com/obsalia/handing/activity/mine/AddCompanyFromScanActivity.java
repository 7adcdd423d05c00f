/*
 * Lets the user add a company by reading a code. The code is read live from the camera through a
 * ZXing CaptureFragment, or from a gallery image picked and compressed through TakePhoto. Both
 * paths end in the one analyzeCallback built in init. A result that AppTextUtils.isNumeric accepts
 * is used as a company id and fetched from /merchant/user/ with the stored USER_TOKEN. Any other
 * result, or a failed decode, shows a toast and closes the screen. When the server returns a
 * username, the screen closes and GetCompInfoActivity opens with the name, avatar and id in a
 * Bundle.
 */
package com.obsalia.handing.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseTakePhotoActivity;
import com.obsalia.handing.bean.mine.CompanyInfoBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppTextUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.MyLog;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.IOException;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

public class AddCompanyFromScanActivity extends XTBaseTakePhotoActivity {

    /**
     * Set in init and also passed to CodeUtils.analyzeBitmap by takeSuccess, so camera and gallery
     * results share the same handling.
     */
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_company_scan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises ZXing's display settings with this activity as context.
        ZXingLibrary.initDisplayOpinion(this);
    }

    @Override
    protected void init() {
        analyzeCallback = new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                if(AppTextUtils.getInstance().isNumeric(result)){
                    getCompanyInfo(result);
                } else {
                    ToastUtil.showToast(AddCompanyFromScanActivity.this,"找不到企业");
                    ActivityUtils.getInstance().finishCurrentActivity(AddCompanyFromScanActivity.this);
                }
            }
            @Override
            public void onAnalyzeFailed() {
                ToastUtil.showToast(AddCompanyFromScanActivity.this,"找不到企业");
                ActivityUtils.getInstance().finishCurrentActivity(AddCompanyFromScanActivity.this);
            }
        };
        // The fragment gets the custom scan layout through its arguments and replaces any fragment
        // already in fl_my_container.
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_add_company_scan);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    @OnClick({R.id.add_comp_scan_back, R.id.add_comp_scan_album})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.add_comp_scan_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.add_comp_scan_album:


                    // The picked image is limited to 50*1024 = 51,200 bytes (50 KB) and 800 pixels
                    // before it is decoded.
                    CompressConfig config=new CompressConfig.Builder()

                            .setMaxSize(50*1024)
                            .setMaxPixel(800)
                            .create();

                    // Compression is enabled before each gallery pick so that takeSuccess can read
                    // the compressed file's path.
                    getTakePhoto().onEnableCompress(config,true);

                    getTakePhoto().onPickFromGallery();


                    break;
            }
        }
    }
    @Override
    public void takeSuccess(TResult result) {
        // A picked image is decoded as a code and handed to the scanner's callback.
        MyLog.myLog("takeSuccess："+result.getImage().getCompressPath());
        // The compressed path is used, not the original, so decoding depends on the compression
        // set up in onViewClicked.
        CodeUtils.analyzeBitmap(result.getImage().getCompressPath(), analyzeCallback);

    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick is only logged and the scan screen stays open.
        MyLog.myLog("takeFail："+msg);
    }

    @Override
    public void takeCancel() {
        MyLog.myLog(getResources().getString(R.string.msg_operation_canceled));
    }

    //获取企业信息
    private void getCompanyInfo(final String companyId) {
        // The dialog is closed first thing in both onSuccess and onFail, so each response
        // dismisses it.
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByGetWhithHead("/merchant/user/" + companyId, SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {

            @Override
            public void onSuccess(String json) {
                closeLoadingDialog();
                CompanyInfoBean bean = GsonUtil.parseJsonWithGson(json, CompanyInfoBean.class);
                if (bean.getCode() == 0) {
                    // When code is 0 but data or username is missing, nothing is shown and the
                    // screen stays open.
                    if (null == bean.getData() || null == bean.getData().getUsername()) {

                    } else {
                        /**
                         * 跳转业务
                         */
                        Bundle bundle = new Bundle();
                        bundle.putString("userName", bean.getData().getUsername());
                        bundle.putString("Avatar", bean.getData().getAvatar());
                        bundle.putString("companyId", companyId);
                        // The scanner is finished before the company screen is opened.
                        ActivityUtils.getInstance().finishCurrentActivity(AddCompanyFromScanActivity.this);
                        ActivityUtils.getInstance().goToActivity(AddCompanyFromScanActivity.this, GetCompInfoActivity.class, bundle);

                    }
                } else {
                    // For a non-zero code, the server's msg is shown only when present; otherwise
                    // the failure is silent.
                    if (bean.getMsg() != null) {
                        showToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(IOException e) {
                // A network failure only dismisses the dialog; no message is shown.
                closeLoadingDialog();
            }

        });
    }
}
