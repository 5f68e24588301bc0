package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the generic_interstitial_fragment layout; every public field is non-null once bind returns.
 */
public final class GenericInterstitialFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppBarLayout appbar;
    public final MaterialToolbar toolbar;
    public final NestedScrollView scrollView;
    public final LinearLayout content;
    public final ImageView picto;
    public final ImageView illu;
    public final TextView title;
    public final TextView description;
    public final CardView dock;
    public final MaterialButton actionButton;

    private GenericInterstitialFragmentBinding(LinearLayout rootView, AppBarLayout appbar, MaterialToolbar toolbar, NestedScrollView scrollView, LinearLayout content, ImageView picto, ImageView illu, TextView title, TextView description, CardView dock, MaterialButton actionButton) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.content = content;
        this.picto = picto;
        this.illu = illu;
        this.title = title;
        this.description = description;
        this.dock = dock;
        this.actionButton = actionButton;
    }

    public static GenericInterstitialFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.appbar;
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
        if (appbar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.picto;
        ImageView picto = ViewBindings.findChildViewById(rootView, id);
        if (picto == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.illu;
        ImageView illu = ViewBindings.findChildViewById(rootView, id);
        if (illu == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            return missing(rootView, id);
        }
        return new GenericInterstitialFragmentBinding((LinearLayout) rootView, appbar, toolbar, scrollView, content, picto, illu, title, description, dock, actionButton);
    }

    private static GenericInterstitialFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GenericInterstitialFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GenericInterstitialFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.generic_interstitial_fragment, parent, false);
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
