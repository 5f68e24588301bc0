package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the report-bug description screen: the description field, its error label, the picture slots and the continue dock.
 */
public final class ReportBugBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextInputEditText descriptionInput;

    @NonNull
    public final TextView reportBugErrorDescription;

    @NonNull
    public final RecyclerView picturesList;

    @NonNull
    public final CardView dock;

    @NonNull
    public final MaterialButton continueButton;

    private ReportBugBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull NestedScrollView scrollView, @NonNull TextInputEditText descriptionInput, @NonNull TextView reportBugErrorDescription, @NonNull RecyclerView picturesList, @NonNull CardView dock, @NonNull MaterialButton continueButton) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.scrollView = scrollView;
        this.descriptionInput = descriptionInput;
        this.reportBugErrorDescription = reportBugErrorDescription;
        this.picturesList = picturesList;
        this.dock = dock;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportBugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportBugBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.report_bug_issue_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportBugBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.composeView;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.descriptionInput;
        TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
        if (descriptionInput == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugErrorDescription;
        TextView reportBugErrorDescription = ViewBindings.findChildViewById(rootView, id);
        if (reportBugErrorDescription == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.picturesList;
        RecyclerView picturesList = ViewBindings.findChildViewById(rootView, id);
        if (picturesList == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.continueButton;
        MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
        if (continueButton == null) {
            return missing(rootView, id);
        }
        return new ReportBugBinding((LinearLayout) rootView, composeView, scrollView, descriptionInput, reportBugErrorDescription, picturesList, dock, continueButton);
    }

    private static ReportBugBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
