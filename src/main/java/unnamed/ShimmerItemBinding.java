/*
 * Binds the children of a list item layout whose ConstraintLayout root also serves as its content
 * layout, with a shimmer container among the children. bind resolves nine ids from ShimmerItemIds
 * in a fixed order and throws a NullPointerException naming the first one not found. Otherwise it
 * builds the binding with every field set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A plain View, so any view type with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ShimmeringFrameLayout shimmerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, so every field is non-null, and contentLayout and rootView refer to the
   * same object.
   */
  private ShimmerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionText,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView footerText,
      @NonNull ImageView iconImage, @NonNull View divider, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull ShimmeringFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.shimmerLayout = shimmerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id tracks the current lookup so the code after the block can name the missing view. That
    // code runs only on a break, because the success path returns inside the block.
    missingId: {
      id = ShimmerItemIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ShimmerItemIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ShimmerItemIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ShimmerItemIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ShimmerItemIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ShimmerItemIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The content layout is the root itself rather than a looked-up child. This cast happens
      // partway through the sequence, so a root of another type throws ClassCastException after
      // the divider check but before primaryText is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ShimmerItemIds.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ShimmerItemIds.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // For example, with only shimmerLayout absent, the eight earlier lookups succeed and the
      // exception names shimmerLayout.
      id = ShimmerItemIds.shimmerLayout;
      ShimmeringFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ShimmerItemBinding((ConstraintLayout) rootView, captionText, subtitleText,
          titleText, footerText, iconImage, divider, contentLayout, primaryText, secondaryText,
          shimmerLayout);
    }
    // getResourceName expands the numeric id to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
