package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds tutorial_agency_information.xml.
 */
public final class AgencyInformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView advisorName;
    @NonNull
    public final TextView agencyName;
    @NonNull
    public final LinearLayout content;

    private AgencyInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView advisorName, @NonNull TextView agencyName, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.advisorName = advisorName;
        this.agencyName = agencyName;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgencyInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgencyInformationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.tutorial_agency_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgencyInformationBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.advisorName;
        TextView advisorName = ViewBindings.findChildViewById(rootView, id);
        if (advisorName == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.agencyName;
        TextView agencyName = ViewBindings.findChildViewById(rootView, id);
        if (agencyName == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            return missing(rootView, id);
        }
        return new AgencyInformationBinding((LinearLayout) rootView, advisorName, agencyName, content);
    }

    private static AgencyInformationBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
