package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * View binding for the location_preference layout: title, description, validate and refuse
 * buttons, and the toaster.
 */
public final class LocationPreferenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final Button btnValidate;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final ToasterLoadingProgressBar toasterLoadingProgressBar;

  private LocationPreferenceBinding(@NonNull FrameLayout rootView, @NonNull TextView txtTitle,
      @NonNull TextView txtDescription, @NonNull Button btnValidate, @NonNull Button btnRefuse,
      @NonNull ToasterLoadingProgressBar toasterLoadingProgressBar) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtDescription = txtDescription;
    this.btnValidate = btnValidate;
    this.btnRefuse = btnRefuse;
    this.toasterLoadingProgressBar = toasterLoadingProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static LocationPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }
      id = R.id.btnValidate;
      Button btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }
      id = R.id.btnRefuse;
      Button btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }
      id = R.id.toasterLoadingProgressBar;
      ToasterLoadingProgressBar toasterLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toasterLoadingProgressBar == null) {
        break missingId;
      }
      return new LocationPreferenceBinding((FrameLayout) rootView, txtTitle, txtDescription,
          btnValidate, btnRefuse, toasterLoadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
