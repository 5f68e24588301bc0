package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/thresholds_list_item.xml; a thresholds row: its title, message, current marker and selection button.
 */
public final class ThresholdsListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout itemContainer;
    public final TextView currentThresholds;
    public final TextView title;
    public final TextView message;
    public final RadioButton thresholdsActivate;

    private ThresholdsListItemBinding(LinearLayout rootView, LinearLayout itemContainer, TextView currentThresholds, TextView title, TextView message, RadioButton thresholdsActivate) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.currentThresholds = currentThresholds;
        this.title = title;
        this.message = message;
        this.thresholdsActivate = thresholdsActivate;
    }

    public static ThresholdsListItemBinding bind(View rootView) {
        int id = 0;
        LinearLayout itemContainer = (LinearLayout) rootView;
        id = unnamed.R.id.currentThresholds;
        TextView currentThresholds = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (currentThresholds == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.message;
        TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsActivate;
        RadioButton thresholdsActivate = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (thresholdsActivate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ThresholdsListItemBinding((LinearLayout) rootView, itemContainer, currentThresholds, title, message, thresholdsActivate);
    }

    public static ThresholdsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThresholdsListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.thresholds_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
