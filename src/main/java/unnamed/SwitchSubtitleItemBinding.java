package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.ui.widget.SafeSwitch;

/**
 * View binding for the switch_subtitle_item layout: a title, a subtitle and the row's switch.
 */
public final class SwitchSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SafeSwitch itemSwitch;

  private SwitchSubtitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull SafeSwitch itemSwitch) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.itemSwitch = itemSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSubtitleItemBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title != null) {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle != null) {
        id = R.id.item_switch;
        SafeSwitch itemSwitch = ViewBindings.findChildViewById(rootView, id);
        if (itemSwitch != null) {
          return new SwitchSubtitleItemBinding((LinearLayout) rootView, title, subtitle, itemSwitch);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
