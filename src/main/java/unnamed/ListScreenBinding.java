/*
 * Binds a list screen whose root is a ConstraintLayout. It collects a progress bar, a
 * RecyclerView, a message text, a shimmer layout and a swipe-refresh layout, plus two included
 * sections that are wrapped in their own EmptyStateBinding and FooterBinding. bind resolves the
 * views in a fixed order by ToasterIds ids and builds the binding only after all seven are found.
 * A missing view leaves the labeled block with id set to that view's id, and the method then
 * throws a NullPointerException naming its resource.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included empty-state section rather than a plain view, so the section's own
   * children are reached through it.
   */
  @NonNull
  public final EmptyStateBinding emptyStateBinding;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final FooterBinding footerBinding;

  @NonNull
  public final ShimmeringFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateBinding emptyStateBinding, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView messageView,
      @NonNull FooterBinding footerBinding, @NonNull ShimmeringFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyStateBinding = emptyStateBinding;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.messageView = messageView;
    this.footerBinding = footerBinding;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ToasterIds.emptyState;
      // Looked up as a plain View because the section is then passed to EmptyStateBinding.bind,
      // which looks up its inner children; a missing view inside the section is left to that
      // method rather than to the missingId path here.
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(emptyStateView);

      id = ToasterIds.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ToasterIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ToasterIds.message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ToasterIds.footer;
      // Same two steps as the empty state: the footer is found by id and then bound by
      // FooterBinding.bind.
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      FooterBinding footerBinding = FooterBinding.bind(footerView);

      id = ToasterIds.shimmer;
      ShimmeringFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ToasterIds.refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed, and a root
      // of any other type throws ClassCastException.
      return new ListScreenBinding((ConstraintLayout) rootView, emptyStateBinding, progressBar,
          recyclerView, messageView, footerBinding, shimmerLayout, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
