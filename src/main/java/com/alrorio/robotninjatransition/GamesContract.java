/*
 * Holds the names shared by the provider, the database and their callers: the authority and
 * content URIs, the MIME types returned by getType, the games table layout with its CREATE
 * statement, and a helper that builds one-row URIs. GamesProvider registers the PATH_GAME patterns
 * under AUTHORITY, so every URI built here routes to it.
 */
package com.alrorio.robotninjatransition;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class GamesContract {

    public static final String AUTHORITY = "com.alrorio.robotninjatransition_auth";
    public static final Uri BASE_CONTENT_URI = Uri.parse( "content://" + AUTHORITY  );

    // Will be used in the ContentResolver
    public static final String PATH_GAME = "transition";

    /**
     * URI = content://authority/path
     */
    public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath( PATH_GAME ).build();

    /**
     * getType returns these outer types, not the ones inside Games, which are built from BASE_TYPE
     * instead.
     */
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + AUTHORITY + "." + PATH_GAME;
    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + AUTHORITY + "." + PATH_GAME;

    public static final class Games implements BaseColumns {

        // This is the table name for the SQLite table and the path for the content URIs.
        public static final String TABLE_NAME = "games";
        public static final String DIR_BASEPATH = TABLE_NAME;
        /**
         * The provider does not match these table-based paths; its URIs use PATH_GAME, so rows are
         * reached through CONTENT_URI, or CONTENT_URI followed by an id.
         */
        public static final String ITEM_BASEPATH = DIR_BASEPATH + "/*";
        static final String BASE_TYPE = "/vnd.com.alrorio.transition.models.";

        // The MIME types for the content provider calls that result in the use of DIR/ITEM
        // resources.
        public static final String CONTENT_DIR_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + BASE_TYPE + DIR_BASEPATH;
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + BASE_TYPE + DIR_BASEPATH;
        /**
         * Games._ID is declared as "id" and hides BaseColumns._ID. The table key, this default
         * sort and the provider's id filters therefore all use "id", and as a compile-time
         * constant its value is already set at this point.
         */
        public static final String SORT_ORDER_DEFAULT = Games._ID + " ASC";

        // Column names for building the table
        public static final String _ID = "id";
        /**
         * Every non-id column, counts and flags included, is NOT NULL TEXT. An insert must
         * therefore supply all six values, and counts come back as strings such as "0".
         */
        public static final String GAME_NAME = "gameName";
        public static final String GAME_FINISHED = "gameIsFinished";
        public static final String EARNED_COINS = "earnedCoins";
        public static final String EARNED_MEDALS = "earnedMedals";
        public static final String EARNED_CHEST = "earnedChest";
        public static final String RECEIVED_REWARD = "receivedReward";

        // Columns to be used in projections
        public static final String[] PROJECTION_ALL = {
                _ID,
                GAME_NAME,
                GAME_FINISHED,
                EARNED_COINS,
                EARNED_MEDALS,
                EARNED_CHEST,
                RECEIVED_REWARD
        };

        // SQL strings
        public static final String CREATE_SQLITE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        _ID + " INTEGER PRIMARY KEY, " +
                        GAME_NAME + " TEXT NOT NULL, " +
                        GAME_FINISHED + " TEXT NOT NULL, " +
                        EARNED_COINS + " TEXT NOT NULL, " +
                        EARNED_MEDALS + " TEXT NOT NULL, " +
                        EARNED_CHEST + " TEXT NOT NULL, " +
                        RECEIVED_REWARD + " TEXT NOT NULL " +
                        ");";

        /**
         * Builds a URI that points to a specific game row.
         * @param id the unique ID for the row
         * @return  URI pointer to the row
         */
        public static Uri uriBuilder(long id) {
            // Appends the id to CONTENT_URI, so 5 gives the transition path followed by /5. That
            // URI matches the provider's ONE_GAME pattern, and insert returns it for a new row.
            return ContentUris.withAppendedId( CONTENT_URI, id );
        }
    }

}
