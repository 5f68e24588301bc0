package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the item rows that several layouts share: an action row (action_card, labeled:
 * titleView, pictoView, badge, icon) or a document row (document: itemContainer, documentPreview,
 * documentName). A field is null when the bound layout does not hold its view.
 */
public final class ItemBinding implements ViewBinding {
    private final View rootView;

    public final TextView titleView;

    public final ImageView pictoView;

    public final TextView badge;

    public final ImageView icon;

    public final View itemContainer;

    public final ImageView documentPreview;

    public final TextView documentName;

    private ItemBinding(View rootView, TextView titleView, ImageView pictoView, TextView badge,
            ImageView icon, View itemContainer, ImageView documentPreview, TextView documentName) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.pictoView = pictoView;
        this.badge = badge;
        this.icon = icon;
        this.itemContainer = itemContainer;
        this.documentPreview = documentPreview;
        this.documentName = documentName;
    }

    public static ItemBinding bind(View rootView) {
        return new ItemBinding(rootView,
                (TextView) ViewBindings.findChildViewById(rootView, R.id.titleView),
                (ImageView) ViewBindings.findChildViewById(rootView, R.id.pictoView),
                (TextView) ViewBindings.findChildViewById(rootView, R.id.badge),
                (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon),
                ViewBindings.findChildViewById(rootView, R.id.itemContainer),
                (ImageView) ViewBindings.findChildViewById(rootView, R.id.documentPreview),
                (TextView) ViewBindings.findChildViewById(rootView, R.id.documentName));
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
