/*
 * Binds the views of the HomeLayouts.mainScreen layout into final fields so callers reach them
 * without their own lookups. inflate builds the view tree and passes its root to bind, which looks
 * up each required child by its HomeIds id in a fixed order and stops at the first one not found
 * with a NullPointerException naming that resource. The root must be a ConstraintLayout and is
 * stored twice, as rootView and as constraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton button;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgressBar;

  @NonNull
  public final ToasterLoadingProgressBar toasterLoadingProgressBar;

  private MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton button, @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialCardView cardView, @NonNull MaterialToolbar toolbar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull ContentLoadingProgressBar contentLoadingProgressBar,
      @NonNull ToasterLoadingProgressBar toasterLoadingProgressBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.cardView = cardView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.toasterLoadingProgressBar = toasterLoadingProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call so the inflater returns the layout's own root for
    // bind; when attachToParent is true the root is added by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(HomeLayouts.mainScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return; id still holds
    // the failing lookup's value, so a missing tab layout leaves id as HomeIds.tabLayout and the
    // lookups after it never run.
    missingId: {
      id = HomeIds.appBarLayout;
      // findChildViewById returns null when no view with this id is found, which sends control to
      // the error below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = HomeIds.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even if later children are also missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = HomeIds.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = HomeIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = HomeIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = HomeIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = HomeIds.contentLoadingProgressBar;
      ContentLoadingProgressBar contentLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressBar == null) {
        break missingId;
      }

      id = HomeIds.toasterLoadingProgressBar;
      ToasterLoadingProgressBar toasterLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toasterLoadingProgressBar == null) {
        break missingId;
      }

      return new MainScreenBinding((ConstraintLayout) rootView, appBarLayout, button, constraintLayout,
          cardView, toolbar, tabLayout, viewPager, contentLoadingProgressBar, toasterLoadingProgressBar);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
