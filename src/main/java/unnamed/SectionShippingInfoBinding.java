package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.InfoBox;

/**
 * Binds layout/section_shipping_info.xml; the texts and the secret code row start hidden.
 */
public final class SectionShippingInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView cardShippingMessage;
    public final TextView cardShippingSubMessage;
    public final View cardShowSecretCodeDividerTop;
    public final ItemClickableTextBinding cardShowSecretCode;
    public final View cardShowSecretCodeDividerBottom;
    public final InfoBox cardSecretInfoBox;

    private SectionShippingInfoBinding(LinearLayout rootView, TextView cardShippingMessage, TextView cardShippingSubMessage, View cardShowSecretCodeDividerTop, ItemClickableTextBinding cardShowSecretCode, View cardShowSecretCodeDividerBottom, InfoBox cardSecretInfoBox) {
        this.rootView = rootView;
        this.cardShippingMessage = cardShippingMessage;
        this.cardShippingSubMessage = cardShippingSubMessage;
        this.cardShowSecretCodeDividerTop = cardShowSecretCodeDividerTop;
        this.cardShowSecretCode = cardShowSecretCode;
        this.cardShowSecretCodeDividerBottom = cardShowSecretCodeDividerBottom;
        this.cardSecretInfoBox = cardSecretInfoBox;
    }

    public static SectionShippingInfoBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.cardShippingMessage;
        TextView cardShippingMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardShippingMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardShippingSubMessage;
        TextView cardShippingSubMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardShippingSubMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardShowSecretCodeDividerTop;
        View cardShowSecretCodeDividerTop = ViewBindings.findChildViewById(rootView, id);
        if (cardShowSecretCodeDividerTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardShowSecretCode;
        View cardShowSecretCodeView = ViewBindings.findChildViewById(rootView, id);
        if (cardShowSecretCodeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        ItemClickableTextBinding cardShowSecretCode = ItemClickableTextBinding.bind(cardShowSecretCodeView);
        id = unnamed.R.id.cardShowSecretCodeDividerBottom;
        View cardShowSecretCodeDividerBottom = ViewBindings.findChildViewById(rootView, id);
        if (cardShowSecretCodeDividerBottom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardSecretInfoBox;
        InfoBox cardSecretInfoBox = (InfoBox) ViewBindings.findChildViewById(rootView, id);
        if (cardSecretInfoBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new SectionShippingInfoBinding((LinearLayout) rootView, cardShippingMessage, cardShippingSubMessage, cardShowSecretCodeDividerTop, cardShowSecretCode, cardShowSecretCodeDividerBottom, cardSecretInfoBox);
    }

    public static SectionShippingInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionShippingInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.section_shipping_info, parent, false);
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
