package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.CodePin;

/**
 * Binds the withdrawal password confirmation screen (Activity layout smart_withdrawal_confirmation_password): code and keypad.
 */
public final class SmartWithdrawalConfirmationPasswordBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CodePin pinView;
    public final RecyclerView virtualPasswordKeyBoard;
    public final MaterialButton cancelButton;

    private SmartWithdrawalConfirmationPasswordBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.pinView = (CodePin) views[0];
        this.virtualPasswordKeyBoard = (RecyclerView) views[1];
        this.cancelButton = (MaterialButton) views[2];
    }

    public static SmartWithdrawalConfirmationPasswordBinding bind(View rootView) {
        return new SmartWithdrawalConfirmationPasswordBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.pinView, unnamed.R.id.virtualPasswordKeyBoard, unnamed.R.id.cancelButton));
    }

    public static SmartWithdrawalConfirmationPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmartWithdrawalConfirmationPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.smart_withdrawal_confirmation_password, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
