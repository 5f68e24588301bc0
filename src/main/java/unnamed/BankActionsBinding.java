package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the bank_actions layout: the add account, edit identifiers and delete bank actions.
 */
public final class BankActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAccountLabel;

  @NonNull
  public final TextView editIdentifiersLabel;

  @NonNull
  public final TextView deleteBankLabel;

  private BankActionsBinding(@NonNull LinearLayout rootView, @NonNull TextView addAccountLabel, @NonNull TextView editIdentifiersLabel, @NonNull TextView deleteBankLabel) {
    this.rootView = rootView;
    this.addAccountLabel = addAccountLabel;
    this.editIdentifiersLabel = editIdentifiersLabel;
    this.deleteBankLabel = deleteBankLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static BankActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addAccountLabel;
      TextView addAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (addAccountLabel == null) {
        break missingId;
      }
      id = R.id.editIdentifiersLabel;
      TextView editIdentifiersLabel = ViewBindings.findChildViewById(rootView, id);
      if (editIdentifiersLabel == null) {
        break missingId;
      }
      id = R.id.deleteBankLabel;
      TextView deleteBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (deleteBankLabel == null) {
        break missingId;
      }
      return new BankActionsBinding((LinearLayout) rootView, addAccountLabel, editIdentifiersLabel, deleteBankLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
