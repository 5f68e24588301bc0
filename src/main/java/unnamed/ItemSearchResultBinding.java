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
 * Binds a search result row: icon, label with date and details, state label, flag icon and amount.
 */
public final class ItemSearchResultBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView icon;
    public final TextView label;
    public final TextView dateAndDetails;
    public final TextView stateLabel;
    public final ImageView isFlaggedIcon;
    public final TextView amount;

    private ItemSearchResultBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.icon = (ImageView) views[0];
        this.label = (TextView) views[1];
        this.dateAndDetails = (TextView) views[2];
        this.stateLabel = (TextView) views[3];
        this.isFlaggedIcon = (ImageView) views[4];
        this.amount = (TextView) views[5];
    }

    public static ItemSearchResultBinding bind(View rootView) {
        int[] ids = {unnamed.R.id.icon, unnamed.R.id.label, unnamed.R.id.dateAndDetails, unnamed.R.id.stateLabel, unnamed.R.id.isFlaggedIcon, unnamed.R.id.amount};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ItemSearchResultBinding((LinearLayout) rootView, views);
    }

    public static ItemSearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.item_search_result, parent, false);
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
