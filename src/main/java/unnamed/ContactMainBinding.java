package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds contact_main.xml.
 */
public final class ContactMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout agency;

    @NonNull
    public final ContactAgencyInformationBinding agencyInformation;

    @NonNull
    public final ContactAgencyUnavailableBinding agencyUnavailable;

    @NonNull
    public final RecyclerView recyclerView;

    private ContactMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout agency, @NonNull ContactAgencyInformationBinding agencyInformation, @NonNull ContactAgencyUnavailableBinding agencyUnavailable, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.agency = agency;
        this.agencyInformation = agencyInformation;
        this.agencyUnavailable = agencyUnavailable;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactMainBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.agency;
        FrameLayout agency = ViewBindings.findChildViewById(rootView, id);
        if (agency == null) {
            return missing(rootView, id);
        }
        id = R.id.agencyInformation;
        View agencyInformationView = ViewBindings.findChildViewById(rootView, id);
        if (agencyInformationView == null) {
            return missing(rootView, id);
        }
        ContactAgencyInformationBinding agencyInformation = ContactAgencyInformationBinding.bind(agencyInformationView);
        id = R.id.agencyUnavailable;
        View agencyUnavailableView = ViewBindings.findChildViewById(rootView, id);
        if (agencyUnavailableView == null) {
            return missing(rootView, id);
        }
        ContactAgencyUnavailableBinding agencyUnavailable = ContactAgencyUnavailableBinding.bind(agencyUnavailableView);
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        return new ContactMainBinding((LinearLayout) rootView, agency, agencyInformation, agencyUnavailable, recyclerView);
    }

    private static ContactMainBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
