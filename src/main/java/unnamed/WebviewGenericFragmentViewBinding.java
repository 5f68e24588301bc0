package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds webview_generic_fragment_view.xml.
 */
public final class WebviewGenericFragmentViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView genericWebView;

    @NonNull
    public final ContentLoadingProgressBar webviewLoader;

    private WebviewGenericFragmentViewBinding(@NonNull FrameLayout rootView, @NonNull WebView genericWebView, @NonNull ContentLoadingProgressBar webviewLoader) {
        this.rootView = rootView;
        this.genericWebView = genericWebView;
        this.webviewLoader = webviewLoader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewGenericFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewGenericFragmentViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.webview_generic_fragment_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewGenericFragmentViewBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.genericWebView;
        WebView genericWebView = ViewBindings.findChildViewById(rootView, id);
        if (genericWebView == null) {
            return missing(rootView, id);
        }
        id = R.id.webviewLoader;
        ContentLoadingProgressBar webviewLoader = ViewBindings.findChildViewById(rootView, id);
        if (webviewLoader == null) {
            return missing(rootView, id);
        }
        return new WebviewGenericFragmentViewBinding((FrameLayout) rootView, genericWebView, webviewLoader);
    }

    private static WebviewGenericFragmentViewBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
