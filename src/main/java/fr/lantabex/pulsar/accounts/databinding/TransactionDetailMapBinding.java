package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import unnamed.R;

/**
 * View binding for the transaction_detail_map layout: the merchant name and address, the address hide button and the map hide button.
 */
public final class TransactionDetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView addressHideButton;

  @NonNull
  public final MaterialButton mapHideButton;

  private TransactionDetailMapBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView addressText, @NonNull ImageView addressHideButton, @NonNull MaterialButton mapHideButton) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.addressText = addressText;
    this.addressHideButton = addressHideButton;
    this.mapHideButton = mapHideButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static TransactionDetailMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.addressHideButton;
      ImageView addressHideButton = ViewBindings.findChildViewById(rootView, id);
      if (addressHideButton == null) {
        break missingId;
      }
      id = R.id.mapHideButton;
      MaterialButton mapHideButton = ViewBindings.findChildViewById(rootView, id);
      if (mapHideButton == null) {
        break missingId;
      }
      return new TransactionDetailMapBinding((LinearLayout) rootView, nameText, addressText, addressHideButton, mapHideButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
