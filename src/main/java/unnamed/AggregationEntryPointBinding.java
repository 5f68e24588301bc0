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
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the aggregation entry point row (layout o): the text, the add-a-bank button and the terms download button.
 */
public final class AggregationEntryPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entryPointText;

  @NonNull
  public final MaterialButton entryPointButton;

  @NonNull
  public final MaterialButton aggregationDownloadTermsButton;

  private AggregationEntryPointBinding(@NonNull LinearLayout rootView, @NonNull TextView entryPointText, @NonNull MaterialButton entryPointButton, @NonNull MaterialButton aggregationDownloadTermsButton) {
    this.rootView = rootView;
    this.entryPointText = entryPointText;
    this.entryPointButton = entryPointButton;
    this.aggregationDownloadTermsButton = aggregationDownloadTermsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationEntryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationEntryPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static AggregationEntryPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entryPointText;
      TextView entryPointText = ViewBindings.findChildViewById(rootView, id);
      if (entryPointText == null) {
        break missingId;
      }
      id = R.id.entryPointButton;
      MaterialButton entryPointButton = ViewBindings.findChildViewById(rootView, id);
      if (entryPointButton == null) {
        break missingId;
      }
      id = R.id.aggregationDownloadTermsButton;
      MaterialButton aggregationDownloadTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (aggregationDownloadTermsButton == null) {
        break missingId;
      }
      return new AggregationEntryPointBinding((LinearLayout) rootView, entryPointText, entryPointButton, aggregationDownloadTermsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
