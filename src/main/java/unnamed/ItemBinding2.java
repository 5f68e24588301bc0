package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a two-line row (layout item): its title and subtitle.
 */
public final class ItemBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;
    public final TextView subtitle;

    private ItemBinding2(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.title = (TextView) views[0];
        this.subtitle = (TextView) views[1];
    }

    public static ItemBinding2 bind(View rootView) {
        return new ItemBinding2((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.title, unnamed.R.id.subtitle));
    }

    public static ItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.item, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
