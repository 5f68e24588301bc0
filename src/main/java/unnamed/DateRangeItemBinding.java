package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the date_range_item layout; every public field is non-null once bind returns.
 */
public final class DateRangeItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView dateRangeText;

    private DateRangeItemBinding(FrameLayout rootView, TextView dateRangeText) {
        this.rootView = rootView;
        this.dateRangeText = dateRangeText;
    }

    public static DateRangeItemBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.dateRangeText;
        TextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
        if (dateRangeText == null) {
            return missing(rootView, id);
        }
        return new DateRangeItemBinding((FrameLayout) rootView, dateRangeText);
    }

    private static DateRangeItemBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DateRangeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DateRangeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.date_range_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
