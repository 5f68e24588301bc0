package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a question of the FAQ (layout faq_item): its header with the question and arrow, its answer and its more button.
 */
public final class FaqItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout faqItemHeader;

    @NonNull
    public final TextView uiFaqQuestion;

    @NonNull
    public final ImageView uiFaqArrow;

    @NonNull
    public final TextView faqItemContent;

    @NonNull
    public final Button moreAction;

    private FaqItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout faqItemHeader, @NonNull TextView uiFaqQuestion, @NonNull ImageView uiFaqArrow, @NonNull TextView faqItemContent, @NonNull Button moreAction) {
        this.rootView = rootView;
        this.faqItemHeader = faqItemHeader;
        this.uiFaqQuestion = uiFaqQuestion;
        this.uiFaqArrow = uiFaqArrow;
        this.faqItemContent = faqItemContent;
        this.moreAction = moreAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaqItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.faq_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.faqItemHeader;
            LinearLayout faqItemHeader = ViewBindings.findChildViewById(rootView, id);
            if (faqItemHeader == null) {
                break missingId;
            }

            id = R.id.uiFaqQuestion;
            TextView uiFaqQuestion = ViewBindings.findChildViewById(rootView, id);
            if (uiFaqQuestion == null) {
                break missingId;
            }

            id = R.id.uiFaqArrow;
            ImageView uiFaqArrow = ViewBindings.findChildViewById(rootView, id);
            if (uiFaqArrow == null) {
                break missingId;
            }

            id = R.id.faqItemContent;
            TextView faqItemContent = ViewBindings.findChildViewById(rootView, id);
            if (faqItemContent == null) {
                break missingId;
            }

            id = R.id.moreAction;
            Button moreAction = ViewBindings.findChildViewById(rootView, id);
            if (moreAction == null) {
                break missingId;
            }

            return new FaqItemViewBinding((LinearLayout) rootView, faqItemHeader, uiFaqQuestion, uiFaqArrow, faqItemContent, moreAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
