package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the activity_incitement layout; every public field is non-null once bind returns.
 */
public final class ActivityIncitementBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final CardView dock;
    public final MaterialButton optinYesButton;
    public final MaterialButton optinNoButton;
    public final ToasterLoadingProgressBar stepUpView;

    private ActivityIncitementBinding(LinearLayout rootView, NestedScrollView scrollView, CardView dock, MaterialButton optinYesButton, MaterialButton optinNoButton, ToasterLoadingProgressBar stepUpView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.dock = dock;
        this.optinYesButton = optinYesButton;
        this.optinNoButton = optinNoButton;
        this.stepUpView = stepUpView;
    }

    public static ActivityIncitementBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.optinYesButton;
        MaterialButton optinYesButton = ViewBindings.findChildViewById(rootView, id);
        if (optinYesButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.optinNoButton;
        MaterialButton optinNoButton = ViewBindings.findChildViewById(rootView, id);
        if (optinNoButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.stepUpView;
        ToasterLoadingProgressBar stepUpView = ViewBindings.findChildViewById(rootView, id);
        if (stepUpView == null) {
            return missing(rootView, id);
        }
        return new ActivityIncitementBinding((LinearLayout) rootView, scrollView, dock, optinYesButton, optinNoButton, stepUpView);
    }

    private static ActivityIncitementBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityIncitementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIncitementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activity_incitement, parent, false);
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
