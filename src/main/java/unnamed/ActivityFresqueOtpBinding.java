package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds layout/activity_fresque_otp.xml; every public field is non-null once bind returns.
 */
public final class ActivityFresqueOtpBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;
    public final ImageView contactAdvisorClose;
    public final ContentLoadingProgressBar contactAdvisorTitleLoader;
    public final LinearLayout contactAdvisorMainContent;
    public final TextView firstValue;
    public final TextView secondValue;
    public final TextView thirdLabel;
    public final TextView thirdValue;
    public final TextView contactAdvisorDefaultContent;

    private ActivityFresqueOtpBinding(LinearLayout rootView, Toolbar toolbar, ImageView contactAdvisorClose, ContentLoadingProgressBar contactAdvisorTitleLoader, LinearLayout contactAdvisorMainContent, TextView firstValue, TextView secondValue, TextView thirdLabel, TextView thirdValue, TextView contactAdvisorDefaultContent) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contactAdvisorClose = contactAdvisorClose;
        this.contactAdvisorTitleLoader = contactAdvisorTitleLoader;
        this.contactAdvisorMainContent = contactAdvisorMainContent;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdLabel = thirdLabel;
        this.thirdValue = thirdValue;
        this.contactAdvisorDefaultContent = contactAdvisorDefaultContent;
    }

    public static ActivityFresqueOtpBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.contactAdvisorClose;
        ImageView contactAdvisorClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (contactAdvisorClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.contactAdvisorTitleLoader;
        ContentLoadingProgressBar contactAdvisorTitleLoader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (contactAdvisorTitleLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.contactAdvisorMainContent;
        LinearLayout contactAdvisorMainContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contactAdvisorMainContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.firstValue;
        TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.secondValue;
        TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thirdLabel;
        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thirdValue;
        TextView thirdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.contactAdvisorDefaultContent;
        TextView contactAdvisorDefaultContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (contactAdvisorDefaultContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityFresqueOtpBinding((LinearLayout) rootView, toolbar, contactAdvisorClose, contactAdvisorTitleLoader, contactAdvisorMainContent, firstValue, secondValue, thirdLabel, thirdValue, contactAdvisorDefaultContent);
    }

    public static ActivityFresqueOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFresqueOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activity_fresque_otp, parent, false);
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
