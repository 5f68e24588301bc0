/*
 * Typed holder for the views of an info-box layout. inflate builds the layout and passes its root
 * to bind, which looks up each required child by id, wraps the included subview in its own
 * TitleBinding, and returns an object that exposes all of them as final fields. The first child
 * that is not found ends the lookup with a NullPointerException naming that id, so a binding that
 * is returned has every field set.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.lantabex.pulsar.ui.widget.Divider;
import fr.lantabex.pulsar.ui.widget.InfoBox;
import androidx.viewbinding.ViewBinding;

public final class InfoBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoBox infoBox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  /**
   * Holds the nested binding produced from the included view, not the raw view itself.
   */
  @NonNull
  public final TitleBinding includedView;

  @NonNull
  public final Divider topDivider;

  @NonNull
  public final Divider bottomDivider;

  private InfoBoxLayoutBinding(@NonNull LinearLayout rootView, @NonNull InfoBox infoBox,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull LinearLayout contentLayout, @NonNull TextView valueView,
      @NonNull TextView labelView, @NonNull TitleBinding includedView,
      @NonNull Divider topDivider, @NonNull Divider bottomDivider) {
    this.rootView = rootView;
    this.infoBox = infoBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.valueView = valueView;
    this.labelView = labelView;
    this.includedView = includedView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(InfoBoxLayouts.info_box_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBoxLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = InfoBoxIds.info_box;
      InfoBox infoBox = (InfoBox) ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = InfoBoxIds.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = InfoBoxIds.subtitle_view;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The content layout is the root itself rather than a looked-up child, so a root that is not
      // a LinearLayout fails here with a ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = InfoBoxIds.value_view;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = InfoBoxIds.label_view;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = InfoBoxIds.included_view;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // The included view is bound through TitleBinding.bind, which may raise its own error if
      // that subview lacks a required child.
      TitleBinding binding_includedView = TitleBinding.bind(includedView);

      id = InfoBoxIds.top_divider;
      Divider topDivider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = InfoBoxIds.bottom_divider;
      Divider bottomDivider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new InfoBoxLayoutBinding((LinearLayout) rootView, infoBox, titleView, subtitleView,
          contentLayout, valueView, labelView, binding_includedView, topDivider, bottomDivider);
    }
    // The resource name of the failed id makes the exception message readable, for example showing
    // a full name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
