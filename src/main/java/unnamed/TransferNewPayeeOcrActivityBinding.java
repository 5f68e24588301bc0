package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.sdk.ocrcamerautils.ui.GraphicOverlay;

/**
 * Binds transfer_new_payee_ocr_activity.xml: the IBAN scan screen, its camera preview, the overlay that outlines the
 * recognised text, the IBAN read so far and the cancel button.
 */
public final class TransferNewPayeeOcrActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout newPayeeOcrRootLayout;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final GraphicOverlay<GraphicOverlay.Graphic> graphicOverlay;

    @NonNull
    public final TextView ibanText;

    @NonNull
    public final MaterialButton cancelButton;

    private TransferNewPayeeOcrActivityBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView previewView,
            @NonNull GraphicOverlay<GraphicOverlay.Graphic> graphicOverlay, @NonNull TextView ibanText,
            @NonNull MaterialButton cancelButton) {
        this.rootView = rootView;
        this.newPayeeOcrRootLayout = rootView;
        this.previewView = previewView;
        this.graphicOverlay = graphicOverlay;
        this.ibanText = ibanText;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferNewPayeeOcrActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferNewPayeeOcrActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transfer_new_payee_ocr_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TransferNewPayeeOcrActivityBinding bind(@NonNull View rootView) {
        int id = R.id.preview_view;
        PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
        if (previewView == null) {
            return missing(rootView, id);
        }
        id = R.id.graphic_overlay;
        GraphicOverlay<GraphicOverlay.Graphic> graphicOverlay = ViewBindings.findChildViewById(rootView, id);
        if (graphicOverlay == null) {
            return missing(rootView, id);
        }
        id = R.id.iban_text;
        TextView ibanText = ViewBindings.findChildViewById(rootView, id);
        if (ibanText == null) {
            return missing(rootView, id);
        }
        id = R.id.cancel_button;
        MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            return missing(rootView, id);
        }
        return new TransferNewPayeeOcrActivityBinding((ConstraintLayout) rootView, previewView, graphicOverlay, ibanText, cancelButton);
    }

    private static TransferNewPayeeOcrActivityBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
