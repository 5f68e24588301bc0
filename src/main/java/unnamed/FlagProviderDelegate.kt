/*
 * Forwards enabled-state observation to a held source, EmojiSupportState by default.
 */
package unnamed

object FlagProviderDelegate : EnabledStateSource {

    private var delegate: EnabledStateSource = EmojiSupportState()

    override fun observeEnabled() = delegate.observeEnabled()
}
