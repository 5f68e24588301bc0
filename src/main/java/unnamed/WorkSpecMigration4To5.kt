/*
 * Database migration from version 4 to 5 that adds two integer trigger delay columns to workspec.
 * Both are NOT NULL with DEFAULT -1, since SQLite needs a default to add a NOT NULL column to a
 * table that already has rows.
 */
package unnamed

/**
 * Migration from version 4 to version 5.
 */
@Suppress("ClassName")
object WorkSpecMigration4To5 : Migration(4, 5) {
    override fun migrate(db: SqliteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay`" +
                " INTEGER NOT NULL DEFAULT -1"
        )
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay`" +
                " INTEGER NOT NULL DEFAULT -1"
        )
    }
}
