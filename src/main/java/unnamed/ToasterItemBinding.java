/*
 * Binds a fixed set of child views from a ConstraintLayout-rooted layout into typed fields, so
 * callers reach them without repeated lookups. inflate always builds the layout from
 * ToasterLayoutIds.toasterItem and hands it to bind. bind resolves each required child in a fixed
 * order, binds the nested content view through ToasterContentBinding, and only then calls the
 * private constructor. A returned instance therefore has every field non-null; a layout missing
 * any required child throws instead of producing a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToasterItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppBarLayout appBar;

  public final RecyclerView recyclerView;

  public final MaterialButton button;

  public final CheckBox checkBox;

  public final TextView titleView;

  public final MaterialCardView card;

  /**
   * The same object as root, exposed publicly; bind passes the cast root view for both.
   */
  public final ConstraintLayout layout;

  /**
   * Wraps the child found under ToasterViewIds.content; its own fields come from
   * ToasterContentBinding.bind.
   */
  public final ToasterContentBinding contentBinding;

  public final TextView messageView;

  public final ToasterLoadingProgressBar progressBar;

  public final MaterialToolbar toolbar;

  private ToasterItemBinding(ConstraintLayout root, AppBarLayout appBar,
      RecyclerView recyclerView, MaterialButton button,
      CheckBox checkBox, TextView titleView, MaterialCardView card,
      ConstraintLayout layout, ToasterContentBinding contentBinding,
      TextView messageView, ToasterLoadingProgressBar progressBar,
      MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.button = button;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.card = card;
    this.layout = layout;
    this.contentBinding = contentBinding;
    this.messageView = messageView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params for the root;
   * use the three-argument form when a parent is known.
   */
  public static ToasterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToasterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand keeps root as the layout's own root, which
    // bind needs; inflating attached would return the parent. Passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(ToasterLayoutIds.toasterItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToasterItemBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The block always ends in a return, so the lines after it run only through a break, with id
    // holding the ID that failed.
    missingId: {
      id = ToasterViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ToasterViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ToasterViewIds.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ToasterViewIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ToasterViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ToasterViewIds.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before the
      // remaining lookups run.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ToasterViewIds.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Anything this nested bind throws propagates unchanged; it is not turned into the
      // missing-view message below.
      ToasterContentBinding contentBinding = ToasterContentBinding.bind(content);

      id = ToasterViewIds.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ToasterViewIds.progressBar;
      ToasterLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ToasterViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToasterItemBinding((ConstraintLayout) rootView, appBar, recyclerView, button,
          checkBox, titleView, card, layout, contentBinding, messageView, progressBar, toolbar);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource entry, and that
    // replaces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
