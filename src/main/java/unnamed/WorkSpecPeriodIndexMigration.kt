package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds an index on the period start time of work specs.
 */
object WorkSpecPeriodIndexMigration : Migration(7, 8) {

	override fun migrate(db: SupportSQLiteDatabase) {
		// IF NOT EXISTS keeps this harmless if the index is already present.
		db.execSQL(
			"""
    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)
    """
		)
	}

}
