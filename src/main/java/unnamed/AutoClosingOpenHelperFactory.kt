package unnamed

/**
 * Implementation of [SupportSQLiteOpenHelper.Factory] whose helpers are closed through an [AutoCloser]
 */
class AutoClosingOpenHelperFactory(
    private val delegate: SupportSQLiteOpenHelper.Factory,
    private val autoCloser: AutoCloser
) : SupportSQLiteOpenHelper.Factory {
    /**
     * Every helper made by the delegate is wrapped with the one shared autoCloser.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): androidx.room.a {
        return androidx.room.a(delegate.create(configuration), autoCloser)
    }
}
