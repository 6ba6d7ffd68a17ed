/*
 * Declares the app's Room database over nine entity tables at schema version 1, with one abstract
 * DAO accessor per data area that Room implements. getBuilder sets up the builder with a callback
 * that fills a newly created database from older data. getDatabase builds an instance from that
 * builder.
 */
package com.taldaro.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.taldaro.room.dao.BookDao
import com.taldaro.room.dao.BookmarkDao
import com.taldaro.room.dao.ProgressDao
import com.taldaro.room.dao.QuizDao
import com.taldaro.room.dao.SettingDao
import com.taldaro.room.dao.VocabularyDao
import com.taldaro.room.dao.note.DrawingDao
import com.taldaro.room.dao.note.NoteBookDao
import com.taldaro.room.dao.note.NoteDao
import entities.BookEntity
import entities.BookmarkEntity
import entities.ProgressEntity
import entities.QuizEntity
import entities.SettingEntity
import entities.VocabularyEntity
import migrations.BookMigration
import migrations.BookmarkMigration
import migrations.DrawingMigration
import migrations.NoteMigration
import migrations.ProgressMigration
import migrations.QuizMigration
import migrations.SettingMigration
import noteentities.DrawingEntity
import noteentities.NoteBookEntity
import noteentities.NoteEntity

@Database(
	entities = [
		BookEntity::class, BookmarkEntity::class, ProgressEntity::class, QuizEntity::class, SettingEntity::class,
		VocabularyEntity::class, NoteBookEntity::class, NoteEntity::class, DrawingEntity::class
	],
	version = 1
)
abstract class SpindleDatabase : RoomDatabase() {

	abstract fun bookDao(): BookDao
	abstract fun noteBookDao(): NoteBookDao
	abstract fun bookmarkDao(): BookmarkDao
	abstract fun progressDao(): ProgressDao
	abstract fun quizDao(): QuizDao
	abstract fun settingDao(): SettingDao
	abstract fun vocabularyDao(): VocabularyDao
	abstract fun noteDao(): NoteDao
	abstract fun drawingDao(): DrawingDao

	companion object {
		/**
		 * This is the database file name on disk. Changing it opens a different, empty file, which
		 * makes Room create it again and rerun every migration in onCreate.
		 */
		private const val SPINDLE_DATABASE_V2 = "spindle-v2"

		fun getBuilder(context: Context): RoomDatabase.Builder<SpindleDatabase> {
			// The application context is passed so the built database keeps no reference to a
			// shorter-lived context such as an Activity.
			return Room.databaseBuilder(
				context.applicationContext,
				SpindleDatabase::class.java,
				SPINDLE_DATABASE_V2
			).addCallback(
				/***
				 * 데이터베이스가 생성될 때 호출되는 Callback에서 Migration들을 처리한다.
				 */
				object : RoomDatabase.Callback() {
					// Room calls this only when the database file is first created, not on later
					// opens, so these copies run once per install. They run one after another in
					// this order on the same database handle. They receive the context given to
					// getBuilder, not its application context.
					override fun onCreate(database: SupportSQLiteDatabase) {
						BookMigration.migrate(context, database)
						BookmarkMigration.migrate(context, database)
						ProgressMigration.migrate(context, database)
						QuizMigration.migrate(context, database)
						SettingMigration.migrate(context, database)
						NoteMigration.migrate(context, database)
						DrawingMigration.migrate(context, database)
					}
				}
			)
		}

		/**
		 * Each call builds a new instance, and nothing in this class caches it.
		 */
		fun getDatabase(context: Context): SpindleDatabase {
			return getBuilder(context).e().build()
		}
	}
}
