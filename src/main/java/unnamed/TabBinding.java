package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds onboarding_tabs.xml: the account tabs shown under the quick balance tabs tutorial.
 */
public final class TabBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;

    private TabBinding(@NonNull View rootView, @NonNull TextView title, @NonNull ImageView image, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(unnamed.R.layout.onboarding_tabs, null, false));
    }

    @NonNull
    public static TabBinding bind(@NonNull View rootView) {
        TextView title = ViewBindings.findChildViewById(rootView, unnamed.R.id.title);
        ImageView image = ViewBindings.findChildViewById(rootView, unnamed.R.id.image);
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, unnamed.R.id.tabLayout);
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, unnamed.R.id.pager);
        if (title == null || image == null || tabLayout == null || pager == null) {
            throw new NullPointerException("Missing required view in onboarding_tabs");
        }
        return new TabBinding(rootView, title, image, tabLayout, pager);
    }
}
