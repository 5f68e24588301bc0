/*
 * Bundles message and action options, each defaulting to a fresh instance.
 */
package unnamed

data class MessageDialogOptions(
    val message: MessageOptions = MessageOptions(),
    val action: ActionOptions = ActionOptions()
)
