package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the document_interstitial layout; every public field is non-null once bind returns.
 */
public final class DocumentInterstitialBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final LinearLayout interstitialContent;
    public final CardView dock;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ContentLoadingProgressBar loader;

    private DocumentInterstitialBinding(LinearLayout rootView, NestedScrollView scrollView, LinearLayout interstitialContent, CardView dock, MaterialButton primaryButton, MaterialButton secondaryButton, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.interstitialContent = interstitialContent;
        this.dock = dock;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.loader = loader;
    }

    public static DocumentInterstitialBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.interstitialContent;
        LinearLayout interstitialContent = ViewBindings.findChildViewById(rootView, id);
        if (interstitialContent == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.primaryButton;
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.secondaryButton;
        MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        return new DocumentInterstitialBinding((LinearLayout) rootView, scrollView, interstitialContent, dock, primaryButton, secondaryButton, loader);
    }

    private static DocumentInterstitialBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DocumentInterstitialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentInterstitialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.document_interstitial, parent, false);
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
