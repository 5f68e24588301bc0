/*
 * Finds a fixed set of child views in a form layout by id and holds them in final fields for
 * direct access. bind looks up the ids one at a time and stops at the first view that is absent.
 * It either returns a binding with every view present or throws an exception that names the
 * missing id's resource name, so callers never receive a binding with a null view.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.Divider;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FormViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public final ContentLoadingProgressBar loadingBar;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView labelView;

  public final TextView valueView;

  public final TextInputEditText inputEditText;

  public final TextInputLayout inputLayout;

  public final TextInputEditText secondInputEditText;

  public final TextInputLayout secondInputLayout;

  public final MaterialButton secondActionButton;

  public final Divider divider;

  public final ToasterLoadingProgressBar toasterLoadingBar;

  /**
   * The parameter order differs from the field declaration order. bind passes arguments in this
   * constructor's order, so reordering either side would silently swap views of the same type,
   * such as the two TextInputEditText fields.
   */
  private FormViewBinding(
      final ConstraintLayout rootView,
      final MaterialButton actionButton,
      final ContentLoadingProgressBar loadingBar,
      final TextView titleTv,
      final TextView subtitleTv,
      final TextView labelTv,
      final TextView valueTv,
      final TextInputEditText inputEditText,
      final TextInputLayout inputLayout,
      final TextInputEditText secondInputEditText,
      final TextInputLayout secondInputLayout,
      final MaterialButton secondActionButton,
      final Divider divider,
      final ToasterLoadingProgressBar toasterLoadingBar
  ) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.loadingBar = loadingBar;
    this.titleView = titleTv;
    this.subtitleView = subtitleTv;
    this.labelView = labelTv;
    this.valueView = valueTv;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.secondInputEditText = secondInputEditText;
    this.secondInputLayout = secondInputLayout;
    this.secondActionButton = secondActionButton;
    this.divider = divider;
    this.toasterLoadingBar = toasterLoadingBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be a ConstraintLayout; if it is not, the final cast throws
   * ClassCastException after all the lookups have succeeded. A found view of the wrong type also
   * fails its cast rather than reaching the missing-id error.
   */
  public static FormViewBinding bind(final View rootView) {
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the block
    // returns only when all thirteen views exist.
    missingId: {
      // Lookups run in this order, so if both titleView and subtitleView are missing, the error
      // names titleView.
      id = CardIds.titleView;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = CardIds.subtitleView;
      final TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = CardIds.labelView;
      final TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      id = CardIds.actionButton;
      final com.google.android.material.button.MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = CardIds.valueView;
      final TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }
      id = CardIds.inputEditText;
      final TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }
      id = CardIds.inputLayout;
      final TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = CardIds.loadingBar;
      final ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = CardIds.secondInputEditText;
      final TextInputEditText secondInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInputEditText == null) {
        break missingId;
      }
      id = CardIds.secondInputLayout;
      final TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }
      id = CardIds.secondActionButton;
      final MaterialButton secondActionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }
      id = CardIds.divider;
      final Divider divider = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = CardIds.toasterLoadingBar;
      final ToasterLoadingProgressBar toasterLoadingBar = (ToasterLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (toasterLoadingBar == null) {
        break missingId;
      }

      return new FormViewBinding((ConstraintLayout) rootView, actionButton, loadingBar, titleView,
          subtitleView, labelView, valueView, inputEditText, inputLayout, secondInputEditText,
          secondInputLayout, secondActionButton, divider, toasterLoadingBar);
    }
    // getResourceName returns the full package:type/entry name, and it throws
    // Resources.NotFoundException if the id is unknown to the resources.
    final String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
