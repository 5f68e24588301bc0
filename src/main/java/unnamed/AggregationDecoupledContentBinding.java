package unnamed;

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

/**
 * View binding for the aggregation_decoupled_content layout: the bank shown while the user confirms in the bank's own app.
 */
public final class AggregationDecoupledContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankDescription;

  @NonNull
  public final View decoupledLoader;

  private AggregationDecoupledContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView bankIcon, @NonNull TextView bankName, @NonNull TextView bankDescription, @NonNull View decoupledLoader) {
    this.rootView = rootView;
    this.bankIcon = bankIcon;
    this.bankName = bankName;
    this.bankDescription = bankDescription;
    this.decoupledLoader = decoupledLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationDecoupledContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationDecoupledContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.aggregation_decoupled_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static AggregationDecoupledContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bankIcon;
      ImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }
      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }
      id = R.id.bankDescription;
      TextView bankDescription = ViewBindings.findChildViewById(rootView, id);
      if (bankDescription == null) {
        break missingId;
      }
      id = R.id.decoupledLoader;
      View decoupledLoader = ViewBindings.findChildViewById(rootView, id);
      if (decoupledLoader == null) {
        break missingId;
      }
      return new AggregationDecoupledContentBinding((LinearLayout) rootView, bankIcon, bankName, bankDescription, decoupledLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
