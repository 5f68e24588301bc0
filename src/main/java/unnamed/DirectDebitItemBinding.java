package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds direct_debit.xml: a promotion row (title, subtitle, legal text, action).
 */
public final class DirectDebitItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView legalView;

    @NonNull
    public final MaterialButton actionView;

    private DirectDebitItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView legalView, @NonNull MaterialButton actionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.legalView = legalView;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DirectDebitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectDebitItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.direct_debit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirectDebitItemBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.title_view;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.subtitle_view;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.legal_view;
        TextView legalView = ViewBindings.findChildViewById(rootView, id);
        if (legalView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.action_view;
        MaterialButton actionView = ViewBindings.findChildViewById(rootView, id);
        if (actionView == null) {
            return missing(rootView, id);
        }
        return new DirectDebitItemBinding((LinearLayout) rootView, titleView, subtitleView, legalView, actionView);
    }

    private static DirectDebitItemBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
