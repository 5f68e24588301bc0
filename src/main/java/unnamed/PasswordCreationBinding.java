package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.CodePin;

/**
 * Binds the withdrawal password creation screen (Activity layout smart_withdrawal_creation_password): code, error, keypad.
 */
public final class PasswordCreationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CodePin pinView;
    public final TextView errorMessage;
    public final RecyclerView virtualPasswordKeyBoard;
    public final MaterialButton deleteButton;

    private PasswordCreationBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.pinView = (CodePin) views[0];
        this.errorMessage = (TextView) views[1];
        this.virtualPasswordKeyBoard = (RecyclerView) views[2];
        this.deleteButton = (MaterialButton) views[3];
    }

    public static PasswordCreationBinding bind(View rootView) {
        return new PasswordCreationBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.pinView, unnamed.R.id.errorMessage, unnamed.R.id.virtualPasswordKeyBoard, unnamed.R.id.deleteButton));
    }

    public static PasswordCreationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PasswordCreationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.smart_withdrawal_creation_password, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
