package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * View binding for the aggregation_terms layout: the terms pages in a scroll view, the download, accept and error buttons, the loader and the toaster.
 */
public final class AggregationTermsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView termsScroll;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final MaterialButton errorButton;

  @NonNull
  public final MaterialButton downloadTerms;

  @NonNull
  public final MaterialButton validateTerms;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ToasterLoadingProgressBar toaster;

  private AggregationTermsBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView termsScroll, @NonNull LinearLayout termsContainer, @NonNull MaterialButton errorButton, @NonNull MaterialButton downloadTerms, @NonNull MaterialButton validateTerms, @NonNull ContentLoadingProgressBar loader, @NonNull ToasterLoadingProgressBar toaster) {
    this.rootView = rootView;
    this.termsScroll = termsScroll;
    this.termsContainer = termsContainer;
    this.errorButton = errorButton;
    this.downloadTerms = downloadTerms;
    this.validateTerms = validateTerms;
    this.loader = loader;
    this.toaster = toaster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.aggregation_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static AggregationTermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.termsScroll;
      NestedScrollView termsScroll = ViewBindings.findChildViewById(rootView, id);
      if (termsScroll == null) {
        break missingId;
      }
      id = R.id.termsContainer;
      LinearLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }
      id = R.id.errorButton;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }
      id = R.id.downloadTerms;
      MaterialButton downloadTerms = ViewBindings.findChildViewById(rootView, id);
      if (downloadTerms == null) {
        break missingId;
      }
      id = R.id.validateTerms;
      MaterialButton validateTerms = ViewBindings.findChildViewById(rootView, id);
      if (validateTerms == null) {
        break missingId;
      }
      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.toaster;
      ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
      if (toaster == null) {
        break missingId;
      }
      return new AggregationTermsBinding((FrameLayout) rootView, termsScroll, termsContainer, errorButton, downloadTerms, validateTerms, loader, toaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
