/*
 * Wraps an inflated view tree and looks up the five child views a list screen needs, holding them
 * with the root as a view binding. inflate builds the tree and hands it to bind, which looks each
 * child up by ID in a fixed order and throws on the first one absent, so every public field of a
 * built instance is non-null.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

public final class ContentListBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final ToasterLoadingProgressBar toasterProgressBar;

  public final MaterialToolbar toolbar;

  private ContentListBinding(ConstraintLayout rootView, AppBarLayout appBar,
      ContentLoadingProgressBar progressBar, RecyclerView recyclerView,
      ToasterLoadingProgressBar toasterProgressBar, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toasterProgressBar = toasterProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ContentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the view is added afterwards, so the inflated view itself is
    // returned, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(DirectDebitLayouts.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentListBinding bind(View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id holding the first missing
    // view's ID for the error message.
    missingId: {
      id = ViewIds3.g;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds3.d0;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds3.f0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds3.z0;
      ToasterLoadingProgressBar toasterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toasterProgressBar == null) {
        break missingId;
      }

      id = ViewIds3.A0;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ContentListBinding((ConstraintLayout) rootView, appBar, progressBar, recyclerView,
          toasterProgressBar, toolbar);
    }
    // Converts the numeric ID to its resource name so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
