package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import fr.lantabex.pulsar.ui.widget.BulletProgressBar;

/**
 * Binds the paged onboarding container (layout onboarding_container_fragment): toolbar, tabs or progress bullets, pager and its two buttons.
 */
public final class OnboardingContainerFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TabLayout tabLayoutTop;

    @NonNull
    public final BulletProgressBar progressBullets;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TabLayout tabLayoutBottom;

    @NonNull
    public final Button validateButton;

    @NonNull
    public final Button cancelButton;

    private OnboardingContainerFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TabLayout tabLayoutTop, @NonNull BulletProgressBar progressBullets, @NonNull ViewPager viewPager, @NonNull TabLayout tabLayoutBottom, @NonNull Button validateButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabLayoutTop = tabLayoutTop;
        this.progressBullets = progressBullets;
        this.viewPager = viewPager;
        this.tabLayoutBottom = tabLayoutBottom;
        this.validateButton = validateButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_container_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingContainerFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tabLayoutTop;
            TabLayout tabLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutTop == null) {
                break missingId;
            }

            id = R.id.progressBullets;
            BulletProgressBar progressBullets = ViewBindings.findChildViewById(rootView, id);
            if (progressBullets == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tabLayoutBottom;
            TabLayout tabLayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutBottom == null) {
                break missingId;
            }

            id = R.id.validateButton;
            Button validateButton = ViewBindings.findChildViewById(rootView, id);
            if (validateButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            return new OnboardingContainerFragmentBinding((LinearLayout) rootView, toolbar, tabLayoutTop, progressBullets, viewPager, tabLayoutBottom, validateButton, cancelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
