package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * View binding for the aggregation_bank_search layout: the search field in the app bar, the loader,
 * the no-result and explanation messages and the bank results.
 */
public final class AggregationBankSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ContentLoadingProgressBar searchLoader;

  @NonNull
  public final ViewBinding noResult;

  @NonNull
  public final ViewBinding explanationView;

  @NonNull
  public final RecyclerView bankResultRecyclerView;

  private AggregationBankSearchBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull SearchView searchView, @NonNull ContentLoadingProgressBar searchLoader,
      @NonNull View noResult, @NonNull View explanationView,
      @NonNull RecyclerView bankResultRecyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.searchView = searchView;
    this.searchLoader = searchLoader;
    this.noResult = () -> noResult;
    this.explanationView = () -> explanationView;
    this.bankResultRecyclerView = bankResultRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationBankSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationBankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aggregation_bank_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static AggregationBankSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.searchLoader;
      ContentLoadingProgressBar searchLoader = ViewBindings.findChildViewById(rootView, id);
      if (searchLoader == null) {
        break missingId;
      }
      id = R.id.noResult;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      id = R.id.explanationView;
      View explanationView = ViewBindings.findChildViewById(rootView, id);
      if (explanationView == null) {
        break missingId;
      }
      id = R.id.bankResultRecyclerView;
      RecyclerView bankResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankResultRecyclerView == null) {
        break missingId;
      }
      return new AggregationBankSearchBinding((LinearLayout) rootView, appBar, searchView,
          searchLoader, noResult, explanationView, bankResultRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
