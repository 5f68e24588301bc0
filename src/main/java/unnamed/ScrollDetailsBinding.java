/*
 * Binds the twelve named children of a scrolling details layout whose root is a ScrollView, for
 * code that already has the inflated view. bind resolves each id from DetailsIds in a fixed order,
 * stops at the first view not found and throws a NullPointerException naming it. Only when all
 * twelve are present does it cast the root and create the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.ui.widget.NumberedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NumberedTextView countText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final NumberedTextView firstCount;

  @NonNull
  public final NumberedTextView secondCount;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references
   * rather than containing them.
   */
  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private and reached only from bind. Arguments arrive in bind's lookup order, which differs
   * from the field order, and each is assigned by name.
   */
  private ScrollDetailsBinding(@NonNull ScrollView rootView, @NonNull Group optionsGroup,
      @NonNull MaterialButton primaryButton, @NonNull TextView labelText,
      @NonNull NumberedTextView countText, @NonNull ImageView iconImage,
      @NonNull TextView summaryText, @NonNull NumberedTextView firstCount,
      @NonNull NumberedTextView secondCount, @NonNull TextView titleText,
      @NonNull MaterialButton secondaryButton, @NonNull TextView footerText,
      @NonNull Group footerGroup) {
    this.rootView = rootView;
    this.countText = countText;
    this.primaryButton = primaryButton;
    this.labelText = labelText;
    this.firstCount = firstCount;
    this.secondCount = secondCount;
    this.optionsGroup = optionsGroup;
    this.footerText = footerText;
    this.footerGroup = footerGroup;
    this.iconImage = iconImage;
    this.summaryText = summaryText;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Takes a view already built from the matching layout; nothing is inflated here.
   */
  @NonNull
  public static ScrollDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the first missing view. The success path returns from inside
    // the block, so the code after it runs only on failure.
    missingId: {
      id = DetailsIds.optionsGroup;
      // For example, if optionsGroup and footerGroup are both absent, the exception names
      // optionsGroup because it is checked first.
      Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = DetailsIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = DetailsIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = DetailsIds.countText;
      NumberedTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = DetailsIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DetailsIds.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = DetailsIds.firstCount;
      NumberedTextView firstCount = ViewBindings.findChildViewById(rootView, id);
      if (firstCount == null) {
        break missingId;
      }

      id = DetailsIds.secondCount;
      NumberedTextView secondCount = ViewBindings.findChildViewById(rootView, id);
      if (secondCount == null) {
        break missingId;
      }

      // The titleText field is filled from the scrollTitleText id, not from an id called
      // titleText.
      id = DetailsIds.scrollTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DetailsIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = DetailsIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = DetailsIds.footerGroup;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView. It runs only after all twelve lookups
      // succeed, so a wrong root that also lacks a child reports the missing id first.
      return new ScrollDetailsBinding((ScrollView) rootView, optionsGroup, primaryButton,
          labelText, countText, iconImage, summaryText, firstCount, secondCount, titleText,
          secondaryButton, footerText, footerGroup);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
