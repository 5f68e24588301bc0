package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the assistance layout; every public field is non-null once bind returns.
 */
public final class AssistanceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView menuList;

    private AssistanceBinding(LinearLayout rootView, RecyclerView menuList) {
        this.rootView = rootView;
        this.menuList = menuList;
    }

    public static AssistanceBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.menuList;
        RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
        if (menuList == null) {
            return missing(rootView, id);
        }
        return new AssistanceBinding((LinearLayout) rootView, menuList);
    }

    private static AssistanceBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AssistanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AssistanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.assistance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
