/*
 * Binds the error layout's already inflated view to DocErrorFragmentBinding, as the factory
 * ErrorFragment's viewBinding delegate takes.
 */
package fr.lantabex.pulsar.docupload.ui.error

import android.view.View
import fr.lantabex.pulsar.docupload.databinding.DocErrorFragmentBinding

internal object ErrorFragmentBindingFactory : (View) -> DocErrorFragmentBinding {

    override fun invoke(view: View): DocErrorFragmentBinding {
        return DocErrorFragmentBinding.bind(view)
    }
}
