package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the seven required views of a ConstraintLayout root; bind returns all of them or throws.
 */
public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final MaterialButton proceedButton;

  /**
   * rootLayout is a MaterialCardView found by its id, not the binding's root; getRoot returns
   * rootView.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final RadioButton toasterOption;

  @NonNull
  public final RadioButton webViewOption;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final RadioButton socOption;

  private RadioOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup optionGroup,
      @NonNull MaterialButton proceedButton, @NonNull MaterialCardView rootLayout,
      @NonNull RadioButton toasterOption, @NonNull RadioButton webViewOption,
      @NonNull ScrollView scrollLayout, @NonNull RadioButton socOption) {
    this.rootView = rootView;
    this.optionGroup = optionGroup;
    this.proceedButton = proceedButton;
    this.rootLayout = rootLayout;
    this.toasterOption = toasterOption;
    this.webViewOption = webViewOption;
    this.scrollLayout = scrollLayout;
    this.socOption = socOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first id whose lookup returns null is reported, and later
    // ids are not checked.
    missingId: {
      id = R.id.option_group;
      RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      MaterialButton proceedButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.root_layout;
      MaterialCardView rootLayout = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.toaster_option;
      RadioButton toasterOption = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (toasterOption == null) {
        break missingId;
      }

      id = R.id.web_view_option;
      RadioButton webViewOption = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (webViewOption == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.soc_option;
      RadioButton socOption = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (socOption == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RadioOptionsBinding((ConstraintLayout) rootView, optionGroup, proceedButton,
          rootLayout, toasterOption, webViewOption, scrollLayout, socOption);
    }
    // Only reached through a break, so id is the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
