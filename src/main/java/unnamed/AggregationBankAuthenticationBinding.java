package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * View binding for the aggregation_bank_authentication layout: the form fields, the decoupled confirmation views, the error button and the two loaders.
 */
public final class AggregationBankAuthenticationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout decoupledView;

  @NonNull
  public final AggregationDecoupledContentBinding aggregationDecoupledContent;

  @NonNull
  public final AggregationDecoupledErrorBinding aggregationDecoupledError;

  @NonNull
  public final MaterialButton errorButton;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ContentLoadingProgressBar toasterLoader;

  private AggregationBankAuthenticationBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout decoupledView, @NonNull AggregationDecoupledContentBinding aggregationDecoupledContent, @NonNull AggregationDecoupledErrorBinding aggregationDecoupledError, @NonNull MaterialButton errorButton, @NonNull ContentLoadingProgressBar loader, @NonNull ContentLoadingProgressBar toasterLoader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.decoupledView = decoupledView;
    this.aggregationDecoupledContent = aggregationDecoupledContent;
    this.aggregationDecoupledError = aggregationDecoupledError;
    this.errorButton = errorButton;
    this.loader = loader;
    this.toasterLoader = toasterLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationBankAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationBankAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.aggregation_bank_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static AggregationBankAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.decoupledView;
      LinearLayout decoupledView = ViewBindings.findChildViewById(rootView, id);
      if (decoupledView == null) {
        break missingId;
      }
      id = R.id.aggregationDecoupledContent;
      View aggregationDecoupledContentView = ViewBindings.findChildViewById(rootView, id);
      if (aggregationDecoupledContentView == null) {
        break missingId;
      }
      AggregationDecoupledContentBinding aggregationDecoupledContent = AggregationDecoupledContentBinding.bind(aggregationDecoupledContentView);
      id = R.id.aggregationDecoupledError;
      View aggregationDecoupledErrorView = ViewBindings.findChildViewById(rootView, id);
      if (aggregationDecoupledErrorView == null) {
        break missingId;
      }
      AggregationDecoupledErrorBinding aggregationDecoupledError = AggregationDecoupledErrorBinding.bind(aggregationDecoupledErrorView);
      id = R.id.errorButton;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }
      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.toasterLoader;
      ContentLoadingProgressBar toasterLoader = ViewBindings.findChildViewById(rootView, id);
      if (toasterLoader == null) {
        break missingId;
      }
      return new AggregationBankAuthenticationBinding((FrameLayout) rootView, recyclerView, decoupledView, aggregationDecoupledContent, aggregationDecoupledError, errorButton, loader, toasterLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
