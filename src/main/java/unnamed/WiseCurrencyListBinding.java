package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.transfer.ui.widget.TransferInfoBox;

/**
 * Binds wise_currency_list.xml: the currencies an international transfer can be made in, and the message shown when none matches.
 */
public final class WiseCurrencyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView currentListRecyclerView;

    @NonNull
    public final TransferInfoBox currencyListNoContentMessage;

    private WiseCurrencyListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView currentListRecyclerView, @NonNull TransferInfoBox currencyListNoContentMessage) {
        this.rootView = rootView;
        this.currentListRecyclerView = currentListRecyclerView;
        this.currencyListNoContentMessage = currencyListNoContentMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WiseCurrencyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WiseCurrencyListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.wise_currency_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WiseCurrencyListBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.current_list_recycler_view;
        RecyclerView currentListRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (currentListRecyclerView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.currency_list_no_content_message;
        TransferInfoBox currencyListNoContentMessage = ViewBindings.findChildViewById(rootView, id);
        if (currencyListNoContentMessage == null) {
            return missing(rootView, id);
        }
        return new WiseCurrencyListBinding((LinearLayout) rootView, currentListRecyclerView, currencyListNoContentMessage);
    }

    private static WiseCurrencyListBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
