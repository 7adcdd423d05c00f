/*
 * Shows a popup form for applying to work, fills name, phone and age from the user's profile, and
 * passes the entered values back through PopListener. The constructor inflates the layout, starts
 * the profile request, attaches text watchers and click and check listeners, sets the gender radio
 * from a stored preference, then sets up the window itself. Three text watchers keep the commit
 * button enabled only while name, phone and age are non-blank, and address is optional. The id
 * from setAircleId and the chosen gender are kept in fields and sent with the trimmed text when
 * commit is clicked.
 */
package com.obsalia.handing.customer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obsalia.handing.R;
import com.obsalia.handing.bean.UserBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;

public class WorkApplyPopurWindow extends PopupWindow {
    private Context mContext;
    private PopListener popListener;
    private View mMenuView;
    private ImageView pop_apply_work_cancle;
    private EditText pop_apply_work_name;
    private EditText pop_apply_work_phone;
    private EditText pop_apply_work_age;
    private EditText pop_apply_work_address;
    private RadioButton pop_apply_work_male;
    private RadioButton pop_apply_work_female;
    private TextView pop_apply_work_commit;

    /**
     * Stays null until setAircleId is called, and commit passes whatever it holds at click time.
     */
    private String mAircleId;
    /**
     * Holds "M" or "F". The two radio listeners and the preference check below write it, and
     * commit reads it.
     */
    private String mGender;

    public WorkApplyPopurWindow(Activity context, PopListener popListener) {
        super(context);
        this.mContext = context;
        this.popListener = popListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_apply_work, null);
        pop_apply_work_cancle = mMenuView.findViewById(R.id.pop_apply_work_cancle);
        pop_apply_work_name = mMenuView.findViewById(R.id.pop_apply_work_name);
        pop_apply_work_phone = mMenuView.findViewById(R.id.pop_apply_work_phone);
        pop_apply_work_age = mMenuView.findViewById(R.id.pop_apply_work_age);
        pop_apply_work_address = mMenuView.findViewById(R.id.pop_apply_work_address);
        pop_apply_work_male = mMenuView.findViewById(R.id.pop_apply_work_male);
        pop_apply_work_female = mMenuView.findViewById(R.id.pop_apply_work_female);
        pop_apply_work_commit = mMenuView.findViewById(R.id.pop_apply_work_commit);

        // The response fills name, phone and age through setText. If that happens after the
        // watchers below are attached, they run and reset the commit button to match the filled
        // values.
        setState();

        // Each watcher reads its own field from the editable argument and reads the other two
        // directly, so an edit to any of the three fields applies the same enable rule.
        pop_apply_work_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // All three fields are trimmed, so spaces alone do not count as filled.
                if (pop_apply_work_phone.getText().toString().trim().length() > 0
                        && pop_apply_work_age.getText().toString().trim().length() > 0
                        && editable.toString().trim().length() > 0
                ) {
                    // Background and enabled state are set together, so the button's look matches
                    // whether it can be clicked.
                    pop_apply_work_commit.setBackgroundResource(R.drawable.shape_radius_23_primary);
                    pop_apply_work_commit.setEnabled(true);
                } else {
                    pop_apply_work_commit.setBackgroundResource(R.drawable.shape_radius_23_solid_d2d4db);
                    pop_apply_work_commit.setEnabled(false);
                }
            }
        });

        pop_apply_work_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (pop_apply_work_name.getText().toString().trim().length() > 0
                        && pop_apply_work_age.getText().toString().trim().length() > 0
                        && editable.toString().trim().length() > 0
                ) {
                    pop_apply_work_commit.setBackgroundResource(R.drawable.shape_radius_23_primary);
                    pop_apply_work_commit.setEnabled(true);
                } else {
                    pop_apply_work_commit.setBackgroundResource(R.drawable.shape_radius_23_solid_d2d4db);
                    pop_apply_work_commit.setEnabled(false);
                }
            }
        });

        pop_apply_work_age.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (pop_apply_work_name.getText().toString().trim().length() > 0
                        && pop_apply_work_phone.getText().toString().trim().length() > 0
                        && editable.toString().trim().length() > 0
                ) {
                    pop_apply_work_commit.setBackgroundResource(R.drawable.shape_radius_23_primary);
                    pop_apply_work_commit.setEnabled(true);
                } else {
                    pop_apply_work_commit.setBackgroundResource(R.drawable.shape_radius_23_solid_d2d4db);
                    pop_apply_work_commit.setEnabled(false);
                }
            }
        });

        pop_apply_work_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        pop_apply_work_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commit neither dismisses the popup nor checks the address, which may be an empty
                // string. It hands the id, the trimmed name, phone, age and address, and the
                // gender to the listener, which decides what happens next.
                popListener.onPopClick(
                        mAircleId,
                        pop_apply_work_name.getText().toString().trim(),
                        pop_apply_work_phone.getText().toString().trim(),
                        pop_apply_work_age.getText().toString().trim(),
                        mGender,
                        pop_apply_work_address.getText().toString().trim());
            }
        });

        pop_apply_work_male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the button that becomes checked writes mGender. The uncheck event (b false)
                // is ignored, so the field keeps the latest selection.
                if (b) {
                    mGender = "M";
                }
            }
        });

        pop_apply_work_female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mGender = "F";
                }
            }
        });

        // Sets the starting button state from whatever text the inflated fields already hold,
        // because the watchers react only to later changes.
        if (pop_apply_work_name.getText().toString().trim().length() > 0
                && pop_apply_work_phone.getText().toString().trim().length() > 0
                && pop_apply_work_age.getText().toString().trim().length() > 0) {
            pop_apply_work_commit.setBackgroundResource(R.drawable.shape_radius_23_primary);
            pop_apply_work_commit.setEnabled(true);
        } else {
            pop_apply_work_commit.setBackgroundResource(R.drawable.shape_radius_23_solid_d2d4db);
            pop_apply_work_commit.setEnabled(false);
        }

        String userGender = SharedpreferenceUtils.getStringData(mContext, "SP_USER_GENDER");
        // Any stored value other than "F" takes the male branch, so male is the default.
        // setChecked also fires the listener above, which writes the same value.
        if (userGender.equals("F")) {
            pop_apply_work_female.setChecked(true);
            mGender = "F";
        } else {
            pop_apply_work_male.setChecked(true);
            mGender = "M";
        }

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT is the negative constant -2, so getHeight returns below zero here. The
        // content is then measured with unspecified specs (0, 0), and the height stays
        // wrap-content.
        if (this.getHeight() <= 0) {
            getContentView().measure(0, 0);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Focusable so the EditTexts inside the popup can take keyboard input.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopAnim);
        ColorDrawable dw = new ColorDrawable(0x22000000);
        this.setBackgroundDrawable(dw);
        // Dismiss when the user taps above the popup content
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is the top view's offset within its parent, and it is compared with the
                // touch y in mMenuView's coordinates. For example, with that top at 300px, a touch
                // released at y 120 dismisses the popup and one released at 450 does not.
                int height = mMenuView.findViewById(R.id.pop_apply_work_top).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view, including those
                // that do not dismiss.
                return true;
            }
        });
    }

    /**
     * Calling this again refetches the profile and overwrites name, phone and age with the server
     * values.
     */
    public void setState() {
        getUserInfo();
    }

    public void setAircleId(String circleId) {
        mAircleId = circleId;
    }

    public void getUserInfo() {
        // Sends a GET to /person/user with the stored USER_TOKEN.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user",
                SharedpreferenceUtils.getStringData(mContext, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String data) {
                        UserBean userBean = GsonUtil.parseJsonWithGson(data, UserBean.class);
                        // The fields are filled only when the code is 0. Any other code, and the
                        // empty onFail below, leave the form unchanged.
                        if (userBean.getCode() == 0) {
                            pop_apply_work_name.setText(userBean.getData().getUsername());
                            pop_apply_work_phone.setText(userBean.getData().getPhone());
                            pop_apply_work_age.setText(userBean.getData().getAge());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });
    }

    /**
     * Callback for the commit button. The arguments arrive in the order id, name, phone, age,
     * gender, address.
     */
    public interface PopListener {
        public void onPopClick(String circleId, String username, String phone, String age, String gender, String address);
    }

}
