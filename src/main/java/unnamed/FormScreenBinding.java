/*
 * Holds direct references to the views of the HomeLayouts.formScreen layout, so callers avoid
 * their own lookups. inflate builds the view tree from that layout and hands its root to bind;
 * bind looks up twenty-seven children by their HomeIds ids in a fixed order and, at the first one
 * not found, throws a NullPointerException naming that resource, so a returned binding never holds
 * a null view. The root must be a ConstraintLayout and is exposed both through getRoot and as
 * constraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with id HomeIds.appBarLayout, the first lookup in bind.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Filled from the child with id HomeIds.barrier.
   */
  @NonNull
  public final Barrier barrierButton;

  /**
   * Filled from the child with id HomeIds.firstButton.
   */
  @NonNull
  public final MaterialButton buttonCustomizeReference;

  /**
   * Filled from the child with id HomeIds.secondButton.
   */
  @NonNull
  public final MaterialButton buttonValidateTransferDetail;

  /**
   * Filled from the child with id HomeIds.firstInputLayout.
   */
  @NonNull
  public final TextInputLayout inputLayoutTransferEndDate;

  /**
   * Filled from the child with id HomeIds.secondInputLayout.
   */
  @NonNull
  public final TextInputLayout inputLayoutTransferStartDate;

  /**
   * Not looked up by id: bind stores the root view here, cast to ConstraintLayout, so it is the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Filled from the child with id HomeIds.toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Filled from the child with id HomeIds.scrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Filled from the child with id HomeIds.linearLayout.
   */
  @NonNull
  public final LinearLayout transferCustomizationLayout;

  /**
   * Filled from the child with id HomeIds.firstEditText.
   */
  @NonNull
  public final TextInputEditText inputTransferEndDate;

  /**
   * Filled from the child with id HomeIds.thirdInputLayout.
   */
  @NonNull
  public final TextInputLayout transferFrequencyInputLayout;

  /**
   * Filled from the child with id HomeIds.secondEditText.
   */
  @NonNull
  public final TextInputEditText transferLabelCreditAccount;

  /**
   * Filled from the child with id HomeIds.fourthInputLayout.
   */
  @NonNull
  public final TextInputLayout transferLabelCreditAccountInputLayout;

  /**
   * Filled from the child with id HomeIds.fifthInputLayout.
   */
  @NonNull
  public final TextInputLayout transferLabelCreditAccountInputLayoutPtoP;

  /**
   * Filled from the child with id HomeIds.thirdEditText.
   */
  @NonNull
  public final TextInputEditText transferLabelCreditAccountPtoP;

  /**
   * Filled from the child with id HomeIds.fourthEditText.
   */
  @NonNull
  public final TextInputEditText transferLabelDebitAccount;

  /**
   * Filled from the child with id HomeIds.sixthInputLayout.
   */
  @NonNull
  public final TextInputLayout transferLabelDebitAccountInputLayout;

  /**
   * Filled from the child with id HomeIds.seventhInputLayout.
   */
  @NonNull
  public final TextInputLayout transferLabelDebitAccountInputLayoutPtoP;

  /**
   * Filled from the child with id HomeIds.fifthEditText.
   */
  @NonNull
  public final TextInputEditText transferLabelDebitAccountPtoP;

  /**
   * Filled from the child with id HomeIds.sixthEditText.
   */
  @NonNull
  public final TextInputEditText transferLabelDebitAccountSepa;

  /**
   * Filled from the child with id HomeIds.eighthInputLayout.
   */
  @NonNull
  public final TextInputLayout transferLabelDebitAccountSepaInputLayout;

  /**
   * Filled from the child with id HomeIds.seventhEditText.
   */
  @NonNull
  public final TextInputEditText transferLabelReferenceCreditAccount;

  /**
   * Filled from the child with id HomeIds.ninthInputLayout.
   */
  @NonNull
  public final TextInputLayout transferLabelReferenceCreditAccountInputLayout;

  /**
   * Filled from the child with id HomeIds.eighthEditText.
   */
  @NonNull
  public final TextInputEditText transferSpinnerFrequency;

  /**
   * Filled from the child with id HomeIds.ninthEditText.
   */
  @NonNull
  public final TextInputEditText transferSpinnerPeriodicity;

  /**
   * Filled from the child with id HomeIds.tenthInputLayout.
   */
  @NonNull
  public final TextInputLayout transferSpinnerPeriodicityInputLayout;

  /**
   * Filled from the child with id HomeIds.tenthEditText, the last lookup in bind, so it is checked
   * only after every other lookup has succeeded.
   */
  @NonNull
  public final TextInputEditText inputTransferStartDate;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument;
   * parameters map to fields by position, for example firstInputLayout becomes
   * inputLayoutTransferEndDate and tenthEditText becomes inputTransferStartDate.
   */
  private FormScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier barrier, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ScrollView scrollView, @NonNull LinearLayout linearLayout, @NonNull TextInputEditText firstEditText,
      @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputEditText secondEditText,
      @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputLayout fifthInputLayout,
      @NonNull TextInputEditText thirdEditText, @NonNull TextInputEditText fourthEditText,
      @NonNull TextInputLayout sixthInputLayout, @NonNull TextInputLayout seventhInputLayout,
      @NonNull TextInputEditText fifthEditText, @NonNull TextInputEditText sixthEditText,
      @NonNull TextInputLayout eighthInputLayout, @NonNull TextInputEditText seventhEditText,
      @NonNull TextInputLayout ninthInputLayout, @NonNull TextInputEditText eighthEditText,
      @NonNull TextInputEditText ninthEditText, @NonNull TextInputLayout tenthInputLayout,
      @NonNull TextInputEditText tenthEditText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrierButton = barrier;
    this.buttonCustomizeReference = firstButton;
    this.buttonValidateTransferDetail = secondButton;
    this.inputLayoutTransferEndDate = firstInputLayout;
    this.inputLayoutTransferStartDate = secondInputLayout;
    this.constraintLayout = constraintLayout;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.transferCustomizationLayout = linearLayout;
    this.inputTransferEndDate = firstEditText;
    this.transferFrequencyInputLayout = thirdInputLayout;
    this.transferLabelCreditAccount = secondEditText;
    this.transferLabelCreditAccountInputLayout = fourthInputLayout;
    this.transferLabelCreditAccountInputLayoutPtoP = fifthInputLayout;
    this.transferLabelCreditAccountPtoP = thirdEditText;
    this.transferLabelDebitAccount = fourthEditText;
    this.transferLabelDebitAccountInputLayout = sixthInputLayout;
    this.transferLabelDebitAccountInputLayoutPtoP = seventhInputLayout;
    this.transferLabelDebitAccountPtoP = fifthEditText;
    this.transferLabelDebitAccountSepa = sixthEditText;
    this.transferLabelDebitAccountSepaInputLayout = eighthInputLayout;
    this.transferLabelReferenceCreditAccount = seventhEditText;
    this.transferLabelReferenceCreditAccountInputLayout = ninthInputLayout;
    this.transferSpinnerFrequency = eighthEditText;
    this.transferSpinnerPeriodicity = ninthEditText;
    this.transferSpinnerPeriodicityInputLayout = tenthInputLayout;
    this.inputTransferStartDate = tenthEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call, so the inflater returns the layout's own root for
    // bind; when attachToParent is true the root is added by hand afterwards, and parent must then
    // be non-null.
    View root = inflater.inflate(HomeLayouts.formScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return; id still holds
    // the failing lookup's value, so a missing toolbar leaves id as HomeIds.toolbar and the
    // lookups after it never run.
    missingId: {
      id = HomeIds.appBarLayout;
      // findChildViewById returns null when no view with this id is found, which sends control to
      // the error below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = HomeIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = HomeIds.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = HomeIds.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = HomeIds.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = HomeIds.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even if later children are also missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = HomeIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = HomeIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = HomeIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = HomeIds.firstEditText;
      TextInputEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = HomeIds.thirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = HomeIds.secondEditText;
      TextInputEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = HomeIds.fourthInputLayout;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = HomeIds.fifthInputLayout;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = HomeIds.thirdEditText;
      TextInputEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = HomeIds.fourthEditText;
      TextInputEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = HomeIds.sixthInputLayout;
      TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = HomeIds.seventhInputLayout;
      TextInputLayout seventhInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhInputLayout == null) {
        break missingId;
      }

      id = HomeIds.fifthEditText;
      TextInputEditText fifthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fifthEditText == null) {
        break missingId;
      }

      id = HomeIds.sixthEditText;
      TextInputEditText sixthEditText = ViewBindings.findChildViewById(rootView, id);
      if (sixthEditText == null) {
        break missingId;
      }

      id = HomeIds.eighthInputLayout;
      TextInputLayout eighthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eighthInputLayout == null) {
        break missingId;
      }

      id = HomeIds.seventhEditText;
      TextInputEditText seventhEditText = ViewBindings.findChildViewById(rootView, id);
      if (seventhEditText == null) {
        break missingId;
      }

      id = HomeIds.ninthInputLayout;
      TextInputLayout ninthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ninthInputLayout == null) {
        break missingId;
      }

      id = HomeIds.eighthEditText;
      TextInputEditText eighthEditText = ViewBindings.findChildViewById(rootView, id);
      if (eighthEditText == null) {
        break missingId;
      }

      id = HomeIds.ninthEditText;
      TextInputEditText ninthEditText = ViewBindings.findChildViewById(rootView, id);
      if (ninthEditText == null) {
        break missingId;
      }

      id = HomeIds.tenthInputLayout;
      TextInputLayout tenthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenthInputLayout == null) {
        break missingId;
      }

      id = HomeIds.tenthEditText;
      TextInputEditText tenthEditText = ViewBindings.findChildViewById(rootView, id);
      if (tenthEditText == null) {
        break missingId;
      }

      return new FormScreenBinding((ConstraintLayout) rootView, appBarLayout, barrier, firstButton,
          secondButton, firstInputLayout, secondInputLayout, constraintLayout, toolbar, scrollView,
          linearLayout, firstEditText, thirdInputLayout, secondEditText, fourthInputLayout,
          fifthInputLayout, thirdEditText, fourthEditText, sixthInputLayout, seventhInputLayout,
          fifthEditText, sixthEditText, eighthInputLayout, seventhEditText, ninthInputLayout,
          eighthEditText, ninthEditText, tenthInputLayout, tenthEditText);
    }
    // Turns the numeric id into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
