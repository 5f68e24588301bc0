package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds contact_agency_unavailable.xml.
 */
public final class ContactAgencyUnavailableBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;


    private ContactAgencyUnavailableBinding(@NonNull TextView rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactAgencyUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactAgencyUnavailableBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_agency_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactAgencyUnavailableBinding bind(@NonNull View rootView) {

        return new ContactAgencyUnavailableBinding((TextView) rootView);
    }

    private static ContactAgencyUnavailableBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
