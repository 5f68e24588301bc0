/*
 * Wraps a layout whose root is itself a TextView, exposing that single view both as the root and
 * as the text field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout file that contains only a TextView.
 */
public final class SingleTextBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView text;

    private SingleTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View view) {
        // Explicit check, since the @NonNull annotation alone does not stop a null argument at
        // runtime.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException unless the view is a TextView; no child lookup is
        // needed.
        TextView textView = (TextView) view;
        return new SingleTextBinding((TextView) view, textView);
    }
}
