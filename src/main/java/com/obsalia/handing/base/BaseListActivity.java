package com.obsalia.handing.base;

/**
 * Base of list screens; it adds nothing to XTBaseActivity.
 */
public abstract class BaseListActivity extends XTBaseActivity {

}
