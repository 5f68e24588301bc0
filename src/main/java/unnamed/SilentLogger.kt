package unnamed

/**
 * Usable wherever a LevelLogger is required but no output is wanted.
 */
class SilentLogger : LevelLogger(LogLevel.NONE) {

    override fun log(level: LogLevel, msg: String) {
        // Aucun log n'est émis.
    }
}
