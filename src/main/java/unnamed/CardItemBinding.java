package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.SafeSwitch;

/**
 * View binding for the card_item layout as a toggle row: icon, title, detail line and switch.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtextView;

  @NonNull
  public final SafeSwitch checkBox;

  private CardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView titleImageView,
      @NonNull TextView titleView, @NonNull LinearLayout detail, @NonNull ImageView imageView,
      @NonNull TextView subtextView, @NonNull SafeSwitch checkBox) {
    this.rootView = rootView;
    this.titleImageView = titleImageView;
    this.titleView = titleView;
    this.detail = detail;
    this.imageView = imageView;
    this.subtextView = subtextView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws at the first one the layout lacks, naming its id.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.titleImageView, R.id.titleView, R.id.detail, R.id.imageView, R.id.subtextView, R.id.checkBox};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new CardItemBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
        (LinearLayout) views[2], (ImageView) views[3], (TextView) views[4], (SafeSwitch) views[5]);
  }
}
