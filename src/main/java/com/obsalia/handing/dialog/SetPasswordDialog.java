/*
 * Shows a dialog for setting a trade password, built through the nested Builder. The builder's
 * context goes to BaseDialog before initDate inflates the layout, binds the views and sets the
 * right-hand button text.
 */
package com.obsalia.handing.dialog;

import android.content.Context;

import butterknife.ButterKnife;

import com.obsalia.handing.R;
import com.obsalia.handing.base.BaseDialog;

public class SetPasswordDialog extends BaseDialog {

    /**
     * Takes its context from the builder, which only Builder(Context) can make.
     */
    public SetPasswordDialog(Builder builder) {
        super(builder.context);
        initDate();
    }

    private void initDate() {
        setContentView(R.layout.dialog_set_password);
        initViews();
        setRightText("设置交易密码");
    }

    private void initViews() {
        ButterKnife.bind(this);
    }

    public static final class Builder {
        private String contentString;
        private Context context;

        private Builder() {
        }

        public Builder setContent(String content) {
            this.contentString = content;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call makes a new dialog from the builder's current context.
         */
        public SetPasswordDialog build() {
            return new SetPasswordDialog(this);
        }
    }
}
