/*
 * Binds the web page layout from WebLayouts.webPage to its app bar, progress bar, WebView and
 * toolbar. inflate creates the root and hands it to bind, which finds each child by its WebIds
 * value. bind returns an instance only when all are present and otherwise throws a
 * NullPointerException with the missing resource name.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

public final class WebPageBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final AppBarLayout appBar;

  public final ContentLoadingProgressBar progressBar;

  public final WebView webView;

  public final MaterialToolbar toolbar;

  private WebPageBinding2(ConstraintLayout root, AppBarLayout appBar,
      ContentLoadingProgressBar progressBar, WebView webView, MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.webView = webView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static WebPageBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebPageBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(WebLayouts.webPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebPageBinding2 bind(View rootView) {
    int id;
    // Each null lookup breaks out of this block with id naming that view, so lookups stop at the
    // first gap.
    missingId: {
      id = WebIds.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = WebIds.progressBar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = WebIds.webView;
      // The cast throws if the view with this ID is not a WebView.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = WebIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must have one at its top.
      return new WebPageBinding2((ConstraintLayout) rootView, appBar, progressBar, webView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
