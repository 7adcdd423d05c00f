package com.obsalia.handing.pingan.activity;

import com.obsalia.handing.activity.home.SupBankListActivity;

/**
 * 平安支持银行: the same list and result (666 with bankKaiHuName, bankKaiHuId) as SupBankListActivity.
 */
public class PASupBankListActivity extends SupBankListActivity {
}
