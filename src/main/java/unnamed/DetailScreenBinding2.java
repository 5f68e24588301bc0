/*
 * Holds typed references to eleven child views of one screen layout, from the app bar and toolbar
 * to the scrolling content and the action button. inflate builds the layout from
 * LayoutIds.detail_screen and hands its root to bind. bind resolves the children by id in a fixed
 * order. It either returns an instance with every field populated or throws a NullPointerException
 * naming the first id it could not find. getRoot gives back the ConstraintLayout that was bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.InfoBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ScrollView scrollView;

  public final ConstraintLayout contentLayout;

  public final InfoBox infoBox;

  public final ContentLoadingProgressBar progressBar;

  public final FrameLayout contentFrame;

  public final MaterialCardView cardView;

  public final MaterialButton actionButton;

  public final MaterialToolbar toolbar;

  private DetailScreenBinding2(ConstraintLayout rootView, AppBarLayout appBar,
      TextView titleText, TextView subtitleText, ScrollView scrollView,
      ConstraintLayout contentLayout, InfoBox infoBox,
      ContentLoadingProgressBar progressBar, FrameLayout contentFrame,
      MaterialCardView cardView, MaterialButton actionButton,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.infoBox = infoBox;
    this.progressBar = progressBar;
    this.contentFrame = contentFrame;
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view comes back detached and its root layout attributes have
   * no container to be resolved against.
   */
  public static DetailScreenBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailScreenBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. LayoutInflater would return
    // the parent rather than the new view when attaching itself, and bind must receive the
    // layout's own root. The view is then added by hand below.
    View root = inflater.inflate(LayoutIds.detail_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException. With false, parent only supplies layout parameters and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. Lookups search beneath it, so
   * passing some other view fails at the first id it lacks or at the final cast.
   */
  public static DetailScreenBinding2 bind(View rootView) {
    int id;
    // Every lookup writes its id here first, so a break leaves id pointing at the view that was
    // absent. The lookups run in field order, and the first failure wins even if later ids are
    // missing too.
    missingId: {
      id = DetailScreenIds.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = DetailScreenIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DetailScreenIds.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = DetailScreenIds.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = DetailScreenIds.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DetailScreenIds.info_box;
      InfoBox infoBox = (InfoBox) ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = DetailScreenIds.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = DetailScreenIds.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = DetailScreenIds.card_view;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = DetailScreenIds.action_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = DetailScreenIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reachable after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DetailScreenBinding2((ConstraintLayout) rootView, appBar, titleText, subtitleText,
          scrollView, contentLayout, infoBox, progressBar, contentFrame, cardView, actionButton,
          toolbar);
    }
    // Builds the message from the failed id's resource name. If the id itself has no name,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
