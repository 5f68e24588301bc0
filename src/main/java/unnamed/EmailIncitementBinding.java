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
 * Binds the email_incitement layout; every public field is non-null once bind returns.
 */
public final class EmailIncitementBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final CardView dock;
    public final MaterialButton acceptButton;
    public final MaterialButton refuseButton;
    public final ToasterLoadingProgressBar feedbackView;

    private EmailIncitementBinding(LinearLayout rootView, NestedScrollView scrollView, CardView dock, MaterialButton acceptButton, MaterialButton refuseButton, ToasterLoadingProgressBar feedbackView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.dock = dock;
        this.acceptButton = acceptButton;
        this.refuseButton = refuseButton;
        this.feedbackView = feedbackView;
    }

    public static EmailIncitementBinding bind(View rootView) {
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
        id = unnamed.R.id.acceptButton;
        MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
        if (acceptButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.refuseButton;
        MaterialButton refuseButton = ViewBindings.findChildViewById(rootView, id);
        if (refuseButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.feedbackView;
        ToasterLoadingProgressBar feedbackView = ViewBindings.findChildViewById(rootView, id);
        if (feedbackView == null) {
            return missing(rootView, id);
        }
        return new EmailIncitementBinding((LinearLayout) rootView, scrollView, dock, acceptButton, refuseButton, feedbackView);
    }

    private static EmailIncitementBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EmailIncitementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmailIncitementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.email_incitement, parent, false);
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
