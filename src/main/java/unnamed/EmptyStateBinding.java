package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included layout item_empty_state, whose root has no child bound by id.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyStateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new EmptyStateBinding((FrameLayout) rootView);
  }
}
