package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds layout/section_blocked_for_fraud_info.xml; shown under a card blocked for fraud.
 */
public final class SectionBlockedForFraudInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton cardFraudInfoAction;

    private SectionBlockedForFraudInfoBinding(LinearLayout rootView, MaterialButton cardFraudInfoAction) {
        this.rootView = rootView;
        this.cardFraudInfoAction = cardFraudInfoAction;
    }

    public static SectionBlockedForFraudInfoBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.cardFraudInfoAction;
        MaterialButton cardFraudInfoAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudInfoAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new SectionBlockedForFraudInfoBinding((LinearLayout) rootView, cardFraudInfoAction);
    }

    public static SectionBlockedForFraudInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionBlockedForFraudInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.section_blocked_for_fraud_info, parent, false);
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
