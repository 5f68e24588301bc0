package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the error_generic_service_unavailable layout the coach notification screens include: the
 * message of the service-unavailable state.
 */
public final class ErrorGenericServiceUnavailableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorText;

    private ErrorGenericServiceUnavailableBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorGenericServiceUnavailableBinding bind(@NonNull View rootView) {
        TextView errorText = ViewBindings.findChildViewById(rootView, R.id.errorText);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.errorText)));
        }
        return new ErrorGenericServiceUnavailableBinding((LinearLayout) rootView, errorText);
    }
}
