/*
 * Serves the games table through the ContentResolver API. A static UriMatcher sorts each incoming
 * URI into either the whole-table case or the one-row case. Each CRUD method then opens the
 * database through the DatabaseHelper created in onCreate. Queries register their cursor on the
 * caller's URI, and insert, update and delete call notifyChange on that URI once rows change, so
 * matching cursors are told to reload. Any URI outside the two patterns throws
 * IllegalArgumentException, except in getType, which returns null.
 */
package com.alrorio.robotninjatransition;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GamesProvider extends ContentProvider {

    /**
     * These are the match codes that sUriMatcher returns; every CRUD switch branches on them.
     */
    private static final int ALL_GAMES = 1;
    private static final int ONE_GAME = 2;

    /**
     * Set in onCreate and shared by every call. The database itself is only opened when
     * getReadableDatabase or getWritableDatabase is called.
     */
    private DatabaseHelper databaseHelper;

    /**
     * Built once when the class loads, so the two patterns are fixed for every instance.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();

    // buildUriMatcher adds paths and specifies
    // a code for those paths to the UriMatcher.
    /****************************
     * URI PATTERNS
     ***************************/
    /**
     * This one is for the whole table
     * URI: content://authority/transition
     */
    /**
     * This one is for a one record
     * URI: content://authority/transition/#
     *
     * The pound symbol is a wildcard that will match any number.
     */
    public static UriMatcher buildUriMatcher() {
        // With NO_MATCH as the default, any URI not added below returns that code, which each
        // switch sends to its default branch.
        final UriMatcher matcher = new UriMatcher( UriMatcher.NO_MATCH );
        matcher.addURI( GamesContract.AUTHORITY,
                GamesContract.PATH_GAME, ALL_GAMES );
        // The # wildcard matches only a numeric segment, so a path like transition/abc gives
        // NO_MATCH rather than ONE_GAME.
        matcher.addURI( GamesContract.AUTHORITY,
                GamesContract.PATH_GAME + "/#", ONE_GAME );
        return matcher;
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper. No database file is opened or created until a CRUD method asks
        // for one, and that is when DatabaseHelper.onCreate makes the table.
        databaseHelper = new DatabaseHelper( getContext() );
        return true;
    }

    /**
     * Queries the database based on the given URI and additional query information
     * Once the SQL has been carried out, the cursor is returned; otherwise, an
     * IllegalArgumentException is thrown (for an invalid URI).
     *
     * @param  uri            the URI for selecting a list of games or one specific game
     * @param  projection     the columns to include in the result set
     * @param  selection      see SQL documentation
     * @param  selectionArgs  see SQL documentation
     * @param  sortOrder      the order for sorting the result
     * @return                a cursor pointing to the result set
     */
    @Override
    public Cursor query( Uri uri, String[] projection,
                         String selection, String[] selectionArgs, String sortOrder ) {

        final int match = sUriMatcher.match( uri );
        // A readable handle is enough, because query never writes.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // Map each of the columns into itself; this makes nice names for the final cursor
        Map<String, String> columnMap = new HashMap<>();
        // A null projection falls back to PROJECTION_ALL, so the identity map always holds every
        // column being selected.
        for( String column : projection != null ? projection : GamesContract.Games.PROJECTION_ALL ) {
            columnMap.put( column, column );
        }

        // Create a query builder and assign it tables and projection maps
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setStrict( true );
        // With a null projection, the builder selects the map's values, which here are the seven
        // PROJECTION_ALL columns.
        queryBuilder.setProjectionMap( columnMap );

        switch ( match ) {
            case ALL_GAMES: {
                // Set the table; don't need to use appendWhere because this query is for all
                // the games.
                queryBuilder.setTables( GamesContract.Games.TABLE_NAME );
                // Provide a default sort order if one is not requested
                if( TextUtils.isEmpty( sortOrder ) ) {
                    sortOrder = GamesContract.Games.SORT_ORDER_DEFAULT;
                }
                break;
            }

            // For a URI ending in /7, this appends id = "7" to the WHERE clause, and the builder
            // ANDs it with any caller selection. No default sort is filled in for this case.
            case ONE_GAME: {
                // Use lastPathSegment here to get the row id of the game we are interested
                // in and add it to the WHERE clause.
                final String selected_id = String.format( "%s = \"%s\"",
                        GamesContract.Games._ID,
                        uri.getLastPathSegment() );
                queryBuilder.setTables( GamesContract.Games.TABLE_NAME );
                queryBuilder.appendWhere( selected_id );
                break;
            }


            default:
                throw new IllegalArgumentException( "Unsupported URI: " + uri );
        }

        // Will use a cursor variable instead of returning immediately because:
        //   1. Use can add a notification listener to the cursor.
        //      This will automatically update the cursor if the URI changes, which will
        //      refresh the ListView and other UI and make it so the data doesn't get stale.
        //   2. Use the cursor's setNotificationUri() method to add a listener.

        Cursor myCursor = queryBuilder.query( db, projection, selection,
                selectionArgs, null, null, sortOrder);

        // Add a notification listener to the cursor. Now, whenever we change the content
        // via the CRUD methods, the ContentResolver will automatically check to see if the URI
        // for that content matches the cursors we want to have updated.
        myCursor.setNotificationUri( getContext().getContentResolver(), uri );
        return myCursor;
    }

    /**
     * Inserts a new game in the database based on the passed URI and inserts the given Values.
     * While this method returns a URI, techniques should be used to parse out the ID of
     * the newly inserted Game and return a URI that includes that.
     *
     * @param  uri            the URI for selecting a list of games or one specific game
     * @param  values         the values to be inserted in the database
     * @return                the URI of the inserted row
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the whole-table URI is accepted; inserting at a row URI reaches the default branch
        // and throws.
        int match = sUriMatcher.match( uri );
        SQLiteDatabase db; // To access the database
        long id; // The row id of the record that was inserted
        Uri resultUri;
        // Inserting a game only works with the DIR
        // (all games)
        switch ( match ) {
            case ALL_GAMES: {
                db = databaseHelper.getWritableDatabase();
                // db.insert returns -1 when the row cannot be written, and real row ids start at
                // 1, so any id of 0 or less is treated as a failure.
                id = db.insert( GamesContract.Games.TABLE_NAME,null, values );
                if( id <= 0 ) {
                    throw new SQLException(
                            String.format(
                                    Locale.US, "Error inserting for URI %s - id = %d", uri, id ) );
                }
                // parse uri to return it
                resultUri = GamesContract.Games.uriBuilder(id);
                // Notifies on the table URI the caller passed rather than on the new row's URI, so
                // cursors watching the whole table reload.
                getContext().getContentResolver().notifyChange( uri, null );
                break;
            }

            default:
                throw new IllegalArgumentException( "Unsupported URI: " + uri );
        }

        return resultUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs ) {
        // Stays 0 when nothing matches, and that 0 is returned without any notification.
        int numberOfRowsUpdated = 0;
        int match = sUriMatcher.match( uri );
        // Get a reference to the database.
        SQLiteDatabase db;
        // finalSelection starts as the caller's selection. The whole-table case therefore runs it
        // unchanged, and when it is null, every row is updated.
        String updated_id, finalSelection = selection;
        switch ( match ) {
            // For a row URI, the id filter is merged into the selection, and control then falls
            // into ALL_GAMES to run it. For example, /7 with selection gameName = ? becomes
            // gameName = ? AND id = "7".
            case ONE_GAME: {
                updated_id = String.format( "%s = \"%s\"",
                        GamesContract.Games._ID,
                        uri.getLastPathSegment() );
                if ( TextUtils.isEmpty( selection ) ) {
                    finalSelection = updated_id;
                }
                else {
                    finalSelection = selection + " AND " + updated_id;
                }
            }

            /* Falls through */
            case ALL_GAMES: {

                db = databaseHelper.getWritableDatabase();
                // Rows are matched by the caller's selection, and for one row also by its id
                numberOfRowsUpdated = db.update(
                        GamesContract.Games.TABLE_NAME, // The table name
                        values, // The values to use with the update
                        finalSelection, // The WHERE clause to use on the query
                        selectionArgs ); // The WHERE params

                // Listeners are notified only when at least one row actually changed.
                if ( numberOfRowsUpdated > 0 ) {
                    Log.i("TEST", "UPDATED");
                    getContext().getContentResolver().notifyChange( uri, null );
                }
                break;
            }

            default:
                throw new IllegalArgumentException( "Unsupported URI: " + uri );
        }
        return numberOfRowsUpdated;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        int numberOfRowsDeleted = 0;
        SQLiteDatabase db;
        // As in update, a null selection on the table URI leaves no WHERE clause, so every row is
        // deleted.
        String deleted_id, finalSelection = selection;
        int match = sUriMatcher.match( uri );
        switch ( match ) {
            // This uses the same id merging as update. With no selection, a URI ending in /7
            // deletes using id = "7" alone, and either way control falls into ALL_GAMES.
            case ONE_GAME: {
                deleted_id = String.format( "%s = \"%s\"",
                        GamesContract.Games._ID,
                        uri.getLastPathSegment() );
                if ( TextUtils.isEmpty( selection ) ) {
                    finalSelection = deleted_id;
                }
                else {
                    finalSelection = selection + " AND " + deleted_id;
                }
            }

            /* Falls through */
            case ALL_GAMES: {
                // Rows are matched by the caller's selection, and for one row also by its id
                db = databaseHelper.getWritableDatabase();
                numberOfRowsDeleted = db.delete(
                        GamesContract.Games.TABLE_NAME, // The table name
                        finalSelection, // The WHERE clause
                        selectionArgs ); // The WHERE clause arguments
                // Notifies on the caller's URI only when at least one row was removed.
                if ( numberOfRowsDeleted > 0 ) {
                    Log.i("TEST", "DELETED");
                    getContext().getContentResolver().notifyChange( uri, null );
                }
                break;
            }

            default:
                throw new IllegalArgumentException( "Unsupported URI: " + uri );
        }
        return numberOfRowsDeleted;
    }

    @Override
    public String getType( Uri uri ) {
        // Returns the outer GamesContract directory or item type, and returns null for an
        // unmatched URI instead of throwing.
        int match = sUriMatcher.match( uri );
        switch ( match ) {
            case ALL_GAMES:
                return GamesContract.CONTENT_TYPE;
            case ONE_GAME:
                return GamesContract.CONTENT_ITEM_TYPE;
            default:
                return null;
        }
    }

}
