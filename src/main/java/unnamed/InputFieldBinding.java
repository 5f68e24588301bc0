/*
 * Binds an input field layout whose root view is itself the TextInputLayout, exposing it both as
 * root and as inputLayout beside its edit text child. bind looks up only the edit text by id. It
 * throws a NullPointerException naming that id's resource when the child is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

public final class InputFieldBinding implements ViewBinding {
  private final TextInputLayout rootView;

  public final TextInputEditText textInput;

  public final TextInputLayout inputLayout;

  private InputFieldBinding(TextInputLayout rootView, TextInputEditText textInput,
      TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.inputLayout = inputLayout;
  }

  @Override
  public TextInputLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a TextInputLayout. Any other view with a matching child passes the lookup and
   * then fails the cast with a ClassCastException.
   */
  public static InputFieldBinding bind(View rootView) {
    int id;
    missingId: {
      id = FormFieldIds.text_input;
      TextInputEditText textInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // The root view itself is the input layout.
      TextInputLayout inputLayout = (TextInputLayout) rootView;

      return new InputFieldBinding((TextInputLayout) rootView, textInput, inputLayout);
    }
    // id can only be FormFieldIds.text_input here, since that is the sole lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
