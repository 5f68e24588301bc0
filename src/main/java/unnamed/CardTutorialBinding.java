package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds card_tutorial.xml.
 */
public final class CardTutorialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbarCard;
    @NonNull
    public final FrameLayout cardPageContent;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final FrameLayout cardContainer;

    private CardTutorialBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarCard, @NonNull FrameLayout cardPageContent, @NonNull ViewPager2 pager, @NonNull FrameLayout cardContainer) {
        this.rootView = rootView;
        this.appbarCard = appbarCard;
        this.cardPageContent = cardPageContent;
        this.pager = pager;
        this.cardContainer = cardContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardTutorialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardTutorialBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.appbarCard;
        AppBarLayout appbarCard = ViewBindings.findChildViewById(rootView, id);
        if (appbarCard == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.cardPageContent;
        FrameLayout cardPageContent = ViewBindings.findChildViewById(rootView, id);
        if (cardPageContent == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.cardContainer;
        FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
        if (cardContainer == null) {
            return missing(rootView, id);
        }
        return new CardTutorialBinding((LinearLayout) rootView, appbarCard, cardPageContent, pager, cardContainer);
    }

    private static CardTutorialBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
