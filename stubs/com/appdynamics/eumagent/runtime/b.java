/*
 * Stand-in for the AppDynamics Android agent's instrumentation callbacks (the SDK is not served by
 * any registry). Its build plugin weaves these calls into the app; here they only do what the
 * woven-around code needs: listeners are set, streams are opened, and nothing is reported.
 */
package com.appdynamics.eumagent.runtime;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class b {
    private b() {}

    /** Sets the click listener of the view. */
    public static void C(View view, View.OnClickListener listener) { view.setOnClickListener(listener); }

    /** Sets the focus listener of the view. */
    public static void D(View view, View.OnFocusChangeListener listener) { view.setOnFocusChangeListener(listener); }

    /** A WebView is about to load a page. */
    public static void d(WebView webView) {}

    // Fragment lifecycle.
    public static void k(Fragment fragment) {}
    public static void n(Fragment fragment) {}
    public static void q(Fragment fragment) {}
    public static void t(Fragment fragment) {}

    // Activity lifecycle and input.
    public static void g(Activity activity, Bundle savedInstanceState) {}
    public static void a(Activity activity, MotionEvent event) {}
    public static void f(Activity activity, Configuration configuration) {}
    public static void h(Activity activity) {}
    public static void j(Activity activity) {}
    public static void l(Activity activity) {}
    public static void m(Activity activity) {}
    public static void o(Activity activity) {}
    public static void r(Activity activity) {}

    // URLConnection calls: before, after and failure of a request.
    public static void z(URLConnection connection) {}
    public static void A(URLConnection connection) {}
    public static void B(URLConnection connection) {}
    public static void e(URLConnection connection, IOException error) {}

    /** The error stream of the connection. */
    public static InputStream b(HttpURLConnection connection) { return connection.getErrorStream(); }

    /** The input stream of the connection. */
    public static InputStream c(URLConnection connection) throws IOException { return connection.getInputStream(); }
}
