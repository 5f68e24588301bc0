package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the item_form_text_field layout: a text field of the bank authentication form.
 */
public final class ItemFormTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout mdlTextFieldInput;

  @NonNull
  public final TextInputEditText edtInput;

  private ItemFormTextFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout mdlTextFieldInput, @NonNull TextInputEditText edtInput) {
    this.rootView = rootView;
    this.mdlTextFieldInput = mdlTextFieldInput;
    this.edtInput = edtInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static ItemFormTextFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mdlTextFieldInput;
      TextInputLayout mdlTextFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (mdlTextFieldInput == null) {
        break missingId;
      }
      id = R.id.edtInput;
      TextInputEditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }
      return new ItemFormTextFieldBinding((LinearLayout) rootView, mdlTextFieldInput, edtInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
