/*
 * Binds the views of one inflated screen to typed fields, so callers reach them without repeated
 * lookups. inflate builds the layout from CoachLayouts.progressForm and passes its root to bind.
 * bind looks up every required child by id, wraps the header and footer children in their own
 * binding classes, and builds the binding. Binding succeeds or fails as a whole: if any required
 * child is absent, bind throws an exception naming that id and returns no partial binding. Every
 * field is assigned once in the constructor and refers to a view inside the root's hierarchy.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.Divider;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

public final class ProgressFormBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; the same object is also exposed as
   * contentRoot.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * Nested binding built from the child with id ViewIds.header; that child's own views are reached
   * through it.
   */
  public final EditionItemBinding headerBinding;

  public final TextView helperText;

  public final TextInputEditText textInputEditText;

  public final TextInputLayout textInputLayout;

  public final MaterialToolbar toolbar;

  public final ToasterLoadingProgressBar toasterProgressBar;

  public final TextView titleText;

  public final ScrollView scrollView;

  public final Divider dividerTop;

  public final Divider dividerBottom;

  public final ContentLoadingProgressBar progressBar;

  public final MaterialButton submitButton;

  /**
   * Nested binding built from the child with id ViewIds.footer.
   */
  public final FooterBinding footerBinding;

  /**
   * Not a separate child: this is the root view itself, cast in bind.
   */
  public final ConstraintLayout contentRoot;

  public final TextView messageText;

  public final MaterialCardView cardView;

  public final MaterialButton secondaryButton;

  public final RadioGroup optionGroup;

  /**
   * Private, so instances come only from bind after every view has been found. The parameter order
   * differs from the field order, so the argument order at the call in bind must follow this list,
   * not the field list.
   */
  private ProgressFormBinding(ConstraintLayout rootView,
      ScrollView scrollView, TextInputLayout textInputLayout,
      TextInputEditText textInputEditText, AppBarLayout appBarLayout,
      EditionItemBinding headerBinding, TextView titleText,
      ContentLoadingProgressBar progressBar, MaterialButton submitButton,
      FooterBinding footerBinding, ConstraintLayout contentRoot,
      MaterialButton secondaryButton, TextView messageText,
      MaterialCardView cardView, Divider dividerTop, Divider dividerBottom,
      ToasterLoadingProgressBar toasterProgressBar, MaterialToolbar toolbar,
      RadioGroup optionGroup, TextView helperText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerBinding = headerBinding;
    this.helperText = helperText;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.toasterProgressBar = toasterProgressBar;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.footerBinding = footerBinding;
    this.contentRoot = contentRoot;
    this.messageText = messageText;
    this.cardView = cardView;
    this.secondaryButton = secondaryButton;
    this.optionGroup = optionGroup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  public static ProgressFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root by hand, so bind always receives the
   * layout's own root rather than the parent. When attachToParent is true, parent must be non-null
   * or addView throws. A non-null parent passed with false still lets the inflater build layout
   * params for the root.
   */
  public static ProgressFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CoachLayouts.progressForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressFormBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when the block is left it holds the id that was
      // not found. Because the lookups run in this order, it decides which id is reported when
      // several are missing.
      id = ViewIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.textInputLayout;
      TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = ViewIds.textInputEditText;
      TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Header and footer are fetched as plain Views and then passed to their own binding classes;
      // an exception from either bind leaves this method before the later lookups run.
      id = ViewIds.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      EditionItemBinding headerBinding = EditionItemBinding.bind(headerView);

      id = ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      FooterBinding footerBinding = FooterBinding.bind(footerView);

      // Needs no lookup because it is the root; this cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = ViewIds.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.dividerTop;
      Divider dividerTop = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.dividerBottom;
      Divider dividerBottom = (Divider) ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.toasterProgressBar;
      ToasterLoadingProgressBar toasterProgressBar = (ToasterLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (toasterProgressBar == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.optionGroup;
      RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = ViewIds.helperText;
      TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no view field of the binding is null.
      return new ProgressFormBinding((ConstraintLayout) rootView, scrollView, textInputLayout,
          textInputEditText, appBarLayout, headerBinding, titleText, progressBar, submitButton,
          footerBinding, contentRoot, secondaryButton, messageText, cardView, dividerTop,
          dividerBottom, toasterProgressBar, toolbar, optionGroup, helperText);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate needs a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
