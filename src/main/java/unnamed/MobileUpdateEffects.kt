package unnamed

/** The secured mobile number update went through: the success screen follows. */
object MobileUpdateSucceeded : DownloadEvent

/** The update failed three times: the functional operating-mode screen follows. */
object MaxRetriesReached : DownloadEvent
