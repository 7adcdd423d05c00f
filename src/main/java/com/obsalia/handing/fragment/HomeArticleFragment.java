/*
 * Shows the articles of one type in a RecyclerView and lets the user apply for an item through a
 * popup form. The type comes from the arguments set by newInstance. On each resume the paging
 * state is reset and a page is fetched; a successful response appends, de-duplicates and switches
 * between the list and the empty view. The apply button first checks the user's account: code 0
 * opens the popup, whose submit posts the application and reloads from page one, while code 2201
 * offers a dialog leading to account opening.
 */
package com.obsalia.handing.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.home.AircleDetailAcitivty;
import com.obsalia.handing.activity.home.UnionRegisterEBankActivity;
import com.obsalia.handing.adapter.AircleAdapter;
import com.obsalia.handing.base.BaseBean;
import com.obsalia.handing.base.BaseFragment;
import com.obsalia.handing.bean.MockAccountBean;
import com.obsalia.handing.bean.home.AircleBean;
import com.obsalia.handing.bean.home.ApplyPositionRequest;
import com.obsalia.handing.customer.WorkApplyPopurWindow;
import com.obsalia.handing.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.handing.dialog.msgdialog.DialogUtils;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.CollectionUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;

public class HomeArticleFragment extends BaseFragment {

    /**
     * Bundle key written by newInstance and read back in initView; both sides must use the same
     * value.
     */
    public static String INTENT_STRING_ARTICLE_TYPE = "article";

    /**
     * Passed to the adapter and sent as article_type in the list request; it is 0 when the
     * argument is absent.
     */
    int articleType;

    @BindView(R.id.home_article_rec)
    RecyclerView homeArticleRec;

    @BindView(R.id.article_more_empty)
    RelativeLayout article_more_empty;

    AircleAdapter mAircleAdapter;
    /**
     * List passed to the adapter; the code only clears and refills it in place, then calls
     * notifyDataSetChanged.
     */
    public ArrayList<AircleBean.DataBeanX.DataBean> mAircleList;

    /**
     * Next page to request, starting at 1; onSuccess increments it and resetData puts it back to
     * 1.
     */
    int mPage = 1;

    /**
     * Collects fetched items across pages so duplicates can be removed from the combined set
     * before it is copied back into mAircleList.
     */
    public ArrayList<AircleBean.DataBeanX.DataBean> mTempList = new ArrayList<>();

    WorkApplyPopurWindow mWorkApplyPopurWindow;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_article;
    }

    @Override
    protected void initView() {
        // Requires the arguments bundle that newInstance sets; without it getArguments() returns
        // null and this line throws.
        articleType = getArguments().getInt(INTENT_STRING_ARTICLE_TYPE, 0);
        // The adapter is built with articleType, so the type must be read before initAdapter runs.
        initAdapter();
        initPopWin();
    }

    /**
     * Puts the type in the arguments bundle, which the framework keeps when it re-creates the
     * fragment, rather than in a constructor parameter.
     */
    public static HomeArticleFragment newInstance(int articleType) {
        HomeArticleFragment fragment = new HomeArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_STRING_ARTICLE_TYPE, articleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initAdapter() {
        mAircleList = new ArrayList<>();
        // Item taps open the detail screen with the id, type and applied flag; the apply button
        // goes through getUserAccount before any form is shown.
        mAircleAdapter = new AircleAdapter(getActivity(), mAircleList, articleType, new AircleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String aircleId, boolean is_apply,
                                    int articletype) {
                Bundle bundle = new Bundle();
                bundle.putString("id", aircleId);
                bundle.putInt("article_type", articletype);
                bundle.putBoolean("is_applied", is_apply);
                ActivityUtils.getInstance().goToActivity(getActivity(), AircleDetailAcitivty.class, bundle);
            }

            @Override
            public void onApplyClick(String id) {
                getUserAccount(id);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        homeArticleRec.setLayoutManager(layoutManager);
        homeArticleRec.setAdapter(mAircleAdapter);


    }

    /**
     * Must run before getArticle whenever the list should restart at the first page; otherwise the
     * next request would add a later page to the old items.
     */
    public void resetData() {
        mPage = 1;
        mTempList.clear();
        mAircleList.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment starts again from page 1 with empty lists, so nothing from
        // the previous visit stays on screen.
        resetData();
        getArticle();
    }

    public void getArticle() {
        // The query is built from the stored merchant token, the type and the current page, and
        // the stored user token is sent with the request.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/article"
                        + "?merchant_id=" + SharedpreferenceUtils.getStringData(getActivity(), "SP_USER_MERCHANT_TOKEN")
                        + "&article_type=" + articleType
                        + "&page=" + mPage,
                SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String json) {
                        AircleBean mAircleBean = GsonUtil.parseJsonWithGson(json, AircleBean.class);
                        // The page advances on any parsed response before the code is checked, so
                        // after the first response mPage is 2 even if the code was non-zero.
                        mPage++;
                        if (mAircleBean.getCode() == 0 && mAircleBean.getData() != null) {
                            mAircleList.addAll(mAircleBean.getData().getData());
                            // Example: page 1 returns [a,b], so mTempList becomes [a,b]; page 2
                            // returns [c], mAircleList becomes [a,b,c], mTempList grows to
                            // [a,b,a,b,c], and removeDuplicateList of that becomes the list shown.
                            mTempList.addAll(mAircleList);
                            mAircleList.clear();
                            mAircleList.addAll(CollectionUtils.removeDuplicateList(mTempList));
                            mAircleAdapter.notifyDataSetChanged();
                            // Visibility is judged on the merged list, so an empty later page
                            // still leaves earlier items visible.
                            if (mAircleList.size() != 0) {
                                homeArticleRec.setVisibility(View.VISIBLE);
                                article_more_empty.setVisibility(View.GONE);
                            } else {
                                homeArticleRec.setVisibility(View.GONE);
                                article_more_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // A network failure leaves the list and mPage unchanged.
                    @Override
                    public void onFail(IOException e) {

                    }
                });
    }

    /**
     * Sends the form values as JSON to the apply endpoint for the given id; the popup passes them
     * straight through.
     */
    public void commitApply(String aircleId, String name, String phone, String age, String sex, String address) {
        ApplyPositionRequest mApplyPositionRequest = new ApplyPositionRequest();
        mApplyPositionRequest.username = name;
        mApplyPositionRequest.phone = phone;
        mApplyPositionRequest.age = age;
        mApplyPositionRequest.gender = sex;
        mApplyPositionRequest.address = address;

        OKHttpManager.getInstance().okhttpJsonByPost("/person/apply_position/" + aircleId, SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"),
                new Gson().toJson(mApplyPositionRequest), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String json) {
                        BaseBean mBaseBean = GsonUtil.parseJsonWithGson(json, BaseBean.class);
                        // Code 3003 shows a fixed message saying the user has no account yet; any
                        // other code shows the server's message.
                        if (mBaseBean.getCode() == 3003) {
                            showToast("您未开户，请先开户再操作");
                        } else {
                            showToast(mBaseBean.getMsg());
                        }
                        // Items are fetched again from page 1 after any response, whatever code
                        // came back.
                        resetData();
                        getArticle();
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });
    }

    public void initPopWin() {
        // The null check keeps a single popup instance, which getUserAccount sets up again for
        // each id.
        if (mWorkApplyPopurWindow == null) {
            mWorkApplyPopurWindow = new WorkApplyPopurWindow(getActivity(),
                    new WorkApplyPopurWindow.PopListener() {

                        @Override
                        public void onPopClick(String aircleId, String name, String phone, String age, String sex, String address) {
                            // Submitting sends the request and closes the popup at once, without
                            // waiting for the response.
                            commitApply(aircleId, name, phone, age, sex, address);

                            if (mWorkApplyPopurWindow != null) {
                                mWorkApplyPopurWindow.dismiss();
                            }

                        }
                    });
            // Restores full window brightness whenever the popup closes, whether by submit or
            // otherwise, undoing the 0.3 dimming applied when it was shown.
            mWorkApplyPopurWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AppUtils.bgAlpha(getActivity(), 1f);
                }
            });
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Checks the account before applying: the popup opens only when the lookup returns code 0.
     */
    private void getUserAccount(String id) {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account", SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String json) {
                        MockAccountBean mAccountBean = GsonUtil.parseJsonWithGson(json, MockAccountBean.class);
                        if (mAccountBean.getCode() == 0) {
                            // The popup is shared, so the id is set and setState runs before each
                            // showing.
                            mWorkApplyPopurWindow.setAircleId(id);
                            mWorkApplyPopurWindow.setState();
                            // Shown at the bottom centre, anchored to the activity's pop_root
                            // view, so the activity layout must contain that id.
                            mWorkApplyPopurWindow.showAtLocation(getActivity().findViewById(R.id.pop_root),
                                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                                    0);
                            AppUtils.bgAlpha(getActivity(), 0.3f);
                        } else if (mAccountBean.getCode() == 2201) {
                            DialogUtils.showCLDialogWithTwoBtn(getActivity(), "为了完善您的申请信息，您需要进入银联开户页面", "取消", new DialogUtils.CLDialogListener() {
                                @Override
                                public void onClickDialogbtn(CLDialogBuilder cldialogbuilder) {
                                    cldialogbuilder.dismiss();

                                }
                            }, "确定", new DialogUtils.CLDialogListener() {
                                @Override
                                public void onClickDialogbtn(CLDialogBuilder cldialogbuilder) {
                                    cldialogbuilder.dismiss();
                                    ActivityUtils.getInstance().goToActivity(getActivity(), UnionRegisterEBankActivity.class);
                                }
                            });
                        } else {
                            // Any other code shows the server's message.
                            showMsg(mAccountBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });

    }
}
