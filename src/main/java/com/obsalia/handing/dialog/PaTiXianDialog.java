/*
 * Shows a withdrawal confirmation dialog. Its amount TextView is filled in by ButterKnife through
 * PaTiXianDialog_ViewBinding when initViews binds the dialog. The optional amount is written after
 * initDate, and getAmount reads back whatever the label currently holds.
 */
package com.obsalia.handing.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalia.handing.R;
import com.obsalia.handing.base.BaseDialog;

public class PaTiXianDialog extends BaseDialog {

    @BindView(R.id.tixian_amount)
    TextView tixianAmount;

    public PaTiXianDialog(Context context) {
        super(context);
        initDate();
    }

    public PaTiXianDialog(Context context, String amount) {
        super(context);
        initDate();
        // tixianAmount is null until ButterKnife.bind in initViews assigns it, so the text is set
        // only after initDate.
        tixianAmount.setText(amount);
    }

    private void initDate() {
        setContentView(R.layout.dialog_pa_tixian);
        initViews();
        setRightText("确认提现");
    }

    public String getAmount() {
        return tixianAmount.getText().toString();
    }

    private void initViews() {
        ButterKnife.bind(this);
    }
}
