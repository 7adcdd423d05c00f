/*
 * Lets the user edit an hours value and a unit price, and shows their product in a sum label. On
 * each change, a field's watcher multiplies the new text by the other field's trimmed text when
 * that field is not blank; a parse failure clears the sum instead. Each watcher then checks its
 * field's text with an AppTextUtils test and, if the test fails, shows a toast and removes the
 * character before the cursor. getTime and getSigPrice return the trimmed texts unparsed.
 */
package com.obsalia.handing.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalia.handing.R;
import com.obsalia.handing.base.BaseWorkHoursDialog;
import com.obsalia.handing.utils.AppTextUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.math.BigDecimal;

public class WorkHoursDialog extends BaseWorkHoursDialog {
    /**
     * These fields are filled by ButterKnife.bind(this) through WorkHoursDialog_ViewBinding, and
     * they are package-private so that class can assign them.
     */
    @BindView(R.id.dialog_work_hours_time)
    EditText dialogWorkHoursTime;
    @BindView(R.id.dialog_work_hours_sig_price)
    EditText dialogWorkHoursSigPrice;
    @BindView(R.id.dialog_work_hours_sum)
    TextView dialogWorkHoursSum;


    public WorkHoursDialog(Context context) {
        super(context);
        initDate();
    }


    /**
     * Setting the texts fires the watchers attached in initDate, so each field is checked as it is
     * filled. The sum is then computed once more from both trimmed values: time "2.5" and price
     * "40" give 100.0. If either value fails to parse, the exception is swallowed and the sum
     * keeps whatever the watchers left.
     */
    public WorkHoursDialog(Context context, String price, String time) {
        super(context);
        initDate();
        dialogWorkHoursTime.setText(time);
        dialogWorkHoursSigPrice.setText(price);
        try {
            BigDecimal num1 = new BigDecimal(dialogWorkHoursTime.getText().toString().trim());
            BigDecimal num2 = new BigDecimal(dialogWorkHoursSigPrice.getText().toString().trim());
            // The exact BigDecimal product becomes a double before display. So 1.5 × 12.25 shows
            // as "18.375", while 10000 × 1000 shows as "1.0E7".
            String sum = String.valueOf(num1.multiply(num2).doubleValue());
            dialogWorkHoursSum.setText(sum);
        } catch (Exception e) {

        }
        // Puts each cursor at the end of its prefilled text.
        dialogWorkHoursTime.setSelection(dialogWorkHoursTime.getText().toString().length());
        dialogWorkHoursSigPrice.setSelection(dialogWorkHoursSigPrice.getText().toString().length());
    }

    private void initDate() {
        // The layout must be set before initViews binds the views.
        setContentView(R.layout.dialog_work_hours);
        initViews();
    }

    private void initViews() {
        // Binding must come before the listener setup, because it assigns the fields used below.
        ButterKnife.bind(this);
        dialogWorkHoursSigPrice.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the new price text. The sum updates only when hours are filled in. An empty
                // or partial price such as "." throws, which clears the sum.
                temp = s;
                try {
                    if (!dialogWorkHoursTime.getText().toString().trim().isEmpty()) {
                        String price = s.toString();
                        BigDecimal num1 = new BigDecimal(price);
                        BigDecimal num2 = new BigDecimal(dialogWorkHoursTime.getText().toString().trim());
                        String sum = String.valueOf(num1.multiply(num2).doubleValue());
                        dialogWorkHoursSum.setText(sum);
                    }
                } catch (Exception e) {
                    dialogWorkHoursSum.setText("");
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The deletion below runs from the character before the cursor start up to the
                // cursor end. If the check rejects six characters of text with the cursor after
                // the last one, delete(5, 6) removes just that last character.
                selectionStart = dialogWorkHoursSigPrice.getSelectionStart();
                selectionEnd = dialogWorkHoursSigPrice.getSelectionEnd();
                try {
                    if (!dialogWorkHoursSigPrice.getText().toString().isEmpty()) {
                        String price = dialogWorkHoursSigPrice.getText().toString();
                        if (!AppTextUtils.isOnlyPointTwoNumber(price)) {
                            ToastUtil.showToast(getContext(), "您输入的数字保留在小数点后两位");
                            editable.delete(selectionStart - 1, selectionEnd);
                            // setText(editable) runs this watcher again on the shortened text, so
                            // the text is rechecked and the sum recomputed before the cursor moves
                            // to the end.
                            dialogWorkHoursSigPrice.setText(editable);
                            dialogWorkHoursSigPrice.setSelection(dialogWorkHoursSigPrice.getText().toString().length());
                        }
                    }
                } catch (Exception e) {

                }


            }
        });


        // Mirrors the price watcher with the fields swapped: the sum updates only when the price
        // is filled in, and a failed parse of either value clears it.
        dialogWorkHoursTime.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                try {
                    if (!dialogWorkHoursSigPrice.getText().toString().trim().isEmpty()) {
                        String time = s.toString();
                        BigDecimal num1 = new BigDecimal(time);
                        BigDecimal num2 = new BigDecimal(dialogWorkHoursSigPrice.getText().toString().trim());
                        String sum = String.valueOf(num1.multiply(num2).doubleValue());
                        dialogWorkHoursSum.setText(sum);
                    }
                } catch (Exception e) {
                    dialogWorkHoursSum.setText("");
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = dialogWorkHoursTime.getSelectionStart();
                selectionEnd = dialogWorkHoursTime.getSelectionEnd();
                try {
                    if (!dialogWorkHoursTime.getText().toString().isEmpty()) {
                        String time = dialogWorkHoursTime.getText().toString();
                        // Makes the same correction as for the price, but uses
                        // AppTextUtils.isOnlyPointNumber and a different toast.
                        if (!AppTextUtils.isOnlyPointNumber(time)) {
                            ToastUtil.showToast(getContext(), "您输入的数字保留在小数点后一位");
                            editable.delete(selectionStart - 1, selectionEnd);
                            dialogWorkHoursTime.setText(editable);
                            dialogWorkHoursTime.setSelection(dialogWorkHoursTime.getText().toString().length());
                        }
                    }
                } catch (Exception e) {

                }


            }
        });

    }

    /**
     * Returns the trimmed hours text as typed. It may be empty or not a number, since nothing
     * parses it here.
     */
    public String getTime() {
        return dialogWorkHoursTime.getText().toString().trim();
    }

    public String getSigPrice() {
        return dialogWorkHoursSigPrice.getText().toString().trim();
    }
}
