/*
 * Builds the phishing-prevention binding from the activity's layout inflater as the initializer
 * for that activity's lazy binding.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.phishingprevention

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import unnamed.CardPhishingPreventionBinding

class ViewBindingInflater(private val componentActivity: AppCompatActivity) : () -> CardPhishingPreventionBinding {
    override fun invoke(): CardPhishingPreventionBinding {
        // The explicit type selects the one-argument inflate overload.
        val inflate: (LayoutInflater) -> CardPhishingPreventionBinding = CardPhishingPreventionBinding::inflate
        return inflate.invoke(componentActivity.layoutInflater)
    }
}
