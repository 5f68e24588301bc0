/*
 * Binds an already inflated card layout to typed references for its labels, email and password
 * fields and the divider between them. Callers inflate the layout themselves and pass its root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one it cannot find.
 * It then throws a NullPointerException naming that id's resource. Otherwise it returns an
 * instance whose public fields are all non-null and whose root is the card itself.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.lantabex.pulsar.sdk.ui.widget.DiscreetTextView;
import fr.lantabex.pulsar.ui.widget.Divider;
import androidx.viewbinding.ViewBinding;

public final class CardFormBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final DiscreetTextView discreetLabel;

  public final TextView subtitleLabel;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final Divider divider;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  private CardFormBinding(MaterialCardView rootView,
      DiscreetTextView discreetLabel, TextView subtitleLabel,
      TextInputEditText emailInput, TextInputLayout emailLayout,
      Divider divider, TextInputEditText passwordInput,
      TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.discreetLabel = discreetLabel;
    this.subtitleLabel = subtitleLabel;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.divider = divider;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a MaterialCardView whose descendants carry all seven ids. Any other view
   * fails either at the first id it lacks or, after every lookup succeeds, at the final cast with
   * a ClassCastException.
   */
  public static CardFormBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it still holds the id that was just
    // looked up and not found. The code after the block relies on this to name the missing view.
    missingId: {
      id = FormFieldIds.discreet_label;
      DiscreetTextView discreetLabel = (DiscreetTextView) ViewBindings.findChildViewById(rootView, id);
      if (discreetLabel == null) {
        break missingId;
      }

      id = FormFieldIds.subtitle_label;
      TextView subtitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = FormFieldIds.email_input;
      TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = FormFieldIds.email_layout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = FormFieldIds.divider;
      Divider divider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = FormFieldIds.password_input;
      TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = FormFieldIds.password_layout;
      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null, so every field handed to the
      // constructor is set.
      return new CardFormBinding((MaterialCardView) rootView, discreetLabel, subtitleLabel,
          emailInput, emailLayout, divider, passwordInput, passwordLayout);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message. It
    // throws Resources.NotFoundException instead if the id has no name in this view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
