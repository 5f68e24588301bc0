package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the faq layout; every public field is non-null once bind returns.
 */
public final class FaqBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView faq;
    public final ContentLoadingProgressBar faqLoader;

    private FaqBinding(LinearLayout rootView, RecyclerView faq, ContentLoadingProgressBar faqLoader) {
        this.rootView = rootView;
        this.faq = faq;
        this.faqLoader = faqLoader;
    }

    public static FaqBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.faq;
        RecyclerView faq = ViewBindings.findChildViewById(rootView, id);
        if (faq == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.faqLoader;
        ContentLoadingProgressBar faqLoader = ViewBindings.findChildViewById(rootView, id);
        if (faqLoader == null) {
            return missing(rootView, id);
        }
        return new FaqBinding((LinearLayout) rootView, faq, faqLoader);
    }

    private static FaqBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FaqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.faq, parent, false);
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
