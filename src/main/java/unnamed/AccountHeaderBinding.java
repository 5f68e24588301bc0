package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds account_header.xml.
 */
public final class AccountHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView picto;
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView badge;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView icon;

    private AccountHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView picto, @NonNull TextView detail, @NonNull TextView badge, @NonNull ProgressBar progressBar, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.title = title;
        this.picto = picto;
        this.detail = detail;
        this.badge = badge;
        this.progressBar = progressBar;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.account_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountHeaderBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.picto;
        ImageView picto = ViewBindings.findChildViewById(rootView, id);
        if (picto == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.detail;
        TextView detail = ViewBindings.findChildViewById(rootView, id);
        if (detail == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.badge;
        TextView badge = ViewBindings.findChildViewById(rootView, id);
        if (badge == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            return missing(rootView, id);
        }
        return new AccountHeaderBinding((LinearLayout) rootView, title, picto, detail, badge, progressBar, icon);
    }

    private static AccountHeaderBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
