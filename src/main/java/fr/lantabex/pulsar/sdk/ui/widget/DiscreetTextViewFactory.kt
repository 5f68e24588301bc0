/*
 * Supplies the AndroidView factory that builds a DiscreetTextView without attributes.
 */
package fr.lantabex.pulsar.sdk.ui.widget

import android.content.Context

internal object DiscreetTextViewFactory : (Context) -> DiscreetTextView {

    override fun invoke(it: Context): DiscreetTextView = DiscreetTextView(it, null)
}
