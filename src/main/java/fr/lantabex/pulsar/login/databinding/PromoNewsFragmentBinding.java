package fr.lantabex.pulsar.login.databinding;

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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the promo_news_fragment layout; every public field is non-null once bind returns.
 */
public final class PromoNewsFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final NestedScrollView scrollView;

    public final LinearLayout content;

    public final ImageView illustration;

    public final TextView title;

    public final TextView description;

    public final CardView dock;

    public final LinearLayout buttons;

    public final MaterialButton primary;

    public final MaterialButton secondary;

    private PromoNewsFragmentBinding(LinearLayout rootView, MaterialToolbar toolbar, NestedScrollView scrollView, LinearLayout content, ImageView illustration, TextView title, TextView description, CardView dock, LinearLayout buttons, MaterialButton primary, MaterialButton secondary) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.content = content;
        this.illustration = illustration;
        this.title = title;
        this.description = description;
        this.dock = dock;
        this.buttons = buttons;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static PromoNewsFragmentBinding bind(View rootView) {
        int id;
        id = fr.lantabex.pulsar.login.R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.illustration;
        ImageView illustration = ViewBindings.findChildViewById(rootView, id);
        if (illustration == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.buttons;
        LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
        if (buttons == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.primary;
        MaterialButton primary = ViewBindings.findChildViewById(rootView, id);
        if (primary == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.secondary;
        MaterialButton secondary = ViewBindings.findChildViewById(rootView, id);
        if (secondary == null) {
            return missing(rootView, id);
        }
        return new PromoNewsFragmentBinding((LinearLayout) rootView, toolbar, scrollView, content, illustration, title, description, dock, buttons, primary, secondary);
    }

    private static PromoNewsFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PromoNewsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromoNewsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(fr.lantabex.pulsar.login.R.layout.promo_news_fragment, parent, false);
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
