package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_card_faq.xml; every public field is non-null once bind returns.
 */
public final class ActivityCardFaqBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView faqRecycler;
    public final ContentLoadingProgressBar faqLoader;

    private ActivityCardFaqBinding(FrameLayout rootView, RecyclerView faqRecycler, ContentLoadingProgressBar faqLoader) {
        this.rootView = rootView;
        this.faqRecycler = faqRecycler;
        this.faqLoader = faqLoader;
    }

    public static ActivityCardFaqBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.faqRecycler;
        RecyclerView faqRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (faqRecycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.faqLoader;
        ContentLoadingProgressBar faqLoader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (faqLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCardFaqBinding((FrameLayout) rootView, faqRecycler, faqLoader);
    }

    public static ActivityCardFaqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCardFaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activity_card_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
