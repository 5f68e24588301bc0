/*
 * Binds an already inflated dialog layout to typed references for its buttons, texts, card and
 * scroll view, looking each one up by its LoginIds value. It offers no inflate method, so the
 * caller inflates the layout and passes the root to bind.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialButton confirmButton;

  public final TextView titleText;

  public final TextView messageText;

  public final MaterialCardView card;

  public final MaterialButton cancelButton;

  public final ScrollView scrollView;

  /**
   * Private: instances come only from bind, after all views were found.
   */
  private DialogBinding(ConstraintLayout root, MaterialButton confirmButton, TextView titleText,
      TextView messageText, MaterialCardView card, MaterialButton cancelButton,
      ScrollView scrollView) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.card = card;
    this.cancelButton = cancelButton;
    this.scrollView = scrollView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up the children in a fixed order inside a labeled block; the first missing one breaks
   * out with id still set to it, and the code after the block reports that ID by resource name in
   * a NullPointerException. The root must be a ConstraintLayout for the final cast.
   */
  public static DialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = LoginIds.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = LoginIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LoginIds.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = LoginIds.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = LoginIds.cancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = LoginIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new DialogBinding((ConstraintLayout) rootView, confirmButton, titleText, messageText,
          card, cancelButton, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
