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

/**
 * View binding for the formScreen layout. Each public field is a view found by its id under the
 * root, and an instance exists only when every one of them was found.
 */
public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputEditText firstEditText;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputEditText secondEditText;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final TextInputEditText thirdEditText;

  @NonNull
  public final TextInputEditText fourthEditText;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final TextInputLayout seventhInputLayout;

  @NonNull
  public final TextInputEditText fifthEditText;

  @NonNull
  public final TextInputEditText sixthEditText;

  @NonNull
  public final TextInputLayout eighthInputLayout;

  @NonNull
  public final TextInputEditText seventhEditText;

  @NonNull
  public final TextInputLayout ninthInputLayout;

  @NonNull
  public final TextInputEditText eighthEditText;

  @NonNull
  public final TextInputEditText ninthEditText;

  @NonNull
  public final TextInputLayout tenthInputLayout;

  @NonNull
  public final TextInputEditText tenthEditText;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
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
    this.barrier = barrier;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.constraintLayout = constraintLayout;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.linearLayout = linearLayout;
    this.firstEditText = firstEditText;
    this.thirdInputLayout = thirdInputLayout;
    this.secondEditText = secondEditText;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.sixthInputLayout = sixthInputLayout;
    this.seventhInputLayout = seventhInputLayout;
    this.fifthEditText = fifthEditText;
    this.sixthEditText = sixthEditText;
    this.eighthInputLayout = eighthInputLayout;
    this.seventhEditText = seventhEditText;
    this.ninthInputLayout = ninthInputLayout;
    this.eighthEditText = eighthEditText;
    this.ninthEditText = ninthEditText;
    this.tenthInputLayout = tenthInputLayout;
    this.tenthEditText = tenthEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's own layout parameters are not applied.
   */
  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the call returns the layout root, not the
    // parent. Passing parent still lets its layout parameters apply to the root. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(HomeLayouts.formScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first id not found. The root must be a
   * ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Always holds the id most recently tried, so the error below names exactly the view that was
    // missing.
    int id;
    // Any break leaves this block, skips the return and falls through to the throw.
    missingId: {
      id = HomeIds.appBarLayout;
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

      // The root itself serves as this field and is not looked up. If one of the six earlier views
      // is missing, that error is raised before this cast is ever tried.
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

      // rootView and constraintLayout refer to the same object.
      return new FormScreenBinding((ConstraintLayout) rootView, appBarLayout, barrier, firstButton,
          secondButton, firstInputLayout, secondInputLayout, constraintLayout, toolbar, scrollView,
          linearLayout, firstEditText, thirdInputLayout, secondEditText, fourthInputLayout,
          fifthInputLayout, thirdEditText, fourthEditText, sixthInputLayout, seventhInputLayout,
          fifthEditText, sixthEditText, eighthInputLayout, seventhEditText, ninthInputLayout,
          eighthEditText, ninthEditText, tenthInputLayout, tenthEditText);
    }
    // getResourceName gives the full "package:type/entry" form, so the message shows which layout
    // id was expected.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it. The binding is unusable without every
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
