/*
 * Shows one article in detail. It reads the article id, type and applied flag from the launching
 * intent, fetches the article with the stored user token and renders its HTML body in a WebView.
 * Only type 2 articles show an apply button, which is disabled when the article is already
 * applied. Tapping apply first checks the user's account through "/app/account". Code 0 opens the
 * application popup, code 2201 offers to open UnionRegisterEBankActivity, and any other code shows
 * the server message. Submitting the popup posts the form to "/person/apply_position/" plus the
 * id, and a code 0 reply greys out and disables the button.
 */
package com.obsalia.handing.activity.home;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obsalia.handing.R;
import com.obsalia.handing.base.BaseBean;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.MockAccountBean;
import com.obsalia.handing.bean.home.AircleDetailBean;
import com.obsalia.handing.bean.home.ApplyPositionRequest;
import com.obsalia.handing.customer.ArticleWebView;
import com.obsalia.handing.customer.WorkApplyPopurWindow;
import com.obsalia.handing.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.handing.dialog.msgdialog.DialogUtils;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.MyLog;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;

public class AircleDetailAcitivty extends XTBaseActivity {

    @BindView(R.id.web_view)
    ArticleWebView webView;
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.article_title)
    TextView articleTitle;
    @BindView(R.id.article_author)
    TextView articleAuthor;
    @BindView(R.id.article_time)
    TextView articleTime;
    @BindView(R.id.article_apply)
    TextView articleApply;
    @BindView(R.id.article_apply_layout)
    RelativeLayout articleApplyLayout;

    WorkApplyPopurWindow mWorkApplyPopurWindow;

    /**
     * Article id taken from the "id" extra. It forms the article URL and is handed to the popup,
     * which passes it back to commitApply.
     */
    String id;
    /**
     * Defaults to 0 when the extra is absent. Only the value 2 shows the apply controls and labels
     * the author as a contact.
     */
    int mArticleType;
    /**
     * Defaults to true, so a launch without this extra shows a disabled apply button for type 2
     * articles.
     */
    boolean mIsApplied;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        // The popup is created before any request is sent, so getUserAccount's success callback
        // always finds mWorkApplyPopurWindow set.
        initPopWin();
        id = getIntent().getStringExtra("id");
        mArticleType = getIntent().getIntExtra("article_type", 0);
        mIsApplied = getIntent().getBooleanExtra("is_applied", true);
        // The button state is decided from the intent alone; the article response never changes
        // it.
        if (mArticleType == 2) {
            if (mIsApplied) {
                articleApply.setBackgroundResource(R.drawable.shape_radius_23_d2d4db);
                articleApply.setEnabled(false);
            } else {
                articleApply.setBackgroundResource(R.drawable.shape_radius_23_primary);
                articleApply.setEnabled(true);
            }

            articleApplyLayout.setVisibility(View.VISIBLE);
        } else {
            articleApplyLayout.setVisibility(View.GONE);
        }
        getArticle();

        // The loading dialog is tied to page loads, so it appears each time the WebView starts a
        // page and closes when that page finishes.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                closeLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MyLog.myLog("第一个页面拦截到的地址---->" + url);
                // The URL is only logged. The superclass result is returned unchanged, so the
                // WebView decides the navigation itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

    }

    public void getArticle() {
        // Sends a GET for this article with the user token. A failed request is ignored, so the
        // views stay empty.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/article/" + id, SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String result) {
                AircleDetailBean aircleDetailBean = GsonUtil.parseJsonWithGson(result, AircleDetailBean.class);
                // A nonzero code or missing data leaves the title, author, time and body unset.
                if (aircleDetailBean.getCode() == 0 && aircleDetailBean.getData() != null) {
                    articleTitle.setText(aircleDetailBean.getData().getTitle());
                    if (mArticleType == 2) {
                        articleAuthor.setText("联系人:" + aircleDetailBean.getData().getAuthor());
                    } else {
                        articleAuthor.setText("作者:" + aircleDetailBean.getData().getAuthor());
                    }
                    // Keeps only the text before the first space; for example "day time" becomes
                    // "day", and a value with no space is kept whole.
                    articleTime.setText(aircleDetailBean.getData().getUpdate_datetime().split(" ")[0]);
                    // Wraps the body in a minimal HTML page. The viewport meta fits the page to
                    // the device width and disables zoom, and the img rule scales images down to
                    // the screen width.
                    String stringBuffer = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                            "<style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + aircleDetailBean.getData().getContent() + "" +
                            "\n \n \n </body></html>";
                    // With a null base URL the content loads without an origin, so relative links
                    // and images in the body have nothing to resolve against.
                    webView.loadDataWithBaseURL(null, webViewBreak(stringBuffer), "text/html", "utf-8", null);
                }
            }

            @Override
            public void onFail(IOException exception) {

            }
        });
    }

    /**
     * 关干折行问题
     */
    public static String webViewBreak(String data) {

        // Length is checked first; "<p></p>" alone (7 characters) is returned unchanged.
        int len = data.length();

        // Only bare "<p>" tags are rewritten; a tag with attributes, such as "<p class=x>", is
        // left alone. For example, "<p>abc</p>" becomes "<p
        // style=\"word-break:break-all\">abc</p>", which lets long unbroken words wrap.
        if (len > 7 && data.contains("<p>") && data.contains("</p>")) {
            return data.replaceAll("<p>", "<p style=\"word-break:break-all\">");
        }

        return data;
    }

    @OnClick({R.id.app_title_nav_back, R.id.article_apply})
    public void onViewClicked(View view) {
        // The click is ignored whenever ClickUtil.isFastClick() returns false.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            case R.id.article_apply:
                // Applying never posts directly; the account check decides whether the form may be
                // shown.
                getUserAccount();
                break;
        }
    }

    /**
     * Builds the popup only once; later calls leave the existing instance in place.
     */
    public void initPopWin() {
        if (mWorkApplyPopurWindow == null) {
            mWorkApplyPopurWindow = new WorkApplyPopurWindow(this, new WorkApplyPopurWindow.PopListener() {

                @Override
                public void onPopClick(String id, String userName, String tel, String age, String sex, String address) {
                    // The request is only started here and its reply arrives later, so the popup
                    // is dismissed without waiting for the result.
                    commitApply(id, userName, tel, age, sex, address);
                    if (mWorkApplyPopurWindow != null) {
                        mWorkApplyPopurWindow.dismiss();
                    }
                }
            });
            mWorkApplyPopurWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Restores full window opacity after getUserAccount dimmed it to 0.3 when
                    // showing the popup.
                    AppUtils.bgAlpha(AircleDetailAcitivty.this, 1.0f);
                }
            });
        }
    }

    /**
     * The id parameter comes from the popup, not from the field of the same name; the form fields
     * go into an ApplyPositionRequest serialized with Gson.
     */
    public void commitApply(String id, String userName, String phone, String age, String sex, String address) {
        ApplyPositionRequest applyPositionRequest = new ApplyPositionRequest();
        applyPositionRequest.username = userName;
        applyPositionRequest.phone = phone;
        applyPositionRequest.age = age;
        applyPositionRequest.gender = sex;
        applyPositionRequest.address = address;
        OKHttpManager.getInstance().okhttpJsonByPost("/person/apply_position/" + id, SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new Gson().toJson(applyPositionRequest), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String result) {
                BaseBean baseBean = GsonUtil.parseJsonWithGson(result, BaseBean.class);
                // The server message is shown for every parsed reply, but only code 0 disables the
                // button. A failed request changes nothing.
                showToast(baseBean.getMsg());
                if (baseBean.getCode() == 0) {
                    articleApply.setBackgroundResource(R.drawable.shape_radius_23_d2d4db);
                    articleApply.setEnabled(false);
                }
            }

            @Override
            public void onFail(IOException exception) {

            }
        });
    }

    private void getUserAccount() {

        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String result) {
                MockAccountBean mockAccountBean = GsonUtil.parseJsonWithGson(result, MockAccountBean.class);
                // Code 0 means the account is ready, and the popup is primed with the article id
                // before it is shown.
                if (mockAccountBean.getCode() == 0) {
                    mWorkApplyPopurWindow.setAircleId(id);
                    mWorkApplyPopurWindow.setState();
                    // Anchored to the root view at the bottom centre, with the window dimmed to
                    // 0.3 until the popup's dismiss listener restores it.
                    mWorkApplyPopurWindow.showAtLocation(findViewById(R.id.article_detail_root),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    AppUtils.bgAlpha(AircleDetailAcitivty.this, 0.3f);
                } else if (mockAccountBean.getCode() == 2201) {
                    // Two-button dialog: cancel only closes it, while confirm closes it and opens
                    // UnionRegisterEBankActivity.
                    DialogUtils.showCLDialogWithTwoBtn(AircleDetailAcitivty.this, "为了完善您的申请信息，您需要进入银联开户页面", "取消", new DialogUtils.CLDialogListener() {
                        @Override
                        public void onClickDialogbtn(CLDialogBuilder dialog) {
                            dialog.dismiss();
                        }
                    }, "确定", new DialogUtils.CLDialogListener() {
                        @Override
                        public void onClickDialogbtn(CLDialogBuilder dialog) {
                            dialog.dismiss();
                            ActivityUtils.getInstance().goToActivity(AircleDetailAcitivty.this, UnionRegisterEBankActivity.class);
                        }
                    });
                } else {
                    showMsg(mockAccountBean.getMsg());
                }
            }

            @Override
            public void onFail(IOException exception) {

            }
        });
    }
}
