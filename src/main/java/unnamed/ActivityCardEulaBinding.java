package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_card_eula.xml; every public field is non-null once bind returns.
 */
public final class ActivityCardEulaBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final NestedScrollView smsWithdrawalEulaValidationScrollView;
    public final LinearLayout smsWithdrawalEulaValidationContent;
    public final MaterialCardView smsWithdrawalEulaValidationCardView;
    public final CheckBox smsWithdrawalEulaValidationCheckBox;
    public final MaterialButton smsWithdrawalEulaValidationButton;
    public final ContentLoadingProgressBar loader;

    private ActivityCardEulaBinding(FrameLayout rootView, NestedScrollView smsWithdrawalEulaValidationScrollView, LinearLayout smsWithdrawalEulaValidationContent, MaterialCardView smsWithdrawalEulaValidationCardView, CheckBox smsWithdrawalEulaValidationCheckBox, MaterialButton smsWithdrawalEulaValidationButton, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.smsWithdrawalEulaValidationScrollView = smsWithdrawalEulaValidationScrollView;
        this.smsWithdrawalEulaValidationContent = smsWithdrawalEulaValidationContent;
        this.smsWithdrawalEulaValidationCardView = smsWithdrawalEulaValidationCardView;
        this.smsWithdrawalEulaValidationCheckBox = smsWithdrawalEulaValidationCheckBox;
        this.smsWithdrawalEulaValidationButton = smsWithdrawalEulaValidationButton;
        this.loader = loader;
    }

    public static ActivityCardEulaBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.smsWithdrawalEulaValidationScrollView;
        NestedScrollView smsWithdrawalEulaValidationScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (smsWithdrawalEulaValidationScrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.smsWithdrawalEulaValidationContent;
        LinearLayout smsWithdrawalEulaValidationContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (smsWithdrawalEulaValidationContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.smsWithdrawalEulaValidationCardView;
        MaterialCardView smsWithdrawalEulaValidationCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (smsWithdrawalEulaValidationCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.smsWithdrawalEulaValidationCheckBox;
        CheckBox smsWithdrawalEulaValidationCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (smsWithdrawalEulaValidationCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.smsWithdrawalEulaValidationButton;
        MaterialButton smsWithdrawalEulaValidationButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (smsWithdrawalEulaValidationButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCardEulaBinding((FrameLayout) rootView, smsWithdrawalEulaValidationScrollView, smsWithdrawalEulaValidationContent, smsWithdrawalEulaValidationCardView, smsWithdrawalEulaValidationCheckBox, smsWithdrawalEulaValidationButton, loader);
    }

    public static ActivityCardEulaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCardEulaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activity_card_eula, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
