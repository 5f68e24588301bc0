package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.SafeSwitch;

/**
 * Binds the mock_settings layout; every public field is non-null once bind returns.
 */
public final class MockSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RadioGroup enrolmentStatusGroup;
    public final RadioButton unknownRadio;
    public final RadioButton notEnrolledRadio;
    public final RadioButton enrolledLocallyRadio;
    public final RadioButton enrolledOnOtherDeviceRadio;
    public final RadioButton onValidationRadio;
    public final RadioButton temporaryLockedRadio;
    public final RadioButton blockedRadio;
    public final SafeSwitch loadingSwitch;
    public final SafeSwitch monthSwitch;
    public final SafeSwitch yearSwitch;
    public final SafeSwitch daySwitch;
    public final SafeSwitch undefinedEligibilitySwitch;
    public final MaterialButton dismissButton;
    public final MaterialButton clearSelectionButton;

    private MockSettingsBinding(LinearLayout rootView, RadioGroup enrolmentStatusGroup, RadioButton unknownRadio, RadioButton notEnrolledRadio, RadioButton enrolledLocallyRadio, RadioButton enrolledOnOtherDeviceRadio, RadioButton onValidationRadio, RadioButton temporaryLockedRadio, RadioButton blockedRadio, SafeSwitch loadingSwitch, SafeSwitch monthSwitch, SafeSwitch yearSwitch, SafeSwitch daySwitch, SafeSwitch undefinedEligibilitySwitch, MaterialButton dismissButton, MaterialButton clearSelectionButton) {
        this.rootView = rootView;
        this.enrolmentStatusGroup = enrolmentStatusGroup;
        this.unknownRadio = unknownRadio;
        this.notEnrolledRadio = notEnrolledRadio;
        this.enrolledLocallyRadio = enrolledLocallyRadio;
        this.enrolledOnOtherDeviceRadio = enrolledOnOtherDeviceRadio;
        this.onValidationRadio = onValidationRadio;
        this.temporaryLockedRadio = temporaryLockedRadio;
        this.blockedRadio = blockedRadio;
        this.loadingSwitch = loadingSwitch;
        this.monthSwitch = monthSwitch;
        this.yearSwitch = yearSwitch;
        this.daySwitch = daySwitch;
        this.undefinedEligibilitySwitch = undefinedEligibilitySwitch;
        this.dismissButton = dismissButton;
        this.clearSelectionButton = clearSelectionButton;
    }

    public static MockSettingsBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.enrolmentStatusGroup;
        RadioGroup enrolmentStatusGroup = ViewBindings.findChildViewById(rootView, id);
        if (enrolmentStatusGroup == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.unknownRadio;
        RadioButton unknownRadio = ViewBindings.findChildViewById(rootView, id);
        if (unknownRadio == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.notEnrolledRadio;
        RadioButton notEnrolledRadio = ViewBindings.findChildViewById(rootView, id);
        if (notEnrolledRadio == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.enrolledLocallyRadio;
        RadioButton enrolledLocallyRadio = ViewBindings.findChildViewById(rootView, id);
        if (enrolledLocallyRadio == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.enrolledOnOtherDeviceRadio;
        RadioButton enrolledOnOtherDeviceRadio = ViewBindings.findChildViewById(rootView, id);
        if (enrolledOnOtherDeviceRadio == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.onValidationRadio;
        RadioButton onValidationRadio = ViewBindings.findChildViewById(rootView, id);
        if (onValidationRadio == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.temporaryLockedRadio;
        RadioButton temporaryLockedRadio = ViewBindings.findChildViewById(rootView, id);
        if (temporaryLockedRadio == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.blockedRadio;
        RadioButton blockedRadio = ViewBindings.findChildViewById(rootView, id);
        if (blockedRadio == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loadingSwitch;
        SafeSwitch loadingSwitch = ViewBindings.findChildViewById(rootView, id);
        if (loadingSwitch == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.monthSwitch;
        SafeSwitch monthSwitch = ViewBindings.findChildViewById(rootView, id);
        if (monthSwitch == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.yearSwitch;
        SafeSwitch yearSwitch = ViewBindings.findChildViewById(rootView, id);
        if (yearSwitch == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.daySwitch;
        SafeSwitch daySwitch = ViewBindings.findChildViewById(rootView, id);
        if (daySwitch == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.undefinedEligibilitySwitch;
        SafeSwitch undefinedEligibilitySwitch = ViewBindings.findChildViewById(rootView, id);
        if (undefinedEligibilitySwitch == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dismissButton;
        MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
        if (dismissButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.clearSelectionButton;
        MaterialButton clearSelectionButton = ViewBindings.findChildViewById(rootView, id);
        if (clearSelectionButton == null) {
            return missing(rootView, id);
        }
        return new MockSettingsBinding((LinearLayout) rootView, enrolmentStatusGroup, unknownRadio, notEnrolledRadio, enrolledLocallyRadio, enrolledOnOtherDeviceRadio, onValidationRadio, temporaryLockedRadio, blockedRadio, loadingSwitch, monthSwitch, yearSwitch, daySwitch, undefinedEligibilitySwitch, dismissButton, clearSelectionButton);
    }

    private static MockSettingsBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MockSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MockSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.mock_settings, parent, false);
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
