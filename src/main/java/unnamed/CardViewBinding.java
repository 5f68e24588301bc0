package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.ui.widget.PulsarCircularProgress;

/**
 * Binds card_view.xml: the quick balance's loading card and its progress animation.
 */
public final class CardViewBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final MaterialCardView cardView;

    public final PulsarCircularProgress content;

    private CardViewBinding(MaterialCardView rootView, PulsarCircularProgress content) {
        this.rootView = rootView;
        this.cardView = rootView;
        this.content = content;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static CardViewBinding bind(View rootView) {
        PulsarCircularProgress content = rootView.findViewById(R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.content));
        }
        return new CardViewBinding((MaterialCardView) rootView, content);
    }
}
