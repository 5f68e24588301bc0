package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the activity_mobile_default layout; every public field is non-null once bind returns.
 */
public final class ActivityMobileDefaultBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final TextView infoDescription;
    public final CardView dock;
    public final MaterialButton contactButton;

    private ActivityMobileDefaultBinding(LinearLayout rootView, NestedScrollView scrollView, TextView infoDescription, CardView dock, MaterialButton contactButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.infoDescription = infoDescription;
        this.dock = dock;
        this.contactButton = contactButton;
    }

    public static ActivityMobileDefaultBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.infoDescription;
        TextView infoDescription = ViewBindings.findChildViewById(rootView, id);
        if (infoDescription == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.contactButton;
        MaterialButton contactButton = ViewBindings.findChildViewById(rootView, id);
        if (contactButton == null) {
            return missing(rootView, id);
        }
        return new ActivityMobileDefaultBinding((LinearLayout) rootView, scrollView, infoDescription, dock, contactButton);
    }

    private static ActivityMobileDefaultBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityMobileDefaultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMobileDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activity_mobile_default, parent, false);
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
