/*
 * A WebView subclass with only the constructor used when inflating from a layout, passing both
 * arguments through unchanged.
 */
package com.obsalia.handing.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ArticleWebView extends WebView {

    public ArticleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
