package unnamed

/**
 * Too many wrong digits: the card check is locked and the screen shows the locked dialog.
 */
object PanLockedState : ContentState
