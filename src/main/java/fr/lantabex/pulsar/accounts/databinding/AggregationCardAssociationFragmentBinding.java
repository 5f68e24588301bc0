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
 * View binding for the aggregation_card_association_fragment layout: the blocking message, the card list and the show accounts and validate buttons.
 */
public final class AggregationCardAssociationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blockingMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton showAccountsButton;

  @NonNull
  public final MaterialButton validateButton;

  private AggregationCardAssociationFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView blockingMessage, @NonNull RecyclerView recyclerView, @NonNull MaterialButton showAccountsButton, @NonNull MaterialButton validateButton) {
    this.rootView = rootView;
    this.blockingMessage = blockingMessage;
    this.recyclerView = recyclerView;
    this.showAccountsButton = showAccountsButton;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationCardAssociationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationCardAssociationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.aggregation_card_association_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static AggregationCardAssociationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blockingMessage;
      TextView blockingMessage = ViewBindings.findChildViewById(rootView, id);
      if (blockingMessage == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.showAccountsButton;
      MaterialButton showAccountsButton = ViewBindings.findChildViewById(rootView, id);
      if (showAccountsButton == null) {
        break missingId;
      }
      id = R.id.validateButton;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }
      return new AggregationCardAssociationFragmentBinding((FrameLayout) rootView, blockingMessage, recyclerView, showAccountsButton, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
