/*
 * Inflates ActionButtonsBinding with the activity's layout inflater; used lazily, inflation waits
 * until binding is first read.
 */
package fr.lantabex.pulsar.docupload.ui.previsualization

import androidx.appcompat.app.AppCompatActivity
import unnamed.ActionButtonsBinding

internal class ViewBindingInitializer(private val activity: AppCompatActivity) : () -> ActionButtonsBinding {

    override fun invoke(): ActionButtonsBinding {
        return ActionButtonsBinding.inflate(activity.layoutInflater)
    }
}
