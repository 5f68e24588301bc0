package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the report-bug confirmation screen: report the bug, or contact the advisor instead.
 */
public final class ReportBugConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CardView dock;

    @NonNull
    public final MaterialButton reportButton;

    @NonNull
    public final MaterialButton contactButton;

    private ReportBugConfirmBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView, @NonNull CardView dock, @NonNull MaterialButton reportButton, @NonNull MaterialButton contactButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.dock = dock;
        this.reportButton = reportButton;
        this.contactButton = contactButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportBugConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportBugConfirmBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.report_bug_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportBugConfirmBinding bind(@NonNull View rootView) {
        int id = 0;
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
        id = unnamed.R.id.reportButton;
        MaterialButton reportButton = ViewBindings.findChildViewById(rootView, id);
        if (reportButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.contactButton;
        MaterialButton contactButton = ViewBindings.findChildViewById(rootView, id);
        if (contactButton == null) {
            return missing(rootView, id);
        }
        return new ReportBugConfirmBinding((LinearLayout) rootView, scrollView, dock, reportButton, contactButton);
    }

    private static ReportBugConfirmBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
