/*
 * Stand-in for Urban Airship's AirshipWebView (the Airship SDK is not served by any registry): a
 * plain WebView, built from a context.
 */
package com.urbanairship.webkit;

import android.content.Context;
import android.webkit.WebView;

public class AirshipWebView extends WebView {
    public AirshipWebView(Context context) {
        super(context);
    }
}
