/*
 * Offers game-level operations keyed by game name on top of the ContentResolver, so callers never
 * build URIs or ContentValues themselves. Callers share one instance through instance(), and
 * setContext must run before anything else, because every call resolves through the stored
 * context. Each write first runs GameExists: InsertGame refuses a name that already has a row, and
 * the update methods refuse a name that has none. Every write goes to the whole-table URI with a
 * gameName = ? selection, so rows sharing a name are changed together.
 */
package com.alrorio.robotninjatransition;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Singleton class that will act as the data provider for the RobotNinjaTransition
 * and use the ContentProvider API to handle retrieving and storing data.
 */
public class RobotNinjaTransitionProvider {
    /**
     * Shared by every caller of the singleton, so the most recent setContext value is used by all
     * methods.
     */
    private Context context;

    private static RobotNinjaTransitionProvider instance;

    /**
     * Insert a new game and set it's parameters to default.
     * Function will return false if game record already exists
     * @param gameName Name of the game
     * @return true if successful
     */
    public boolean InsertGame(String gameName) {
        // The table declares no uniqueness on gameName, so this lookup is the only thing
        // preventing a second row with the same name.
        if (GameExists(gameName)) {
            Log.i("TEST", "Already exists");
            return false;
        }

        // All six columns are NOT NULL, so each one gets a string default here.
        ContentValues values = new ContentValues();
        values.put(GamesContract.Games.GAME_NAME, gameName);

        // level not finished by default
        values.put(GamesContract.Games.GAME_FINISHED, "false");
        // no coins earned
        values.put(GamesContract.Games.EARNED_COINS, "0");
        // no medals earned
        values.put(GamesContract.Games.EARNED_MEDALS, "0");
        // no chest earned
        values.put(GamesContract.Games.EARNED_CHEST, "none");

        values.put(GamesContract.Games.RECEIVED_REWARD, "false");

        Uri gameUri = context.getContentResolver().insert(
                GamesContract.CONTENT_URI,
                values
        );

        Log.i("TEST", "URI? " + gameUri);

        // parseId reads the numeric last segment of the row URI that insert returns; for example,
        // a URI ending in /3 gives 3, which passes this check.
        if (ContentUris.parseId(gameUri) >= 0) {
            Log.i("TEST", "INSERTo");
            return true;
        }

        Log.i("TEST", "NO INSERTo");
        return false;
    }

    /**
     * Mark level 6 of a Robot Ninja transition as finished
     * @param gameName Name of level 6 in the game
     * @return true if a row was updated
     */
    public boolean Level6Finished(String gameName) {
        if (!GameExists(gameName)) {
            Log.i("TEST", "Doesnt exist");
            return false;
        }

        ContentValues values = new ContentValues();

        // level finished message
        values.put(GamesContract.Games.GAME_FINISHED, "true");

        // Goes through the whole-table URI, so the name selection alone picks the rows. The method
        // returns true when at least one row changed.
        int affected = context.getContentResolver().update(GamesContract.CONTENT_URI, values, GamesContract.Games.GAME_NAME + " = ?", new String[] { gameName });
        Log.i("TEST", "UPDATING");
        if (affected > 0) {
            Log.i("TEST", "UPDATED");
            return true;
        }

        return false;
    }

    /**
     * Confirm the reward has been received for a level in Robot Ninja transition
     * @param gameName Name of the level in game
     */
    public void ReceiveReward(String gameName) {
        if (!GameExists(gameName)) {
            Log.i("TEST", "Doesnt exist");
            return;
        }

        ContentValues values = new ContentValues();

        // reward received
        values.put(GamesContract.Games.RECEIVED_REWARD, "true");

        // The affected count is ignored, so the caller learns nothing about whether the flag was
        // written.
        context.getContentResolver().update(GamesContract.CONTENT_URI, values, GamesContract.Games.GAME_NAME + " = ?", new String[] { gameName });
        Log.i("TEST", "UPDATED");

    }

    /**
     * Set parameters for the level in Robot Ninja transition
     * @param gameName Name of the Level in game
     * @param coinsEarned Number of coins player earned in this level
     * @param medalEarned Number of medals player earned in this level
     * @param chestEarned Chest player earned in this level
     * @return true if a row was updated
     */
    public boolean SaveFinishedGame(String gameName, String coinsEarned, String medalEarned, String chestEarned) {
        if (!GameExists(gameName)) {
            Log.i("TEST", "Doesnt exist");
            return false;
        }

        ContentValues values = new ContentValues();

        // level finished message
        values.put(GamesContract.Games.GAME_FINISHED, "true");

        // coins earned
        values.put(GamesContract.Games.EARNED_COINS, coinsEarned);

        // medals earned
        values.put(GamesContract.Games.EARNED_MEDALS, medalEarned);

        // chests earned
        values.put(GamesContract.Games.EARNED_CHEST, chestEarned);

        // Sets the finished flag and the three earnings, but leaves receivedReward as it was. The
        // strings are stored exactly as passed.
        int affected = context.getContentResolver().update(GamesContract.CONTENT_URI, values, GamesContract.Games.GAME_NAME + " = ?", new String[] { gameName });
        Log.i("TEST", "UPDATING");
        if (affected > 0) {
            Log.i("TEST", "UPDATED");
            return true;
        }

        return false;
    }

    /**
     * Return a String containing relevant data from the gameName Level in Robot Ninja Transition
     * @param gameName Name of the game to return
     * @return the finished state of the game, or "no data" if it doesn't exist
     */
    public String GetGame(String gameName) {
        // Five columns are fetched and four are logged, but only the finished flag is returned, as
        // its stored text such as "true" or "false".
        Uri uri = GamesContract.CONTENT_URI;
        // Create cursor by querying by game name
        //     - CONTENTURI - this is for looking for a field IN the DB
        //     - PROJECTION - these are what we are grabbing from the DB
        //     - SELECTION - this is the WHERE clause in the DB - BE CAREFUL OF INJECTION
        //     - SELECTION_ARGS - these are what fills in the WHERE clause
        //     - SORT_ORDER - null?
        Cursor myCursor = context.getContentResolver().query(uri,
                new String[] { GamesContract.Games.GAME_FINISHED, GamesContract.Games.EARNED_COINS, GamesContract.Games.EARNED_MEDALS, GamesContract.Games.EARNED_CHEST, GamesContract.Games.RECEIVED_REWARD },
                GamesContract.Games.GAME_NAME + "= ?",
                new String[] { gameName }, null);

        Log.i("TEST", "Count " + myCursor.getCount());

        // see if the count is > 0
        if (myCursor.moveToFirst()) {
            // Only the first matching row is read; any other rows with the same name are ignored.
            String isFinishedGame = myCursor.getString(myCursor.getColumnIndex(GamesContract.Games.GAME_FINISHED));
            Log.i("TEST", isFinishedGame);
            String coinsEarned = myCursor.getString(myCursor.getColumnIndex(GamesContract.Games.EARNED_COINS));
            Log.i("TEST", coinsEarned);
            String medalEarned = myCursor.getString(myCursor.getColumnIndex(GamesContract.Games.EARNED_MEDALS));
            Log.i("TEST", medalEarned);
            String chestEarned = myCursor.getString(myCursor.getColumnIndex(GamesContract.Games.EARNED_CHEST));
            Log.i("TEST", chestEarned);
            // The cursor is closed on both branches before returning.
            myCursor.close();
            return isFinishedGame;
        } else {
            Log.i("TEST", "Doesnt exist");
            myCursor.close();
            // Callers receive this text when no row has the given name.
            return "no data";
        }
    }

    /**
     * Returns true if game already exists in the ContentProvider table
     * @param gameName Name of the games
     * @return true/false
     */
    private boolean GameExists(String gameName) {
        Uri uri = GamesContract.CONTENT_URI;
        // Create cursor by querying by game name
        //     - CONTENTURI - this is for looking for a field IN the DB
        //     - PROJECTION - these are what we are grabbing from the DB
        //     - SELECTION - this is the WHERE clause in the DB - BE CAREFUL OF INJECTION
        //     - SELECTION_ARGS - these are what fills in the WHERE clause
        //     - SORT_ORDER - null?
        Cursor myCursor = context.getContentResolver().query(uri,
                new String[] { GamesContract.Games.GAME_FINISHED},
                GamesContract.Games.GAME_NAME + "= ?",
                new String[] { gameName }, null);

        // Only the row count matters here; the single projected column keeps the query small.
        int count = myCursor.getCount();
        myCursor.close();

        // see if the count is > 0
        if (count > 0) {
            return true;
        }

        return false;
    }

    public static RobotNinjaTransitionProvider instance() {
        // The instance is created on the first call and reused after that.
        if (instance == null) {
            instance = new RobotNinjaTransitionProvider();
        }
        return instance;
    }

    /**
     * Must run before any other method, since each of them calls context.getContentResolver().
     */
    public void setContext(Context context) { this.context = context; }

}
