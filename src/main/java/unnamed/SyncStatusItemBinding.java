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
 * View binding for the sync_status_item layout: a bank connection with its last synchronisation and error.
 */
public final class SyncStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView lastSync;

  @NonNull
  public final TextView syncError;

  private SyncStatusItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bankName, @NonNull TextView lastSync, @NonNull TextView syncError) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.lastSync = lastSync;
    this.syncError = syncError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sync_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static SyncStatusItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }
      id = R.id.lastSync;
      TextView lastSync = ViewBindings.findChildViewById(rootView, id);
      if (lastSync == null) {
        break missingId;
      }
      id = R.id.syncError;
      TextView syncError = ViewBindings.findChildViewById(rootView, id);
      if (syncError == null) {
        break missingId;
      }
      return new SyncStatusItemBinding((LinearLayout) rootView, bankName, lastSync, syncError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
