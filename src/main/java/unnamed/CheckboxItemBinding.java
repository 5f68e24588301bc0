package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.ui.widget.SafeSwitch;

/**
 * Binds a row with a title, a subtitle and a switch (layouts checkbox_item and switch_detail_item).
 */
public final class CheckboxItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView checkboxTitle;

    public final TextView checkboxSubtitle;

    public final SafeSwitch checkbox;

    private CheckboxItemBinding(LinearLayout rootView, TextView checkboxTitle, TextView checkboxSubtitle,
            SafeSwitch checkbox) {
        this.rootView = rootView;
        this.checkboxTitle = checkboxTitle;
        this.checkboxSubtitle = checkboxSubtitle;
        this.checkbox = checkbox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CheckboxItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckboxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.checkbox_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first missing view. */
    public static CheckboxItemBinding bind(View rootView) {
        int id = unnamed.R.id.checkbox_title;
        TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
        if (checkboxTitle != null) {
            id = unnamed.R.id.checkbox_subtitle;
            TextView checkboxSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSubtitle != null) {
                id = unnamed.R.id.checkbox;
                SafeSwitch checkbox = ViewBindings.findChildViewById(rootView, id);
                if (checkbox != null) {
                    return new CheckboxItemBinding((LinearLayout) rootView, checkboxTitle, checkboxSubtitle, checkbox);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
