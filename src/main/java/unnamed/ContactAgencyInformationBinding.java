package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds contact_agency_information.xml.
 */
public final class ContactAgencyInformationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShimmerPlaceholderBinding shimmeringView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button button;

    private ContactAgencyInformationBinding(@NonNull FrameLayout rootView, @NonNull ShimmerPlaceholderBinding shimmeringView, @NonNull LinearLayout content, @NonNull TextView title, @NonNull Button button) {
        this.rootView = rootView;
        this.shimmeringView = shimmeringView;
        this.content = content;
        this.title = title;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactAgencyInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactAgencyInformationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_agency_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactAgencyInformationBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.shimmeringView;
        View shimmeringViewView = ViewBindings.findChildViewById(rootView, id);
        if (shimmeringViewView == null) {
            return missing(rootView, id);
        }
        ShimmerPlaceholderBinding shimmeringView = ShimmerPlaceholderBinding.bind(shimmeringViewView);
        id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.button;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            return missing(rootView, id);
        }
        return new ContactAgencyInformationBinding((FrameLayout) rootView, shimmeringView, content, title, button);
    }

    private static ContactAgencyInformationBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
