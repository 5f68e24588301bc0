/*
 * Maps a view to its generated binding by delegating invoke to
 * CardBlockingDisclaimerFragmentBinding::bind.
 */
package fr.lantabex.pulsar.cards.ui.blocking.disclaimer

import android.view.View
import fr.lantabex.pulsar.cards.databinding.CardBlockingDisclaimerFragmentBinding

internal object DisclaimerBindingFunction : (View) -> CardBlockingDisclaimerFragmentBinding by
CardBlockingDisclaimerFragmentBinding::bind
