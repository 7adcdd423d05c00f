/*
 * A WebView that turns on JavaScript and DOM storage when built. It only has the constructor
 * taking attributes, so it can come from a layout but not from a Context alone.
 */
package com.obsalia.handing.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class TBSX5WebView extends WebView {

    public TBSX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }
}
