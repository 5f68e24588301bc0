package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds bottom_sheet_cookie_consent.xml.
 */
public final class BottomSheetCookieConsentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final MaterialButton acceptButton;

    @NonNull
    public final MaterialButton rejectButton;

    @NonNull
    public final MaterialButton settingsButton;

    private BottomSheetCookieConsentBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull MaterialButton acceptButton, @NonNull MaterialButton rejectButton, @NonNull MaterialButton settingsButton) {
        this.rootView = rootView;
        this.description = description;
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
        this.settingsButton = settingsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCookieConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCookieConsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_cookie_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCookieConsentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = R.id.acceptButton;
        MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
        if (acceptButton == null) {
            return missing(rootView, id);
        }
        id = R.id.rejectButton;
        MaterialButton rejectButton = ViewBindings.findChildViewById(rootView, id);
        if (rejectButton == null) {
            return missing(rootView, id);
        }
        id = R.id.settingsButton;
        MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
        if (settingsButton == null) {
            return missing(rootView, id);
        }
        return new BottomSheetCookieConsentBinding((LinearLayout) rootView, description, acceptButton, rejectButton, settingsButton);
    }

    private static BottomSheetCookieConsentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
