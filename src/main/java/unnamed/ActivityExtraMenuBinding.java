package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_extra_menu.xml.
 */
public final class ActivityExtraMenuBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final LinearLayout profileHeader;

    @NonNull
    public final TextView initials;

    @NonNull
    public final TextView fullName;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView chevron;

    @NonNull
    public final ShimmerPlaceholderBinding shimmeringView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CardView dock;

    @NonNull
    public final Button logout;

    private ActivityExtraMenuBinding(@NonNull MotionLayout rootView, @NonNull LinearLayout profileHeader, @NonNull TextView initials, @NonNull TextView fullName, @NonNull TextView subtitle, @NonNull ImageView chevron, @NonNull ShimmerPlaceholderBinding shimmeringView, @NonNull LinearLayout content, @NonNull RecyclerView recyclerView, @NonNull CardView dock, @NonNull Button logout) {
        this.rootView = rootView;
        this.profileHeader = profileHeader;
        this.initials = initials;
        this.fullName = fullName;
        this.subtitle = subtitle;
        this.chevron = chevron;
        this.shimmeringView = shimmeringView;
        this.content = content;
        this.recyclerView = recyclerView;
        this.dock = dock;
        this.logout = logout;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExtraMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExtraMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_extra_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExtraMenuBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.profileHeader;
        LinearLayout profileHeader = ViewBindings.findChildViewById(rootView, id);
        if (profileHeader == null) {
            return missing(rootView, id);
        }
        id = R.id.initials;
        TextView initials = ViewBindings.findChildViewById(rootView, id);
        if (initials == null) {
            return missing(rootView, id);
        }
        id = R.id.fullName;
        TextView fullName = ViewBindings.findChildViewById(rootView, id);
        if (fullName == null) {
            return missing(rootView, id);
        }
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            return missing(rootView, id);
        }
        id = R.id.chevron;
        ImageView chevron = ViewBindings.findChildViewById(rootView, id);
        if (chevron == null) {
            return missing(rootView, id);
        }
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
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        id = R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = R.id.logout;
        Button logout = ViewBindings.findChildViewById(rootView, id);
        if (logout == null) {
            return missing(rootView, id);
        }
        return new ActivityExtraMenuBinding((MotionLayout) rootView, profileHeader, initials, fullName, subtitle, chevron, shimmeringView, content, recyclerView, dock, logout);
    }

    private static ActivityExtraMenuBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
