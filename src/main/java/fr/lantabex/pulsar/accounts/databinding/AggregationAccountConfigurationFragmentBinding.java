package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;
import unnamed.R;

/**
 * View binding for the aggregation_account_configuration_fragment layout: the account summary, the label and owner fields, the delete and save buttons, the loader and the toaster.
 */
public final class AggregationAccountConfigurationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextInputLayout labelInputLayout;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout ownerInputLayout;

  @NonNull
  public final TextInputEditText secondInputEditText;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton secondActionButton;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final ToasterLoadingProgressBar toaster;

  private AggregationAccountConfigurationFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView labelView, @NonNull TextView valueView, @NonNull TextInputLayout labelInputLayout, @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout ownerInputLayout, @NonNull TextInputEditText secondInputEditText, @NonNull MaterialButton deleteButton, @NonNull MaterialButton secondActionButton, @NonNull ContentLoadingProgressBar loadingBar, @NonNull ToasterLoadingProgressBar toaster) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.labelInputLayout = labelInputLayout;
    this.inputEditText = inputEditText;
    this.ownerInputLayout = ownerInputLayout;
    this.secondInputEditText = secondInputEditText;
    this.deleteButton = deleteButton;
    this.secondActionButton = secondActionButton;
    this.loadingBar = loadingBar;
    this.toaster = toaster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationAccountConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationAccountConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.aggregation_account_configuration_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static AggregationAccountConfigurationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }
      id = R.id.labelInputLayout;
      TextInputLayout labelInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelInputLayout == null) {
        break missingId;
      }
      id = R.id.inputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }
      id = R.id.ownerInputLayout;
      TextInputLayout ownerInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerInputLayout == null) {
        break missingId;
      }
      id = R.id.secondInputEditText;
      TextInputEditText secondInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondInputEditText == null) {
        break missingId;
      }
      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      id = R.id.secondActionButton;
      MaterialButton secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.toaster;
      ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
      if (toaster == null) {
        break missingId;
      }
      return new AggregationAccountConfigurationFragmentBinding((FrameLayout) rootView, titleView, subtitleView, labelView, valueView, labelInputLayout, inputEditText, ownerInputLayout, secondInputEditText, deleteButton, secondActionButton, loadingBar, toaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
