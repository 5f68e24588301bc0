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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the report-bug topic screen: the topic and subtopic pickers with their error labels, the stepper and the continue dock.
 */
public final class ReportBugIssueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextInputEditText topicValue;

    @NonNull
    public final TextView reportBugErrorTopic;

    @NonNull
    public final LinearLayout reportBugSubtopicsLayout;

    @NonNull
    public final TextInputEditText subtopicValue;

    @NonNull
    public final TextView reportBugErrorSubtopic;

    @NonNull
    public final CardView dock;

    @NonNull
    public final MaterialButton buttonContinue;

    private ReportBugIssueBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull ContentLoadingProgressBar loader, @NonNull NestedScrollView scrollView, @NonNull TextInputEditText topicValue, @NonNull TextView reportBugErrorTopic, @NonNull LinearLayout reportBugSubtopicsLayout, @NonNull TextInputEditText subtopicValue, @NonNull TextView reportBugErrorSubtopic, @NonNull CardView dock, @NonNull MaterialButton buttonContinue) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.loader = loader;
        this.scrollView = scrollView;
        this.topicValue = topicValue;
        this.reportBugErrorTopic = reportBugErrorTopic;
        this.reportBugSubtopicsLayout = reportBugSubtopicsLayout;
        this.subtopicValue = subtopicValue;
        this.reportBugErrorSubtopic = reportBugErrorSubtopic;
        this.dock = dock;
        this.buttonContinue = buttonContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportBugIssueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportBugIssueBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.report_bug_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportBugIssueBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.composeView;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.topicValue;
        TextInputEditText topicValue = ViewBindings.findChildViewById(rootView, id);
        if (topicValue == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugErrorTopic;
        TextView reportBugErrorTopic = ViewBindings.findChildViewById(rootView, id);
        if (reportBugErrorTopic == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugSubtopicsLayout;
        LinearLayout reportBugSubtopicsLayout = ViewBindings.findChildViewById(rootView, id);
        if (reportBugSubtopicsLayout == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.subtopicValue;
        TextInputEditText subtopicValue = ViewBindings.findChildViewById(rootView, id);
        if (subtopicValue == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugErrorSubtopic;
        TextView reportBugErrorSubtopic = ViewBindings.findChildViewById(rootView, id);
        if (reportBugErrorSubtopic == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.buttonContinue;
        MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
        if (buttonContinue == null) {
            return missing(rootView, id);
        }
        return new ReportBugIssueBinding((LinearLayout) rootView, composeView, loader, scrollView, topicValue, reportBugErrorTopic, reportBugSubtopicsLayout, subtopicValue, reportBugErrorSubtopic, dock, buttonContinue);
    }

    private static ReportBugIssueBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
