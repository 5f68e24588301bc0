package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the report-bug answer screen: the answer, its action and the "not solved" button.
 */
public final class ReportBugAnswerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView answerText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final CardView dock;

    @NonNull
    public final MaterialButton notSolvedButton;

    private ReportBugAnswerBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView, @NonNull TextView answerText, @NonNull MaterialButton actionButton, @NonNull CardView dock, @NonNull MaterialButton notSolvedButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.answerText = answerText;
        this.actionButton = actionButton;
        this.dock = dock;
        this.notSolvedButton = notSolvedButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportBugAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportBugAnswerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.report_bug_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportBugAnswerBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.answerText;
        TextView answerText = ViewBindings.findChildViewById(rootView, id);
        if (answerText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.notSolvedButton;
        MaterialButton notSolvedButton = ViewBindings.findChildViewById(rootView, id);
        if (notSolvedButton == null) {
            return missing(rootView, id);
        }
        return new ReportBugAnswerBinding((LinearLayout) rootView, scrollView, answerText, actionButton, dock, notSolvedButton);
    }

    private static ReportBugAnswerBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
