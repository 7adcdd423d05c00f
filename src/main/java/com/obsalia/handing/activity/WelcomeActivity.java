/*
 * Acts as the launch screen. It writes default merchant and channel values to shared preferences
 * and waits about half a second. It then opens the login screen when no USER_TOKEN is stored, or
 * the main screen otherwise. A separate path fetches version data in getVersion and passes the
 * download link to updateDialog. That dialog's confirm button starts initUpdate, which downloads
 * the APK behind a progress dialog. When the update is forced, the cancel button exits the app
 * instead.
 */
package com.obsalia.handing.activity;

import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.usercount.LoginActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.VersionBean;
import com.obsalia.handing.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.handing.dialog.msgdialog.DialogUtils;
import com.obsalia.handing.manager.ScreenManager;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.HProgressDialogUtils;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.UpdateAppHttpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;

public class WelcomeActivity extends XTBaseActivity {
    @Override
    protected void init() {
        // Runs on every launch and overwrites SP_USER_MERCHANT_TOKEN and SP_USER_CHANNEL_ID.
        // ChangeCompanyActivity sets these same keys after a company switch, so the values from a
        // switch are replaced the next time this screen starts.
        SharedpreferenceUtils.saveStringData(WelcomeActivity.this, "SP_USER_MERCHANT_TOKEN", "8");
        SharedpreferenceUtils.saveStringData(WelcomeActivity.this, "SP_MARK_ID", "hd");//渠道标识
        SharedpreferenceUtils.saveStringData(WelcomeActivity.this, "SP_USER_CHANNEL_ID", "3");//渠道ID
        // A 500 ms total with a 1000 ms interval makes this countdown a plain delay. The empty
        // onTick does nothing, and all the work happens in onFinish, about half a second after
        // start().
        CountDownTimer countDownTimer = new CountDownTimer(500, 1000) {
            //计时过程
            @Override
            public void onTick(long l) {
            }

            //计时完毕的方法
            @Override
            public void onFinish() {
                //未登录则跳转登录界面，否则进入主界面
                if (TextUtils.isEmpty(SharedpreferenceUtils.getStringData(WelcomeActivity.this, "USER_TOKEN"))) {
                    // The check only tests that USER_TOKEN is non-empty. Any stored token leads to
                    // MainActivity, whether or not the server still accepts it.
                    ActivityUtils.getInstance().goToActivity(WelcomeActivity.this, LoginActivity.class);
                    ActivityUtils.getInstance().finishCurrentActivity(WelcomeActivity.this);
                } else {
                    ActivityUtils.getInstance().goToActivity(WelcomeActivity.this, MainActivity.class);
                    ActivityUtils.getInstance().finishCurrentActivity(WelcomeActivity.this);
                }
            }
        };
        //开始倒计时
        countDownTimer.start();

    }

    private void getVersion() {
        // Sends the stored USER_TOKEN with a GET to /person/user and reads the reply as
        // VersionBean. Code 0 with a non-null az_link opens a forced update dialog with the
        // default message. Any other code goes straight to MainActivity, and a network failure
        // only closes the loading dialog.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String response) {
                VersionBean versionBean = GsonUtil.parseJsonWithGson(response, VersionBean.class);
                if (versionBean.getCode() == 0) {
                    if (versionBean.getData() != null && versionBean.getData().getAz_link() != null) {
                        updateDialog("", versionBean.getData().getAz_link(), true);
                    }
                } else {
                    ActivityUtils.getInstance().goToActivity(WelcomeActivity.this, MainActivity.class);
                    ActivityUtils.getInstance().finishCurrentActivity(WelcomeActivity.this);
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    public void initUpdate(String apkUrl) {

         // Configures the shared OkHttpUtils client before the download, with debug logging off
         // and a timeout of 20 * 1000 = 20000 ms.
         OkHttpUtils.getInstance().init(this)
                .debug(false, "okHttp")
                .timeout(20 * 1000L);

         UpdateAppBean updateAppBean = new UpdateAppBean();
                 //设置 apk 的下载地址
                 updateAppBean.setApkFileUrl(apkUrl);

                 String targetPath = "";

         // Prefers external storage when it is mounted or not removable. If getExternalCacheDir
         // throws, the exception is printed and targetPath stays empty, which selects the public
         // Downloads folder instead. In the other case the APK goes to the app's internal cache
         // directory.
         if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
        //优先存储在 SD 卡中
            try {
                targetPath = getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(targetPath)) {
                targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } else {
            targetPath = getCacheDir().getAbsolutePath();
        }

                 updateAppBean
                        //设置 apk 的保存路径
                        .setTargetPath(targetPath)
                        //实现 HttpManager 接口的对象
                        .setHttpManager(new UpdateAppHttpUtil());

         // Starts the download at once. The callbacks drive the progress dialog: it is shown in
         // onStart and cancelled in both onFinish and onError.
         UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
             @Override
             public void onStart() {
                 HProgressDialogUtils.showHorizontalProgressDialog(WelcomeActivity.this, "下载进度", false);
             }

             @Override
             public void onProgress(float progress, long total) {
                 // Turns the progress fraction into a percentage; for example 0.456 * 100 = 45.6,
                 // which rounds to 46.
                 HProgressDialogUtils.setProgress(Math.round(progress * 100));
             }

             @Override
             public boolean onFinish(File file) {
                  HProgressDialogUtils.cancel();
                 //返回 true 后自动弹出安装界面(apk 下载完成时自动弹出安装界面的逻辑)
                 return true;
             }

             @Override
             public boolean onInstallAppAndAppOnForeground(File file) {
                 return false;
             }

             @Override
             public void onError(String msg) {
                  HProgressDialogUtils.cancel();
             }

             @Override
             public void setMax(long total) {

             }
         });
    }







    /**
     * 升级提示框
     *
     * @param title
     */
    public void updateDialog(String title, String azlink,boolean ifforce) {
        // Uses the fixed low-version message when title is null or empty. getVersion passes an
        // empty title, so that path always shows this message.
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(title)) {
            stringBuffer.append(title);
        } else {
            stringBuffer.append("您当前版本过低，请立即更新");
        }

        DialogUtils.showCLDialogWithTwoBtn(WelcomeActivity.this, stringBuffer.toString(), "暂不更新",
                new DialogUtils.CLDialogListener() {
                    @Override
                    public void onClickDialogbtn(CLDialogBuilder cLDialog) {
                        // With ifforce set, the first button closes the dialog and exits the app
                        // through ScreenManager, so declining the update ends the session. Without
                        // it, the button only closes the dialog.
                        if(ifforce){
                            DialogUtils.closeDialog();
                            ScreenManager.getScreenManager().exit();
                        }else{
                            DialogUtils.closeDialog();
                        }

                    }
                }, "立即更新", new DialogUtils.CLDialogListener() {
                    // The confirm button leaves the dialog open and starts the download from the
                    // link passed in.
                    @Override
                    public void onClickDialogbtn(CLDialogBuilder cLDialog) {
                        //手动更新
                        initUpdate(azlink);

                    }
                });
    }











    /**
     * 获取布局
     *
     * @return
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
