package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * View binding for the aggregation_bank_list layout: the bank list, the dock with the search and retry buttons, and the loader.
 */
public final class AggregationBankListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView dock;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ContentLoadingProgressBar bankListLoader;

  private AggregationBankListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull CardView dock, @NonNull MaterialButton searchButton, @NonNull MaterialButton retryButton, @NonNull ContentLoadingProgressBar bankListLoader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.dock = dock;
    this.searchButton = searchButton;
    this.retryButton = retryButton;
    this.bankListLoader = bankListLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationBankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.aggregation_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static AggregationBankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.dock;
      CardView dock = ViewBindings.findChildViewById(rootView, id);
      if (dock == null) {
        break missingId;
      }
      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.bankListLoader;
      ContentLoadingProgressBar bankListLoader = ViewBindings.findChildViewById(rootView, id);
      if (bankListLoader == null) {
        break missingId;
      }
      return new AggregationBankListBinding((FrameLayout) rootView, recyclerView, dock, searchButton, retryButton, bankListLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
