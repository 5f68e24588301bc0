package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the direct debit main screen: the tab strip and the pager of its tabs.
 */
public final class ActivityDirectDebitMainBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TabLayout directDebitTabs;

    public final ViewPager2 directDebitPager;

    private ActivityDirectDebitMainBinding(LinearLayout rootView, TabLayout directDebitTabs,
            ViewPager2 directDebitPager) {
        this.rootView = rootView;
        this.directDebitTabs = directDebitTabs;
        this.directDebitPager = directDebitPager;
    }

    public static ActivityDirectDebitMainBinding bind(View rootView) {
        int id = R.id.directDebitTabs;
        TabLayout directDebitTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if(directDebitTabs != null) {
            id = R.id.directDebitPager;
            ViewPager2 directDebitPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if(directDebitPager != null) {
                return new ActivityDirectDebitMainBinding((LinearLayout) rootView, directDebitTabs, directDebitPager);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityDirectDebitMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDirectDebitMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_direct_debit_main, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
