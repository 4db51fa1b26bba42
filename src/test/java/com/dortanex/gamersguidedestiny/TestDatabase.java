/*
 * Creates or opens gamerguide.sqlite in the files dir, runs createSql, then runs insertSql once
 * per row with that row's values bound to its ? marks. It closes the database afterwards.
 */
package com.dortanex.gamersguidedestiny;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

/** Writes the app's database file in the files dir, as MainActivity's first-start copy would. */
class TestDatabase
{
	static void write(String createSql, String insertSql, Object[]... rows)
	{
		String path = RuntimeEnvironment.getApplication().getFilesDir().getPath() + "/gamerguide.sqlite";
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
		db.execSQL(createSql);
		for (Object[] row : rows)
			db.execSQL(insertSql, row);
		db.close();
	}
}
