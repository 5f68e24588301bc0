package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;
import unnamed.AccountSelectionRowBinding;
import unnamed.R;

/**
 * View binding for the custom_tabs_creation_fragment layout: toolbar, title, the tab name field, the accounts row, the delete button, the dock with the validate button and the toaster loader.
 */
public final class CustomTabsCreationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputLayout viewFilterLabelInputLayout;

  @NonNull
  public final TextInputEditText viewFilterLabel;

  @NonNull
  public final AccountSelectionRowBinding accountSelection;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final CardView dock;

  @NonNull
  public final MaterialButton validate;

  @NonNull
  public final ToasterLoadingProgressBar loader;

  private CustomTabsCreationFragmentBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull NestedScrollView scrollView, @NonNull TextView title, @NonNull TextInputLayout viewFilterLabelInputLayout, @NonNull TextInputEditText viewFilterLabel, @NonNull AccountSelectionRowBinding accountSelection, @NonNull MaterialButton delete, @NonNull CardView dock, @NonNull MaterialButton validate, @NonNull ToasterLoadingProgressBar loader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.title = title;
    this.viewFilterLabelInputLayout = viewFilterLabelInputLayout;
    this.viewFilterLabel = viewFilterLabel;
    this.accountSelection = accountSelection;
    this.delete = delete;
    this.dock = dock;
    this.validate = validate;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabsCreationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabsCreationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tabs_creation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static CustomTabsCreationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.viewFilterLabelInputLayout;
      TextInputLayout viewFilterLabelInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterLabelInputLayout == null) {
        break missingId;
      }
      id = R.id.viewFilterLabel;
      TextInputEditText viewFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterLabel == null) {
        break missingId;
      }
      id = R.id.accountSelection;
      View accountSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionView == null) {
        break missingId;
      }
      AccountSelectionRowBinding accountSelection = AccountSelectionRowBinding.bind(accountSelectionView);
      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      id = R.id.dock;
      CardView dock = ViewBindings.findChildViewById(rootView, id);
      if (dock == null) {
        break missingId;
      }
      id = R.id.validate;
      MaterialButton validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }
      id = R.id.loader;
      ToasterLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      return new CustomTabsCreationFragmentBinding((FrameLayout) rootView, toolbar, scrollView, title, viewFilterLabelInputLayout, viewFilterLabel, accountSelection, delete, dock, validate, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
