/*
 * General web screen: it loads the webUrl extra, shows a loading dialog during page loads, and
 * closes itself when the page navigates to known result URLs. A URL containing appTiXianSuccess
 * calls finishCurrentActivity with this screen's own intent and 666 when it also contains
 * retcode=00000000. A URL containing appSetPasswordSuccess does the same with 555. When opened
 * with way UserAccountActivity, it shows the included title bar with a change-password title.
 */
package com.obsalia.handing.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.customer.TBSX5WebView;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.MyLog;

public class WebActivity extends XTBaseActivity {
    @BindView(R.id.web_view)
    TBSX5WebView webView;
    @BindView(R.id.app_title)
    TextView appTitle;
    String webUrl;

    @Override
    protected void init() {
        webUrl = getIntent().getStringExtra("webUrl");
        webView.loadUrl(webUrl);
        // Only this way value changes the include view and the title; any other value, or none,
        // leaves both as the layout defines them.
        if (getIntent().getStringExtra("way") != null && getIntent().getStringExtra("way").equals("UserAccountActivity")) {
            findViewById(R.id.include).setVisibility(View.VISIBLE);
            appTitle.setText("修改密码");
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                closeLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                MyLog.myLog("第一个页面拦截到的地址---->" + s);
                //提现成功
                if (s.contains("appTiXianSuccess")) {
                    // Example: a URL with appTiXianSuccess but any other retcode only finishes the
                    // screen, with no intent or code passed.
                    if (s.contains("retcode=00000000")) {
                        ActivityUtils.getInstance().finishCurrentActivity(WebActivity.this, WebActivity.this.getIntent(), 666);
                    } else {
                        ActivityUtils.getInstance().finishCurrentActivity(WebActivity.this);
                    }
                } else if (s.contains("appSetPasswordSuccess")) {
                    ActivityUtils.getInstance().finishCurrentActivity(WebActivity.this, WebActivity.this.getIntent(), 555);
                }
                // The base result is returned even after a finish call, so the load itself is not
                // cancelled here.
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
    }

    @OnClick({R.id.app_title_nav_back, R.id.web_back})
    public void onViewClicked(View view) {
        // Acts only when ClickUtil.isFastClick() returns true; both buttons simply finish the
        // screen.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.web_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
}
