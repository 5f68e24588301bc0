package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import unnamed.R;

/**
 * View binding for the aggregation_bank_account_selection layout: the warning, the empty text, the account list and the info, other bank and validate buttons.
 */
public final class AggregationBankAccountSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView warningMessage;

  @NonNull
  public final TextView noItemView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final MaterialButton aggregateAnotherBankButton;

  @NonNull
  public final MaterialButton validateButton;

  private AggregationBankAccountSelectionBinding(@NonNull FrameLayout rootView, @NonNull TextView warningMessage, @NonNull TextView noItemView, @NonNull RecyclerView recyclerView, @NonNull MaterialButton infoButton, @NonNull MaterialButton aggregateAnotherBankButton, @NonNull MaterialButton validateButton) {
    this.rootView = rootView;
    this.warningMessage = warningMessage;
    this.noItemView = noItemView;
    this.recyclerView = recyclerView;
    this.infoButton = infoButton;
    this.aggregateAnotherBankButton = aggregateAnotherBankButton;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationBankAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationBankAccountSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.aggregation_bank_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static AggregationBankAccountSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.warningMessage;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }
      id = R.id.noItemView;
      TextView noItemView = ViewBindings.findChildViewById(rootView, id);
      if (noItemView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.infoButton;
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.aggregateAnotherBankButton;
      MaterialButton aggregateAnotherBankButton = ViewBindings.findChildViewById(rootView, id);
      if (aggregateAnotherBankButton == null) {
        break missingId;
      }
      id = R.id.validateButton;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }
      return new AggregationBankAccountSelectionBinding((FrameLayout) rootView, warningMessage, noItemView, recyclerView, infoButton, aggregateAnotherBankButton, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
