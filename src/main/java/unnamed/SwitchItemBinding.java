/*
 * Binds the single SafeSwitch child of the WidgetLayouts.switchItem layout, whose root must be a
 * FrameLayout. inflate builds the layout and passes its root to bind, which throws a
 * NullPointerException naming the ResourceIds.safeSwitch resource when that child is not found.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.lantabex.pulsar.ui.widget.SafeSwitch;
import androidx.viewbinding.ViewBinding;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SafeSwitch safeSwitch;

  private SwitchItemBinding(@NonNull FrameLayout rootView, @NonNull SafeSwitch safeSwitch) {
    this.rootView = rootView;
    this.safeSwitch = safeSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is off here so the returned view is the layout's own root; it is added to parent
    // afterwards, which must then be non-null.
    View root = inflater.inflate(WidgetLayouts.switchItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.safeSwitch;
      SafeSwitch safeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (safeSwitch == null) {
        break missingId;
      }

      // The root is cast only after the switch is found, so a missing switch is reported before a
      // wrong root type.
      return new SwitchItemBinding((FrameLayout) rootView, safeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
