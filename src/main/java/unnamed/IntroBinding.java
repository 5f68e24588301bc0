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

/**
 * Binds tutorial_intro.xml.
 */
public final class IntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout agency;
    @NonNull
    public final AgencyInformationBinding agencyInformation;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView recyclerView;

    private IntroBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agency, @NonNull AgencyInformationBinding agencyInformation, @NonNull TextView title, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.agency = agency;
        this.agencyInformation = agencyInformation;
        this.title = title;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.tutorial_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.agency;
        LinearLayout agency = ViewBindings.findChildViewById(rootView, id);
        if (agency == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.agencyInformation;
        View agencyInformationView = ViewBindings.findChildViewById(rootView, id);
        if (agencyInformationView == null) {
            return missing(rootView, id);
        }
        AgencyInformationBinding agencyInformation = AgencyInformationBinding.bind(agencyInformationView);
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        return new IntroBinding((LinearLayout) rootView, agency, agencyInformation, title, recyclerView);
    }

    private static IntroBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
