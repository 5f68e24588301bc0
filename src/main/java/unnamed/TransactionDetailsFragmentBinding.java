package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * View binding for the transaction_details_fragment layout: toolbar, coloured header, map section, detail rows and the loading overlay.
 */
public final class TransactionDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout headerBackground;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TransactionCategoryHeaderBinding headerCategory;

  @NonNull
  public final TextView mapSection;

  @NonNull
  public final LinearLayout transactionDetails;

  @NonNull
  public final ContentLoadingProgressBar loader;

  private TransactionDetailsFragmentBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull NestedScrollView scrollView, @NonNull LinearLayout headerBackground, @NonNull TextView amount, @NonNull TextView subtitle, @NonNull TransactionCategoryHeaderBinding headerCategory, @NonNull TextView mapSection, @NonNull LinearLayout transactionDetails, @NonNull ContentLoadingProgressBar loader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.headerBackground = headerBackground;
    this.amount = amount;
    this.subtitle = subtitle;
    this.headerCategory = headerCategory;
    this.mapSection = mapSection;
    this.transactionDetails = transactionDetails;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static TransactionDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.headerBackground;
      LinearLayout headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.headerCategory;
      View headerCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (headerCategoryView == null) {
        break missingId;
      }
      TransactionCategoryHeaderBinding headerCategory = TransactionCategoryHeaderBinding.bind(headerCategoryView);
      id = R.id.mapSection;
      TextView mapSection = ViewBindings.findChildViewById(rootView, id);
      if (mapSection == null) {
        break missingId;
      }
      id = R.id.transactionDetails;
      LinearLayout transactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetails == null) {
        break missingId;
      }
      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      return new TransactionDetailsFragmentBinding((FrameLayout) rootView, toolbar, scrollView, headerBackground, amount, subtitle, headerCategory, mapSection, transactionDetails, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
