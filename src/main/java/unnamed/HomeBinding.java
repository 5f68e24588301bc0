/*
 * Binds the home layout from HomeLayouts.home to typed views. inflate creates the root and passes
 * it to bind, which finds each child by its HomeIds value. bind hands the included form to
 * TransferFormBinding.bind and then builds the instance. A missing view aborts with a
 * NullPointerException naming its resource.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

public final class HomeBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppBarLayout appBar;

  /**
   * Nested binding for the included layout, built from that included root view rather than held as
   * a plain view.
   */
  public final TransferFormBinding includedLayout;

  /**
   * Not looked up by ID: bind stores the root itself here, so it is the same object as getRoot().
   */
  public final ConstraintLayout contentLayout;

  public final MaterialToolbar toolbar;

  public final ScrollView scrollView;

  public final ContentLoadingProgressBar progressBar;

  public final ToasterLoadingProgressBar toasterProgressBar;

  private HomeBinding(ConstraintLayout root, AppBarLayout appBar,
      TransferFormBinding includedLayout, ConstraintLayout contentLayout, MaterialToolbar toolbar,
      ScrollView scrollView, ContentLoadingProgressBar progressBar,
      ToasterLoadingProgressBar toasterProgressBar) {
    this.root = root;
    this.appBar = appBar;
    this.includedLayout = includedLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.toasterProgressBar = toasterProgressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static HomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; when attaching, parent must be non-null and gets the view
    // only through addView, so the returned binding's root is the layout's own root.
    View root = inflater.inflate(HomeLayouts.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = HomeIds.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = HomeIds.includedLayout;
      // Kept as a plain View because it is only passed on to TransferFormBinding.bind, which does
      // its own lookups inside the included view.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      TransferFormBinding binding_includedLayout = TransferFormBinding.bind(includedLayout);

      // Taken from rootView without a lookup, so it cannot trigger the missing-view exception; the
      // cast fails if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = HomeIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = HomeIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = HomeIds.progressBar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = HomeIds.toasterProgressBar;
      ToasterLoadingProgressBar toasterProgressBar = (ToasterLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (toasterProgressBar == null) {
        break missingId;
      }

      return new HomeBinding((ConstraintLayout) rootView, appBar, binding_includedLayout, contentLayout, toolbar, scrollView, progressBar, toasterProgressBar);
    }
    // id holds the last ID assigned before the break, which is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
