package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds wise_faq.xml: the questions and answers on international transfers, and their loader.
 */
public final class WiseFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar faqLoader;

    @NonNull
    public final RecyclerView faqRecyclerView;

    private WiseFaqBinding(@NonNull LinearLayout rootView, @NonNull ContentLoadingProgressBar faqLoader, @NonNull RecyclerView faqRecyclerView) {
        this.rootView = rootView;
        this.faqLoader = faqLoader;
        this.faqRecyclerView = faqRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WiseFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WiseFaqBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.wise_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WiseFaqBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.faq_loader;
        ContentLoadingProgressBar faqLoader = ViewBindings.findChildViewById(rootView, id);
        if (faqLoader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.faq_recycler_view;
        RecyclerView faqRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (faqRecyclerView == null) {
            return missing(rootView, id);
        }
        return new WiseFaqBinding((LinearLayout) rootView, faqLoader, faqRecyclerView);
    }

    private static WiseFaqBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
