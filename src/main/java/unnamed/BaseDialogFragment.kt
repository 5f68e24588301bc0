package unnamed

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Base of the app's dialogs; the actions of a dialog receive it so they can dismiss it.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment()
