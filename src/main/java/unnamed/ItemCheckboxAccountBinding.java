package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the account row of the coach notifications accounts choice (item_checkbox_account).
 */
public final class ItemCheckboxAccountBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView labelView;

    public final TextView descriptionView;

    public final TextView amountView;

    public final CheckBox checkbox;

    private ItemCheckboxAccountBinding(LinearLayout rootView, TextView labelView, TextView descriptionView,
            TextView amountView, CheckBox checkbox) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.descriptionView = descriptionView;
        this.amountView = amountView;
        this.checkbox = checkbox;
    }

    public static ItemCheckboxAccountBinding bind(View rootView) {
        int id = unnamed.R.id.labelView;
        TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if(labelView != null) {
            id = unnamed.R.id.descriptionView;
            TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(descriptionView != null) {
                id = unnamed.R.id.amountView;
                TextView amountView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if(amountView != null) {
                    id = unnamed.R.id.checkbox;
                    CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                    if(checkbox != null) {
                        return new ItemCheckboxAccountBinding((LinearLayout) rootView, labelView, descriptionView, amountView, checkbox);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemCheckboxAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(SettingsLayouts.item_checkbox_account, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
