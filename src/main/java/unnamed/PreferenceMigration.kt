package unnamed

import android.content.Context

/**
 * Migration from schema version 9 to 10 that creates the `Preference` table.
 */
internal class PreferenceMigration(private val context: Context) : SchemaMigration(9, 10) {
    override fun migrate(db: SqliteDatabase) {
        // IF NOT EXISTS keeps the migration from failing when the table already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
        // Runs after the table is created, so both importers can rely on it existing.
        PreferenceImporter.migrate(context, db)
        StoredDataImporter.migrate(context, db)
    }
}
