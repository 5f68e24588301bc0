package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import fr.lantabex.pulsar.accounts.widget.OffsetScrollMotionLayout;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds the synthesis layout; every public field is non-null once bind returns.
 */
public final class SynthesisBinding implements ViewBinding {
    private final OffsetScrollMotionLayout rootView;

    public final OffsetScrollMotionLayout constraintLayout;

    public final ImageView logo;

    public final TextView title;

    public final ImageView iconCoach;

    public final ImageView iconNotification;

    public final TextView titleView;

    public final ImageView iconView;

    public final TabLayout tabLayout;

    public final ShimmeringFrameLayout shimmeringLayout;

    public final ViewPager2 pager;

    private SynthesisBinding(OffsetScrollMotionLayout rootView, ImageView logo, TextView title, ImageView iconCoach, ImageView iconNotification, TextView titleView, ImageView iconView, TabLayout tabLayout, ShimmeringFrameLayout shimmeringLayout, ViewPager2 pager) {
        this.rootView = rootView;
        this.constraintLayout = rootView;
        this.logo = logo;
        this.title = title;
        this.iconCoach = iconCoach;
        this.iconNotification = iconNotification;
        this.titleView = titleView;
        this.iconView = iconView;
        this.tabLayout = tabLayout;
        this.shimmeringLayout = shimmeringLayout;
        this.pager = pager;
    }

    public static SynthesisBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.logo;
        ImageView logo = ViewBindings.findChildViewById(rootView, id);
        if (logo == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.iconCoach;
        ImageView iconCoach = ViewBindings.findChildViewById(rootView, id);
        if (iconCoach == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.iconNotification;
        ImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
        if (iconNotification == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.titleView;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.iconView;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.shimmeringLayout;
        ShimmeringFrameLayout shimmeringLayout = ViewBindings.findChildViewById(rootView, id);
        if (shimmeringLayout == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            return missing(rootView, id);
        }
        return new SynthesisBinding((OffsetScrollMotionLayout) rootView, logo, title, iconCoach, iconNotification, titleView, iconView, tabLayout, shimmeringLayout, pager);
    }

    private static SynthesisBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SynthesisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SynthesisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.synthesis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public OffsetScrollMotionLayout getRoot() {
        return rootView;
    }
}
