/*
 * Binds the detail layout to typed view references. Either inflate creates the layout from
 * DetailLayouts.detail and hands its root to bind. bind looks up each required child by its
 * DetailIds value and builds an instance holding them. The constructor is private, so instances
 * come only from bind, and every public field then refers to a view that was found. A missing
 * child stops binding with a NullPointerException that names the resource. getRoot returns the
 * root as a ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DetailBinding2 implements ViewBinding {
  /**
   * Root view passed to bind; the cast there requires the layout's top-level element to be a
   * ConstraintLayout.
   */
  private final ConstraintLayout root;

  public final AppBarLayout appBar;

  public final MaterialCardView card;

  public final ScrollView scrollView;

  public final MaterialButton button;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final ImageView iconImage;

  public final TextView valueText;

  public final TextView dateText;

  public final TextView amountText;

  public final TextView statusText;

  public final TextView noteText;

  public final TextView detailText;

  public final TextView balanceText;

  public final TextView footerText;

  public final TextView subtitleText;

  public final MaterialToolbar toolbar;

  /**
   * Private so that bind is the only way to build one; it stores the views as given without
   * checking them.
   */
  private DetailBinding2(ConstraintLayout root, AppBarLayout appBar, MaterialCardView card,
      ScrollView scrollView, MaterialButton button, TextView primaryText, TextView secondaryText,
      ImageView iconImage, TextView valueText, TextView dateText, TextView amountText,
      TextView statusText, TextView noteText, TextView detailText, TextView balanceText,
      TextView footerText, TextView subtitleText, MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.card = card;
    this.scrollView = scrollView;
    this.button = button;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.detailText = detailText;
    this.balanceText = balanceText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
   * itself.
   */
  public static DetailBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent supplies layout
    // parameters but the returned view is the layout's own root; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(DetailLayouts.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailBinding2 bind(View rootView) {
    // Set just before each lookup so that, when a lookup breaks out of the block, it still holds
    // the ID that was not found.
    int id;
    // Every null lookup breaks out of this labeled block, skipping the return and reaching the
    // exception below; lookups run in a fixed order, so when several views are missing only the
    // first is reported.
    missingId: {
      id = DetailIds.appBar;
      // findChildViewById searches below rootView; the cast assumes the view with this ID has the
      // declared type, otherwise a ClassCastException is thrown.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = DetailIds.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = DetailIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = DetailIds.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = DetailIds.primaryText;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = DetailIds.secondaryText;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = DetailIds.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DetailIds.valueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = DetailIds.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = DetailIds.amountText;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = DetailIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = DetailIds.noteText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = DetailIds.detailText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = DetailIds.balanceText;
      TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = DetailIds.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = DetailIds.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = DetailIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again so it can be stored as
      // the typed root.
      return new DetailBinding2((ConstraintLayout) rootView, appBar, card, scrollView, button,
          primaryText, secondaryText, iconImage, valueText, dateText, amountText, statusText,
          noteText, detailText, balanceText, footerText, subtitleText, toolbar);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/name, so the
    // message names the missing view; an ID with no resource would make getResourceName throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
