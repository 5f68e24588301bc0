package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a history row: icon, title over subtitle, amount and the arrow of rows that open a detail.
 */
public final class HistoryRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView amount;
    public final ImageView arrow;

    private HistoryRowBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.icon = (ImageView) views[0];
        this.title = (TextView) views[1];
        this.subtitle = (TextView) views[2];
        this.amount = (TextView) views[3];
        this.arrow = (ImageView) views[4];
    }

    public static HistoryRowBinding bind(View rootView) {
        int[] ids = {unnamed.R.id.icon, unnamed.R.id.title, unnamed.R.id.subtitle, unnamed.R.id.amount, unnamed.R.id.arrow};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new HistoryRowBinding((LinearLayout) rootView, views);
    }

    public static HistoryRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistoryRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.history_row, parent, false);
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
