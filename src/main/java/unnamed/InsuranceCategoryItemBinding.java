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
 * Binds layout/item_insurance_category.xml; a benefit or insurance row: state icon, title, detail and chevron.
 */
public final class InsuranceCategoryItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView stateIcon;
    public final TextView title;
    public final TextView detail;
    public final ImageView icon;

    private InsuranceCategoryItemBinding(LinearLayout rootView, ImageView stateIcon, TextView title, TextView detail, ImageView icon) {
        this.rootView = rootView;
        this.stateIcon = stateIcon;
        this.title = title;
        this.detail = detail;
        this.icon = icon;
    }

    public static InsuranceCategoryItemBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.stateIcon;
        ImageView stateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (stateIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.detail;
        TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new InsuranceCategoryItemBinding((LinearLayout) rootView, stateIcon, title, detail, icon);
    }

    public static InsuranceCategoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InsuranceCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.item_insurance_category, parent, false);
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
