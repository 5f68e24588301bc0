package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import unnamed.R;

/**
 * View binding for the aggregation_account_type_selection_fragment layout: the warning, the account type list and the dock with the continue button.
 */
public final class AggregationAccountTypeSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView warningMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView dock;

  @NonNull
  public final MaterialButton continueButton;

  private AggregationAccountTypeSelectionFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView warningMessage, @NonNull RecyclerView recyclerView, @NonNull CardView dock, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.warningMessage = warningMessage;
    this.recyclerView = recyclerView;
    this.dock = dock;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationAccountTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationAccountTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.aggregation_account_type_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static AggregationAccountTypeSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.warningMessage;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }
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
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      return new AggregationAccountTypeSelectionFragmentBinding((FrameLayout) rootView, warningMessage, recyclerView, dock, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
