/*
 * Opens the app's SQLite database file at schema version 1. The first time the file is opened, it
 * creates the games table from the CREATE statement in GamesContract.
 */
package com.alrorio.robotninjatransition;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DBNAME = "application.db";
    private static final int DBVERSION = 1;

    DatabaseHelper( Context context ) {
        super( context, DBNAME, null, DBVERSION );
    }

    @Override
    public void onCreate( SQLiteDatabase db ) {
        db.execSQL( GamesContract.Games.CREATE_SQLITE_TABLE );
    }

    @Override
    public void onUpgrade( SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion ) {
        // Moving to a higher version number only logs the change, so the existing table is kept as
        // it is.
        Log.d( "DatabaseHelper",
                String.format( "Database requires upgrade from %d to %d", oldVersion, newVersion ) );
    }
}
