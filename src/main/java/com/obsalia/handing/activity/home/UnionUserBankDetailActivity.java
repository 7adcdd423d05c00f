/*
 * Shows a bound bank card's name and masked number, taken from intent extras, and offers actions
 * on the card. init() fills the screen and hides buttons. onViewClicked handles back, a
 * change-card path into PAOpenOneTypeAccountActivity and an unbind path. The unbind path asks for
 * confirmation, then opens UnionWebActivity on a page built from the stored mark id, the token and
 * the theme colour. bankName and bankNum are set in init() and feed both paths.
 */
package com.obsalia.handing.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.UnionWebActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.handing.dialog.msgdialog.DialogUtils;
import com.obsalia.handing.pingan.activity.PAOpenOneTypeAccountActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.CalculationUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

/**
 * 银行详情
 */
public class UnionUserBankDetailActivity extends XTBaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.bank_detail_name)
    TextView bankDetailName;
    @BindView(R.id.bank_detail_num)
    TextView bankDetailNum;
    @BindView(R.id.bank_detail_change)
    TextView bankDetailChange;
    @BindView(R.id.bank_detail_hs_change)
    TextView bankDetailHsChange;
    /**
     * Either may stay null if its extra is absent; the click paths forward the values as they are.
     */
    String bankName;
    String bankNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_detail;
    }

    @Override
    protected void init() {
        appTitle.setText("绑定卡");
        bankName = getIntent().getStringExtra("bankName");
        bankNum = getIntent().getStringExtra("bankNum");
        // The change button is hidden in every case, while the unbind button below is hidden only
        // for the UnionTiXianActivity caller.
        bankDetailChange.setVisibility(View.INVISIBLE);
        String way = getIntent().getStringExtra("way");
        // Checking way for null first avoids a NullPointerException when no way extra was passed.
        if (way != null && way.equals("UnionTiXianActivity")) {
            bankDetailHsChange.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(bankName)) {
            bankDetailName.setText(bankName);
        }
        if (!TextUtils.isEmpty(bankNum)) {
            StringBuilder sb = new StringBuilder();
            sb.append(bankNum);
            // Each character except the last three is masked in place, one for one, so the length
            // never changes. For example, "6222021234" (10 chars) masks indices 0 to 6 and becomes
            // "*******234"; three characters or fewer stay unmasked.
            for (int i = 0; i < sb.length() - 3; i++) {
                sb.replace(i, i + 1, "*");
            }
            // The masked string passes through CalculationUtils.addSpeaceByCredit before it is
            // displayed.
            bankDetailNum.setText(CalculationUtils.addSpeaceByCredit(sb.toString()));
        }
    }

    @OnClick({R.id.app_title_nav_back, R.id.bank_detail_change, R.id.bank_detail_hs_change})
    public void onViewClicked(View view) {
        // A click is handled only when ClickUtil.isFastClick() returns true; otherwise it is
        // dropped.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(UnionUserBankDetailActivity.this);
                    break;
                case R.id.bank_detail_change:
                    Bundle bundle = new Bundle();
                    bundle.putString("bankNum", bankNum);
                    bundle.putString("bankName", bankName);
                    // The ID number arrives under the extra key userIdoNum but is forwarded under
                    // Idnum; the activity entry carries this screen's tag.
                    bundle.putString("Idnum", getIntent().getStringExtra("userIdoNum"));
                    bundle.putString("userName", getIntent().getStringExtra("userName"));
                    bundle.putString("activity", "UserBankDetailActivity");
                    ActivityUtils.getInstance().goToActivity(UnionUserBankDetailActivity.this, PAOpenOneTypeAccountActivity.class, bundle);
                    break;
                case R.id.bank_detail_hs_change:
                    // The cancel listener only dismisses the dialog; the work happens in the
                    // confirm listener.
                    DialogUtils.showCLDialogWithTwoBtn(this, "是否确定解绑", "取消", new DialogUtils.CLDialogListener() {
                        @Override
                        public void onClickDialogbtn(CLDialogBuilder dialogBuilder) {
                            dialogBuilder.dismiss();
                        }
                    }, "确定", new DialogUtils.CLDialogListener() {
                        @Override
                        public void onClickDialogbtn(CLDialogBuilder dialogBuilder) {
                            dialogBuilder.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("bankNum", bankNum);
                            bundle.putString("way", "UnionUserBankDetailActivity");
                            // The page address combines the stored SP_MARK_ID and USER_TOKEN
                            // values with the primary colour as hex, with its '#' stripped.
                            bundle.putString("webUrl", "https://m.paysite.example/?mark_id=" + SharedpreferenceUtils.getStringData(UnionUserBankDetailActivity.this, "SP_MARK_ID") + "#/unbundlingCardPwd?token=" + SharedpreferenceUtils.getStringData(UnionUserBankDetailActivity.this, "USER_TOKEN") + "&bgColor=" + AppUtils.toHexEncoding(getResources().getColor(R.color.colorPrimary)).replace("#",""));
                            ActivityUtils.getInstance().goToActivity(UnionUserBankDetailActivity.this, UnionWebActivity.class, bundle);
                        }
                    });
                    break;
            }
        }
    }
}
