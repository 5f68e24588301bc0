/*
 * Holds typed references to the views of a transfer form under a ConstraintLayout root: two
 * account buttons, an amount field, a card, a submit button, an icon, label and value texts, and
 * seven title-with-value items. bind takes a root that is already inflated. It looks up each of
 * the fifteen children by its HomeIds ID in a fixed order and builds the binding only if every one
 * exists. The class has no inflate method, so callers inflate the layout themselves and then call
 * bind.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.transfer.ui.widget.AccountButton;
import fr.lantabex.pulsar.transfer.ui.widget.edittext.AmountTransferEditTextLayout;
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue;
import androidx.viewbinding.ViewBinding;

public final class TransferFormBinding implements ViewBinding {
    /**
     * Set from the view given to bind, which is cast to ConstraintLayout; a root of another type
     * fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final AmountTransferEditTextLayout amountField;

    public final AccountButton firstAccount;

    public final AccountButton secondAccount;

    public final MaterialCardView card;

    public final MaterialButton submitButton;

    public final ImageView icon;

    public final TextView labelText;

    public final TextView valueText;

    public final ItemTitleWithValue itemOne;

    public final ItemTitleWithValue itemTwo;

    public final ItemTitleWithValue itemThree;

    public final ItemTitleWithValue itemFour;

    public final ItemTitleWithValue itemFive;

    public final ItemTitleWithValue itemSix;

    public final ItemTitleWithValue itemSeven;

    /**
     * Argument order follows bind's lookup order, which differs from the field declaration order.
     * Swapping two arguments of the same type, such as the two AccountButton or seven
     * ItemTitleWithValue views, would still compile but bind the wrong views.
     */
    private TransferFormBinding(ConstraintLayout rootView, AccountButton firstAccount,
            AccountButton secondAccount, MaterialCardView card, MaterialButton submitButton,
            AmountTransferEditTextLayout amountField, TextView labelText, TextView valueText,
            ImageView icon, ItemTitleWithValue itemOne, ItemTitleWithValue itemTwo,
            ItemTitleWithValue itemThree, ItemTitleWithValue itemFour,
            ItemTitleWithValue itemFive, ItemTitleWithValue itemSix,
            ItemTitleWithValue itemSeven) {
        this.rootView = rootView;
        this.firstAccount = firstAccount;
        this.secondAccount = secondAccount;
        this.card = card;
        this.submitButton = submitButton;
        this.amountField = amountField;
        this.labelText = labelText;
        this.valueText = valueText;
        this.icon = icon;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
    }

    /**
     * Each lookup is nested inside the previous success, so the search stops at the first null; id
     * is updated before each lookup, so it always holds the ID being tried.
     */
    public static TransferFormBinding bind(View rootView) {
        // Lookup order: firstAccount, secondAccount, card, submitButton, amountField, labelText,
        // valueText, icon, then itemOne through itemSeven.
        int id = HomeIds.firstAccount;
        AccountButton firstAccount = (AccountButton) ViewBindings.findChildViewById(rootView, id);
        if(firstAccount != null) {
            id = HomeIds.secondAccount;
            AccountButton secondAccount = (AccountButton) ViewBindings.findChildViewById(rootView, id);
            if(secondAccount != null) {
                id = HomeIds.card;
                MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                if(card != null) {
                    id = HomeIds.submitButton;
                    MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if(submitButton != null) {
                        id = HomeIds.amountField;
                        // The cast checks the type only once a view is found; a view with this ID
                        // but of another class throws ClassCastException rather than the
                        // missing-view error.
                        AmountTransferEditTextLayout amountField = (AmountTransferEditTextLayout) ViewBindings.findChildViewById(rootView, id);
                        if(amountField != null) {
                            id = HomeIds.labelText;
                            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if(labelText != null) {
                                id = HomeIds.valueText;
                                TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if(valueText != null) {
                                    id = HomeIds.icon;
                                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if(icon != null) {
                                        // All seven items are required; if, say, itemFour is
                                        // missing, itemOne to itemThree were found but no binding
                                        // is built.
                                        id = HomeIds.itemOne;
                                        ItemTitleWithValue itemOne = (ItemTitleWithValue) ViewBindings.findChildViewById(rootView, id);
                                        if(itemOne != null) {
                                            id = HomeIds.itemTwo;
                                            ItemTitleWithValue itemTwo = (ItemTitleWithValue) ViewBindings.findChildViewById(rootView, id);
                                            if(itemTwo != null) {
                                                id = HomeIds.itemThree;
                                                ItemTitleWithValue itemThree = (ItemTitleWithValue) ViewBindings.findChildViewById(rootView, id);
                                                if(itemThree != null) {
                                                    id = HomeIds.itemFour;
                                                    ItemTitleWithValue itemFour = (ItemTitleWithValue) ViewBindings.findChildViewById(rootView, id);
                                                    if(itemFour != null) {
                                                        id = HomeIds.itemFive;
                                                        ItemTitleWithValue itemFive = (ItemTitleWithValue) ViewBindings.findChildViewById(rootView, id);
                                                        if(itemFive != null) {
                                                            id = HomeIds.itemSix;
                                                            ItemTitleWithValue itemSix = (ItemTitleWithValue) ViewBindings.findChildViewById(rootView, id);
                                                            if(itemSix != null) {
                                                                id = HomeIds.itemSeven;
                                                                ItemTitleWithValue itemSeven = (ItemTitleWithValue) ViewBindings.findChildViewById(rootView, id);
                                                                if(itemSeven != null) {
                                                                    // All fifteen views were found: the root is cast and
                                                                    // passed with each view in constructor parameter
                                                                    // order.
                                                                    return new TransferFormBinding((ConstraintLayout) rootView, firstAccount, secondAccount, card, submitButton, amountField, labelText, valueText, icon, itemOne, itemTwo, itemThree, itemFour, itemFive, itemSix, itemSeven);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the int ID into its resource
        // name, e.g. a failure at icon yields the name for HomeIds.icon.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that handle the missing-view case must catch
        // that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root cast in bind, not a copy.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
