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
 * Binds layout/thresholds_details_item.xml; one limit of the thresholds details list.
 */
public final class ThresholdsDetailsItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;
    public final TextView thresholdsDetailsOngoing;
    public final TextView thresholdsDetailsOngoingValue;
    public final TextView thresholdsDetailsInUseTitle;
    public final TextView thresholdsDetailsInUse;
    public final ImageView infoThresholdsDetailsInUse;
    public final View separatorBottom;

    private ThresholdsDetailsItemBinding(LinearLayout rootView, TextView title, TextView thresholdsDetailsOngoing, TextView thresholdsDetailsOngoingValue, TextView thresholdsDetailsInUseTitle, TextView thresholdsDetailsInUse, ImageView infoThresholdsDetailsInUse, View separatorBottom) {
        this.rootView = rootView;
        this.title = title;
        this.thresholdsDetailsOngoing = thresholdsDetailsOngoing;
        this.thresholdsDetailsOngoingValue = thresholdsDetailsOngoingValue;
        this.thresholdsDetailsInUseTitle = thresholdsDetailsInUseTitle;
        this.thresholdsDetailsInUse = thresholdsDetailsInUse;
        this.infoThresholdsDetailsInUse = infoThresholdsDetailsInUse;
        this.separatorBottom = separatorBottom;
    }

    public static ThresholdsDetailsItemBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsDetailsOngoing;
        TextView thresholdsDetailsOngoing = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thresholdsDetailsOngoing == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsDetailsOngoingValue;
        TextView thresholdsDetailsOngoingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thresholdsDetailsOngoingValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsDetailsInUseTitle;
        TextView thresholdsDetailsInUseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thresholdsDetailsInUseTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsDetailsInUse;
        TextView thresholdsDetailsInUse = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thresholdsDetailsInUse == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.infoThresholdsDetailsInUse;
        ImageView infoThresholdsDetailsInUse = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (infoThresholdsDetailsInUse == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.separatorBottom;
        View separatorBottom = ViewBindings.findChildViewById(rootView, id);
        if (separatorBottom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ThresholdsDetailsItemBinding((LinearLayout) rootView, title, thresholdsDetailsOngoing, thresholdsDetailsOngoingValue, thresholdsDetailsInUseTitle, thresholdsDetailsInUse, infoThresholdsDetailsInUse, separatorBottom);
    }

    public static ThresholdsDetailsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThresholdsDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.thresholds_details_item, parent, false);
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
