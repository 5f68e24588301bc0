package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.ui.widget.NumberedTextView;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the eleven required views of the toaster_screen layout under a ConstraintLayout root; bind
 * returns all of them or throws.
 */
public final class ToasterScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final NumberedTextView firstNumberedText;

  @NonNull
  public final ToasterLoadingProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NumberedTextView secondNumberedText;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final ImageView sendImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NumberedTextView thirdNumberedText;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToasterScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView cardView, @NonNull NumberedTextView firstNumberedText,
      @NonNull ToasterLoadingProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull NumberedTextView secondNumberedText, @NonNull MaterialButton sendButton,
      @NonNull ImageView sendImage, @NonNull TextView subtitleText,
      @NonNull NumberedTextView thirdNumberedText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardView = cardView;
    this.firstNumberedText = firstNumberedText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.secondNumberedText = secondNumberedText;
    this.sendButton = sendButton;
    this.sendImage = sendImage;
    this.subtitleText = subtitleText;
    this.thirdNumberedText = thirdNumberedText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToasterScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null result. That id is the one reported,
    // and ids after it are never looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.first_numbered_text;
      NumberedTextView firstNumberedText = (NumberedTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstNumberedText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ToasterLoadingProgressBar progressBar = (ToasterLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_numbered_text;
      NumberedTextView secondNumberedText = (NumberedTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondNumberedText == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_image;
      ImageView sendImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.third_numbered_text;
      NumberedTextView thirdNumberedText = (NumberedTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdNumberedText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ToasterScreenBinding((ConstraintLayout) rootView, appBar, cardView,
          firstNumberedText, progressBar, scrollView, secondNumberedText, sendButton, sendImage,
          subtitleText, thirdNumberedText, toolbar);
    }
    // Only reached through a break, so id holds the id whose lookup failed. getResourceName gives
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToasterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToasterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's own root, which bind needs, not
    // parent. Parent only supplies layout params, and attaching follows by hand.
    View root = inflater.inflate(R.layout.toaster_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
