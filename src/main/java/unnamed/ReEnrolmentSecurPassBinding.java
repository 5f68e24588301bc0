package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the re_enrolment_securpass layout; every public field is non-null once bind returns.
 */
public final class ReEnrolmentSecurPassBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Group contentGroup;

    public final TextView titleText;

    public final TextView descriptionText;

    public final MaterialButton actionButton;

    public final ContentLoadingProgressBar progress;

    public final ToasterLoadingProgressBar toaster;

    private ReEnrolmentSecurPassBinding(ConstraintLayout rootView, Group contentGroup, TextView titleText,
            TextView descriptionText, MaterialButton actionButton, ContentLoadingProgressBar progress,
            ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.contentGroup = contentGroup;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.progress = progress;
        this.toaster = toaster;
    }

    public static ReEnrolmentSecurPassBinding bind(View rootView) {
        return new ReEnrolmentSecurPassBinding((ConstraintLayout) rootView,
                find(rootView, R.id.contentGroup), find(rootView, R.id.titleText),
                find(rootView, R.id.descriptionText), find(rootView, R.id.actionButton),
                find(rootView, R.id.progress), find(rootView, R.id.toaster));
    }

    /** The child of that id, cast to the field's type; throws naming the id when it is absent. */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    public static ReEnrolmentSecurPassBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.re_enrolment_securpass, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
