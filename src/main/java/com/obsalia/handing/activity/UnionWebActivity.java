/*
 * Web screen for the bank-card binding and cash-out pages. It loads the webUrl extra and shows a
 * loading dialog while each page loads. When a finished page's URL contains bindCardPwd, it hands
 * the serialized para request to the page's appFunc script. Each intercepted URL is matched by
 * substring, and together with the way extra, which names the screen that opened this one, that
 * match decides which native screen comes next. The back buttons use the same way extra to choose
 * between finishing this screen and calling finishBeforeActivityByName with MainActivity.
 */
package com.obsalia.handing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.home.UnionBindCardActivity;
import com.obsalia.handing.activity.home.UnionBindCardSuccessActivity;
import com.obsalia.handing.activity.home.UnionTiXianSuccessActivity;
import com.obsalia.handing.activity.home.UnionUnBindCardSuccessActivity;
import com.obsalia.handing.activity.home.UnionUserAccountActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.home.UnionBindBankCardRequest;
import com.obsalia.handing.customer.TBSX5WebView;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.MyLog;

public class UnionWebActivity extends XTBaseActivity {
    @BindView(R.id.web_view)
    TBSX5WebView webView;
    @BindView(R.id.app_title)
    TextView appTitle;
    String webUrl;

    @Override
    protected void init() {
        webUrl = getIntent().getStringExtra("webUrl");
        webView.loadUrl(webUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if(s.contains("bindCardPwd")){
                    // The para extra is cast to UnionBindBankCardRequest and passed to appFunc as
                    // a single JSON string argument; if para is absent, Gson writes the text null.
                    UnionBindBankCardRequest request= (UnionBindBankCardRequest) getIntent().getSerializableExtra("para");
                    Gson gson=new Gson();
                    webView.loadUrl("javascript:appFunc('" + gson.toJson(request) + "')", null);
                }
                // This runs for every finished page, so the dialog opened in onPageStarted is
                // always closed.
                closeLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // The checks run in order and the first matching substring wins: a URL containing
                // both home and cashOutPage follows the home branch.
                MyLog.myLog("第一个页面拦截到的地址---->" + s);
                if (s.contains("bindCardList")||s.contains("home")) {
                    // Example: with way UnionUserBankDetailActivity and a URL containing home, a
                    // new UnionBindCardActivity opens with way set to
                    // goUnionUnBindCardSuccessActivity. A missing or unlisted way falls back to
                    // finishBeforeActivityByName with MainActivity.
                    if (getIntent().getStringExtra("way") != null) {
                        if (getIntent().getStringExtra("way").equals("UnionUserAccountActivity")) {
                            ActivityUtils.getInstance().finishBeforeActivityByName(UnionUserAccountActivity.class);
                        } else if (getIntent().getStringExtra("way").equals("UnionUserBankDetailActivity")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("way", "goUnionUnBindCardSuccessActivity");
                            ActivityUtils.getInstance().goToActivity(UnionWebActivity.this, UnionBindCardActivity.class, bundle);
                        } else if (getIntent().getStringExtra("way").equals("goUnionUnBindCardSuccessActivity")) {
                            ActivityUtils.getInstance().goToActivity(UnionWebActivity.this, UnionUnBindCardSuccessActivity.class);
                        } else if (getIntent().getStringExtra("way").equals("goUnionBindCardSuccessActivity")) {
                            ActivityUtils.getInstance().goToActivity(UnionWebActivity.this, UnionBindCardSuccessActivity.class);
                        } else {
                            ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
                        }
                    } else {
                        ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
                    }
                } else if (s.contains("accountSetting")||s.contains("ylBindCard")) {
                    // When opened from UnionUserAccountActivity this screen just closes; from
                    // anywhere else, or with no way, it opens UnionBindCardActivity.
                    if (getIntent().getStringExtra("way") != null) {
                        if (getIntent().getStringExtra("way").equals("UnionUserAccountActivity")) {
                            ActivityUtils.getInstance().finishCurrentActivity(UnionWebActivity.this);
                        } else {
                            ActivityUtils.getInstance().goToActivity(UnionWebActivity.this, UnionBindCardActivity.class);
                        }
                    } else {
                        ActivityUtils.getInstance().goToActivity(UnionWebActivity.this, UnionBindCardActivity.class);
                    }
                    //提现界面
                } else if (s.contains("cashOutPage")) {
                    // Copies the amount and bankName extras to the success screen, then closes
                    // this one so going back does not return to the cash-out page.
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", getIntent().getStringExtra("amount"));
                    bundle.putString("bankName", getIntent().getStringExtra("bankName"));
                    ActivityUtils.getInstance().goToActivity(UnionWebActivity.this, UnionTiXianSuccessActivity.class, bundle);
                    ActivityUtils.getInstance().finishCurrentActivity(UnionWebActivity.this);

                } else if (s.contains("undefined")) {
                    ActivityUtils.getInstance().finishCurrentActivity(UnionWebActivity.this);


                }
                // Whatever branch ran, the base WebViewClient result is returned, so the native
                // navigation above does not by itself stop the page load.
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
    }

    @OnClick({R.id.app_title_nav_back, R.id.web_back})
    public void onViewClicked(View view) {
        // Acts only when ClickUtil.isFastClick() returns true. Both buttons share the same logic:
        // way UnionRegisterEBankActivity or UnionUserBankDetailActivity calls
        // finishBeforeActivityByName with MainActivity, and any other or missing way just finishes
        // this screen.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    if (getIntent().getStringExtra("way") != null) {
                        if (getIntent().getStringExtra("way").equals("UnionRegisterEBankActivity")) {
                            ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
                        } else if (getIntent().getStringExtra("way").equals("UnionUserBankDetailActivity")) {
                            ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
                        } else {
                            ActivityUtils.getInstance().finishCurrentActivity(this);
                        }
                    } else {
                        ActivityUtils.getInstance().finishCurrentActivity(this);
                    }
                    break;
                case R.id.web_back:
                    if (getIntent().getStringExtra("way") != null) {
                        if (getIntent().getStringExtra("way").equals("UnionRegisterEBankActivity")) {
                            ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
                        } else if (getIntent().getStringExtra("way").equals("UnionUserBankDetailActivity")) {
                            ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
                        } else {
                            ActivityUtils.getInstance().finishCurrentActivity(this);
                        }
                    } else {
                        ActivityUtils.getInstance().finishCurrentActivity(this);
                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
}
