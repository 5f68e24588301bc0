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
 * Binds the mocked "more" menu the coach tutorial runs on: the profile header and the menu list.
 */
public final class CoachExtraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView initialsText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RecyclerView recyclerView;

    private CoachExtraBinding(@NonNull LinearLayout rootView, @NonNull TextView initialsText, @NonNull TextView nameText, @NonNull LinearLayout content, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.initialsText = initialsText;
        this.nameText = nameText;
        this.content = content;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoachExtraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoachExtraBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.coach_extra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoachExtraBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.initialsText;
        TextView initialsText = ViewBindings.findChildViewById(rootView, id);
        if (initialsText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.nameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        return new CoachExtraBinding((LinearLayout) rootView, initialsText, nameText, content, recyclerView);
    }

    private static CoachExtraBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
