package unnamed

/**
 * The manage box's button was clicked: the customer is sent to the contact screen.
 */
object ManageActionRequested : DownloadEvent
