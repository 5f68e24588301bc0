/*
 * Binds a confirmation dialog. inflate builds the layout and passes its root to bind, which finds
 * the title, both buttons and the message by id and stores them as typed fields. bind throws a
 * NullPointerException naming the first id it cannot find. The root is cast to ConstraintLayout
 * without a check.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ConfirmDialogBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final MaterialButton positiveButton;

    public final MaterialButton negativeButton;

    public final TextView messageText;

    private ConfirmDialogBinding(ConstraintLayout rootLayout, TextView titleText,
            MaterialButton positiveButton, MaterialButton negativeButton, TextView messageText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the new root itself comes back. It is added to
        // parent by hand only on request, so a true flag needs a non-null parent.
        View root = inflater.inflate(DialogLayouts.confirmDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout params on the root element.
        return inflate(inflater, null, false);
    }

    public static ConfirmDialogBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the id that was
        // missing. For example, a missing negative button skips the message lookup, and the error
        // below names the negative button's id.
        missingId: {
            id = ResourceIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.positiveButton;
            MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = ResourceIds.negativeButton;
            MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = ResourceIds.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root itself is not looked up. It is only cast, so a root of another class throws
            // ClassCastException here.
            return new ConfirmDialogBinding((ConstraintLayout) rootView, titleText, positiveButton,
                    negativeButton, messageText);
        }
        // The int id becomes its resource name, in the package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
