/*
 * Inflates the operations-details binding from the activity's layout inflater and serves as the
 * initializer for that activity's lazy binding.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.operationsdetails

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import unnamed.CardFraudAlertOperationsDetailsBinding

class ViewBindingInflater(private val componentActivity: AppCompatActivity) : () -> CardFraudAlertOperationsDetailsBinding {
    override fun invoke(): CardFraudAlertOperationsDetailsBinding {
        // The explicit type picks the one-argument inflate overload.
        val inflate: (LayoutInflater) -> CardFraudAlertOperationsDetailsBinding = CardFraudAlertOperationsDetailsBinding::inflate
        return inflate.invoke(componentActivity.layoutInflater)
    }
}
