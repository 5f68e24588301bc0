package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the card outstanding alert settings screen: the threshold amount, the frequency, the save dock and the loaders.
 */
public final class ActivityCoachNotificationsCardsOutstandingSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView cardsOutstandingScrollContent;

    @NonNull
    public final TextInputLayout amountInputLayout;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final RadioGroup frequencyRadioGroup;

    @NonNull
    public final LinearLayout saveChoiceDock;

    @NonNull
    public final TextView saveChoiceButtonInformationEmptyAmount;

    @NonNull
    public final MaterialButton saveChoiceButton;

    @NonNull
    public final ContentLoadingProgressBar cardsLoader;

    @NonNull
    public final ToasterLoadingProgressBar settingsUpdateLoader;

    @NonNull
    public final ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout;

    private ActivityCoachNotificationsCardsOutstandingSettingsBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView cardsOutstandingScrollContent, @NonNull TextInputLayout amountInputLayout, @NonNull TextInputEditText amountInput, @NonNull RadioGroup frequencyRadioGroup, @NonNull LinearLayout saveChoiceDock, @NonNull TextView saveChoiceButtonInformationEmptyAmount, @NonNull MaterialButton saveChoiceButton, @NonNull ContentLoadingProgressBar cardsLoader, @NonNull ToasterLoadingProgressBar settingsUpdateLoader, @NonNull ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout) {
        this.rootView = rootView;
        this.cardsOutstandingScrollContent = cardsOutstandingScrollContent;
        this.amountInputLayout = amountInputLayout;
        this.amountInput = amountInput;
        this.frequencyRadioGroup = frequencyRadioGroup;
        this.saveChoiceDock = saveChoiceDock;
        this.saveChoiceButtonInformationEmptyAmount = saveChoiceButtonInformationEmptyAmount;
        this.saveChoiceButton = saveChoiceButton;
        this.cardsLoader = cardsLoader;
        this.settingsUpdateLoader = settingsUpdateLoader;
        this.errorGenericServiceUnavailableLayout = errorGenericServiceUnavailableLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoachNotificationsCardsOutstandingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoachNotificationsCardsOutstandingSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_coach_notifications_cards_outstanding_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoachNotificationsCardsOutstandingSettingsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.cardsOutstandingScrollContent;
        NestedScrollView cardsOutstandingScrollContent = ViewBindings.findChildViewById(rootView, id);
        if (cardsOutstandingScrollContent != null) {
            id = R.id.amountInputLayout;
            TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountInputLayout != null) {
                id = R.id.amountInput;
                TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
                if (amountInput != null) {
                    id = R.id.frequencyRadioGroup;
                    RadioGroup frequencyRadioGroup = ViewBindings.findChildViewById(rootView, id);
                    if (frequencyRadioGroup != null) {
                        id = R.id.saveChoiceDock;
                        LinearLayout saveChoiceDock = ViewBindings.findChildViewById(rootView, id);
                        if (saveChoiceDock != null) {
                            id = R.id.saveChoiceButtonInformationEmptyAmount;
                            TextView saveChoiceButtonInformationEmptyAmount = ViewBindings.findChildViewById(rootView, id);
                            if (saveChoiceButtonInformationEmptyAmount != null) {
                                id = R.id.saveChoiceButton;
                                MaterialButton saveChoiceButton = ViewBindings.findChildViewById(rootView, id);
                                if (saveChoiceButton != null) {
                                    id = R.id.cardsLoader;
                                    ContentLoadingProgressBar cardsLoader = ViewBindings.findChildViewById(rootView, id);
                                    if (cardsLoader != null) {
                                        id = R.id.settingsUpdateLoader;
                                        ToasterLoadingProgressBar settingsUpdateLoader = ViewBindings.findChildViewById(rootView, id);
                                        if (settingsUpdateLoader != null) {
                                            id = R.id.errorGenericServiceUnavailableLayout;
                                            View errorGenericServiceUnavailableLayoutView = ViewBindings.findChildViewById(rootView, id);
                                            if (errorGenericServiceUnavailableLayoutView != null) {
                                                ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout = ErrorGenericServiceUnavailableBinding.bind(errorGenericServiceUnavailableLayoutView);
                                                return new ActivityCoachNotificationsCardsOutstandingSettingsBinding((FrameLayout) rootView, cardsOutstandingScrollContent, amountInputLayout, amountInput, frequencyRadioGroup, saveChoiceDock, saveChoiceButtonInformationEmptyAmount, saveChoiceButton, cardsLoader, settingsUpdateLoader, errorGenericServiceUnavailableLayout);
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
