package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a validator row (layout validator_item): name and validation status.
 */
public final class ValidatorItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView nameView;
    public final TextView statusView;

    private ValidatorItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.nameView = (TextView) views[0];
        this.statusView = (TextView) views[1];
    }

    public static ValidatorItemBinding bind(View rootView) {
        return new ValidatorItemBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.nameView, unnamed.R.id.statusView));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
