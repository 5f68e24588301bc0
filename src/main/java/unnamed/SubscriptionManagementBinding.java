package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_subscription_management.xml.
 */
public final class SubscriptionManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayoutSubscriptionManagementMain;

    @NonNull
    public final ViewPager2 viewPager;

    private SubscriptionManagementBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayoutSubscriptionManagementMain, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayoutSubscriptionManagementMain = tabLayoutSubscriptionManagementMain;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_subscription_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionManagementBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tabLayoutSubscriptionManagementMain;
        TabLayout tabLayoutSubscriptionManagementMain = ViewBindings.findChildViewById(rootView, id);
        if (tabLayoutSubscriptionManagementMain == null) {
            return missing(rootView, id);
        }
        id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            return missing(rootView, id);
        }
        return new SubscriptionManagementBinding((LinearLayout) rootView, tabLayoutSubscriptionManagementMain, viewPager);
    }

    private static SubscriptionManagementBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
