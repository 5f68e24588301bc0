package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the smart withdrawal home screen (Activity layout smart_withdrawal_home): pending and history tabs.
 */
public final class SmartWithdrawalHomeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar loader;
    public final TabLayout smartwithdrawalListTabs;
    public final ViewPager2 pager;

    private SmartWithdrawalHomeBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.loader = (ContentLoadingProgressBar) views[0];
        this.smartwithdrawalListTabs = (TabLayout) views[1];
        this.pager = (ViewPager2) views[2];
    }

    public static SmartWithdrawalHomeBinding bind(View rootView) {
        return new SmartWithdrawalHomeBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.loader, unnamed.R.id.smartwithdrawalListTabs, unnamed.R.id.pager));
    }

    public static SmartWithdrawalHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmartWithdrawalHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.smart_withdrawal_home, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
