package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds an actuality row (layout item_actuality): its picto, title, text and the trailing caret.
 */
public final class ActualityItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView picto;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView text;

    @NonNull
    public final ImageView trailingPicto;

    private ActualityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView picto, @NonNull TextView title, @NonNull TextView text, @NonNull ImageView trailingPicto) {
        this.rootView = rootView;
        this.picto = picto;
        this.title = title;
        this.text = text;
        this.trailingPicto = trailingPicto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActualityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActualityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_actuality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActualityItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.picto;
            ImageView picto = ViewBindings.findChildViewById(rootView, id);
            if (picto == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.trailingPicto;
            ImageView trailingPicto = ViewBindings.findChildViewById(rootView, id);
            if (trailingPicto == null) {
                break missingId;
            }

            return new ActualityItemBinding((LinearLayout) rootView, picto, title, text, trailingPicto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
