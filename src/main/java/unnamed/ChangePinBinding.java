package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the change_pin layout; every public field is non-null once bind returns.
 */
public final class ChangePinBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout frame;
    public final FrameLayout content;

    private ChangePinBinding(LinearLayout rootView, FrameLayout frame, FrameLayout content) {
        this.rootView = rootView;
        this.frame = frame;
        this.content = content;
    }

    public static ChangePinBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.frame;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.content;
        FrameLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            return missing(rootView, id);
        }
        return new ChangePinBinding((LinearLayout) rootView, frame, content);
    }

    private static ChangePinBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChangePinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangePinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.change_pin, parent, false);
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
