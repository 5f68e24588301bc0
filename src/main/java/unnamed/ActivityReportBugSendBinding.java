package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the report-bug details screen: when, how often, which connection and website, each with its error label, and the send dock.
 */
public final class ActivityReportBugSendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ToasterLoadingProgressBar toaster;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialCheckBox reportBugNow;

    @NonNull
    public final TextInputEditText reportBugDate;

    @NonNull
    public final TextView reportBugErrorDate;

    @NonNull
    public final TextInputEditText reportBugTime;

    @NonNull
    public final TextView reportBugErrorTime;

    @NonNull
    public final RadioGroup reportBugIssueFrequency;

    @NonNull
    public final TextView reportBugErrorProblem;

    @NonNull
    public final MaterialCheckBox reportBugConnectionMobile;

    @NonNull
    public final MaterialCheckBox reportBugConnectionWifi;

    @NonNull
    public final TextView reportBugErrorConnection;

    @NonNull
    public final RadioGroup reportBugSendWebsite;

    @NonNull
    public final TextView reportBugErrorInternet;

    @NonNull
    public final CardView dock;

    @NonNull
    public final MaterialButton reportBugSendButton;

    private ActivityReportBugSendBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull ToasterLoadingProgressBar toaster, @NonNull NestedScrollView scrollView, @NonNull MaterialCheckBox reportBugNow, @NonNull TextInputEditText reportBugDate, @NonNull TextView reportBugErrorDate, @NonNull TextInputEditText reportBugTime, @NonNull TextView reportBugErrorTime, @NonNull RadioGroup reportBugIssueFrequency, @NonNull TextView reportBugErrorProblem, @NonNull MaterialCheckBox reportBugConnectionMobile, @NonNull MaterialCheckBox reportBugConnectionWifi, @NonNull TextView reportBugErrorConnection, @NonNull RadioGroup reportBugSendWebsite, @NonNull TextView reportBugErrorInternet, @NonNull CardView dock, @NonNull MaterialButton reportBugSendButton) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.toaster = toaster;
        this.scrollView = scrollView;
        this.reportBugNow = reportBugNow;
        this.reportBugDate = reportBugDate;
        this.reportBugErrorDate = reportBugErrorDate;
        this.reportBugTime = reportBugTime;
        this.reportBugErrorTime = reportBugErrorTime;
        this.reportBugIssueFrequency = reportBugIssueFrequency;
        this.reportBugErrorProblem = reportBugErrorProblem;
        this.reportBugConnectionMobile = reportBugConnectionMobile;
        this.reportBugConnectionWifi = reportBugConnectionWifi;
        this.reportBugErrorConnection = reportBugErrorConnection;
        this.reportBugSendWebsite = reportBugSendWebsite;
        this.reportBugErrorInternet = reportBugErrorInternet;
        this.dock = dock;
        this.reportBugSendButton = reportBugSendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportBugSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBugSendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activity_report_bug_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBugSendBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.composeView;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugNow;
        MaterialCheckBox reportBugNow = ViewBindings.findChildViewById(rootView, id);
        if (reportBugNow == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugDate;
        TextInputEditText reportBugDate = ViewBindings.findChildViewById(rootView, id);
        if (reportBugDate == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugErrorDate;
        TextView reportBugErrorDate = ViewBindings.findChildViewById(rootView, id);
        if (reportBugErrorDate == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugTime;
        TextInputEditText reportBugTime = ViewBindings.findChildViewById(rootView, id);
        if (reportBugTime == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugErrorTime;
        TextView reportBugErrorTime = ViewBindings.findChildViewById(rootView, id);
        if (reportBugErrorTime == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugIssueFrequency;
        RadioGroup reportBugIssueFrequency = ViewBindings.findChildViewById(rootView, id);
        if (reportBugIssueFrequency == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugErrorProblem;
        TextView reportBugErrorProblem = ViewBindings.findChildViewById(rootView, id);
        if (reportBugErrorProblem == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugConnectionMobile;
        MaterialCheckBox reportBugConnectionMobile = ViewBindings.findChildViewById(rootView, id);
        if (reportBugConnectionMobile == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugConnectionWifi;
        MaterialCheckBox reportBugConnectionWifi = ViewBindings.findChildViewById(rootView, id);
        if (reportBugConnectionWifi == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugErrorConnection;
        TextView reportBugErrorConnection = ViewBindings.findChildViewById(rootView, id);
        if (reportBugErrorConnection == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugSendWebsite;
        RadioGroup reportBugSendWebsite = ViewBindings.findChildViewById(rootView, id);
        if (reportBugSendWebsite == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugErrorInternet;
        TextView reportBugErrorInternet = ViewBindings.findChildViewById(rootView, id);
        if (reportBugErrorInternet == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.reportBugSendButton;
        MaterialButton reportBugSendButton = ViewBindings.findChildViewById(rootView, id);
        if (reportBugSendButton == null) {
            return missing(rootView, id);
        }
        return new ActivityReportBugSendBinding((LinearLayout) rootView, composeView, toaster, scrollView, reportBugNow, reportBugDate, reportBugErrorDate, reportBugTime, reportBugErrorTime, reportBugIssueFrequency, reportBugErrorProblem, reportBugConnectionMobile, reportBugConnectionWifi, reportBugErrorConnection, reportBugSendWebsite, reportBugErrorInternet, dock, reportBugSendButton);
    }

    private static ActivityReportBugSendBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
