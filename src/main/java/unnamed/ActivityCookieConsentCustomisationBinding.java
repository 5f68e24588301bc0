package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds activity_cookie_consent_customisation.xml.
 */
public final class ActivityCookieConsentCustomisationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cookieConsentPolicyText;

    @NonNull
    public final RecyclerView cookieConsentSectionRecyclerView;

    @NonNull
    public final MaterialButton cookieConsentSaveButton;

    private ActivityCookieConsentCustomisationBinding(@NonNull LinearLayout rootView, @NonNull TextView cookieConsentPolicyText, @NonNull RecyclerView cookieConsentSectionRecyclerView, @NonNull MaterialButton cookieConsentSaveButton) {
        this.rootView = rootView;
        this.cookieConsentPolicyText = cookieConsentPolicyText;
        this.cookieConsentSectionRecyclerView = cookieConsentSectionRecyclerView;
        this.cookieConsentSaveButton = cookieConsentSaveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCookieConsentCustomisationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCookieConsentCustomisationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cookie_consent_customisation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCookieConsentCustomisationBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.cookieConsentPolicyText;
        TextView cookieConsentPolicyText = ViewBindings.findChildViewById(rootView, id);
        if (cookieConsentPolicyText == null) {
            return missing(rootView, id);
        }
        id = R.id.cookieConsentSectionRecyclerView;
        RecyclerView cookieConsentSectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (cookieConsentSectionRecyclerView == null) {
            return missing(rootView, id);
        }
        id = R.id.cookieConsentSaveButton;
        MaterialButton cookieConsentSaveButton = ViewBindings.findChildViewById(rootView, id);
        if (cookieConsentSaveButton == null) {
            return missing(rootView, id);
        }
        return new ActivityCookieConsentCustomisationBinding((LinearLayout) rootView, cookieConsentPolicyText, cookieConsentSectionRecyclerView, cookieConsentSaveButton);
    }

    private static ActivityCookieConsentCustomisationBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
