package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the comment edition screen: the comment field and tag suggestions in a scroll view, the dock with the save button, the loader and the toaster.
 */
public final class CommentEditionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScrollView scrollView;
    public final LinearLayout content;
    public final TextInputEditText textInput;
    public final LinearLayout suggestionsBlock;
    public final ChipGroup chipGroup;
    public final MaterialButton showMoreSuggestions;
    public final ContentLoadingProgressBar loader;
    public final MaterialCardView dock;
    public final MaterialButton secondaryButton;
    public final ToasterLoadingProgressBar toaster;

    private CommentEditionBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.scrollView = (ScrollView) views[0];
        this.content = (LinearLayout) views[1];
        this.textInput = (TextInputEditText) views[2];
        this.suggestionsBlock = (LinearLayout) views[3];
        this.chipGroup = (ChipGroup) views[4];
        this.showMoreSuggestions = (MaterialButton) views[5];
        this.loader = (ContentLoadingProgressBar) views[6];
        this.dock = (MaterialCardView) views[7];
        this.secondaryButton = (MaterialButton) views[8];
        this.toaster = (ToasterLoadingProgressBar) views[9];
    }

    public static CommentEditionBinding bind(View rootView) {
        int[] ids = {unnamed.R.id.scrollView, unnamed.R.id.content, unnamed.R.id.textInput, unnamed.R.id.suggestionsBlock, unnamed.R.id.chipGroup, unnamed.R.id.showMoreSuggestions, unnamed.R.id.loader, unnamed.R.id.dock, unnamed.R.id.secondaryButton, unnamed.R.id.toaster};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new CommentEditionBinding((LinearLayout) rootView, views);
    }

    public static CommentEditionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommentEditionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.comment_edition, parent, false);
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
