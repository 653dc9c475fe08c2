/*
 * Tests the game-progress store in two ways: through the singleton's named methods, which work on
 * rows keyed by game name, and through the content provider behind GamesContract's URIs. The
 * column helper reads values back through the resolver, so each named-method test also checks what
 * the provider exposes. Flags and counts are stored and compared as strings.
 */
package com.alrorio.robotninjatransition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamesStoreTest {
    private RobotNinjaTransitionProvider store;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // The store is a shared instance, so each test sets its context again before using it.
        store = RobotNinjaTransitionProvider.instance();
        store.setContext(RuntimeEnvironment.getApplication());
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Returns the named column of the first row whose game name matches, or null when no row
     * matches; the cursor closes on return.
     */
    private String column(String gameName, String column) {
        try (Cursor cursor = resolver.query(GamesContract.CONTENT_URI, new String[] { column },
                GamesContract.Games.GAME_NAME + " = ?", new String[] { gameName }, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void insertGameAddsDefaultsOnceOnly() {
        // A second insert of the same name returns false instead of adding a row; the first insert
        // fills in the defaults checked below.
        assertTrue(store.InsertGame("level1"));
        assertFalse(store.InsertGame("level1"));
        assertEquals("false", column("level1", GamesContract.Games.GAME_FINISHED));
        assertEquals("0", column("level1", GamesContract.Games.EARNED_COINS));
        assertEquals("none", column("level1", GamesContract.Games.EARNED_CHEST));
        assertEquals("false", column("level1", GamesContract.Games.RECEIVED_REWARD));
    }

    @Test
    public void level6FinishedMarksOnlyThatGame() {
        store.InsertGame("level6");
        store.InsertGame("level5");
        // Level6Finished flips only the named row. GetGame reports the finished flag, so level5
        // stays false, and an unknown name gives false.
        assertTrue(store.Level6Finished("level6"));
        assertEquals("true", store.GetGame("level6"));
        assertEquals("false", store.GetGame("level5"));
        assertFalse(store.Level6Finished("missing"));
    }

    @Test
    public void saveFinishedGameStoresTheResults() {
        store.InsertGame("level1");
        // Counts and chest pass through unchanged as strings, and saving also marks the game
        // finished, as GetGame then shows.
        assertTrue(store.SaveFinishedGame("level1", "12", "2", "gold"));
        assertEquals("true", store.GetGame("level1"));
        assertEquals("12", column("level1", GamesContract.Games.EARNED_COINS));
        assertEquals("2", column("level1", GamesContract.Games.EARNED_MEDALS));
        assertEquals("gold", column("level1", GamesContract.Games.EARNED_CHEST));
        assertFalse(store.SaveFinishedGame("missing", "1", "1", "none"));
    }

    @Test
    public void receiveRewardSetsTheFlag() {
        store.InsertGame("level2");
        // ReceiveReward returns nothing; for an unknown name it neither fails nor creates a row,
        // which the null read of missing confirms.
        store.ReceiveReward("level2");
        store.ReceiveReward("missing");
        assertEquals("true", column("level2", GamesContract.Games.RECEIVED_REWARD));
        assertNull(column("missing", GamesContract.Games.RECEIVED_REWARD));
    }

    @Test
    public void getGameWithoutRowGivesNoData() {
        // GetGame answers with the literal string no data, not null, when the name has no row.
        assertEquals("no data", store.GetGame("missing"));
    }

    @Test
    public void providerServesTheTableThroughTheResolver() {
        // Writes rows straight through the resolver with every column filled, which tests the
        // provider without the store's methods.
        ContentValues values = new ContentValues();
        values.put(GamesContract.Games.GAME_NAME, "7");
        values.put(GamesContract.Games.GAME_FINISHED, "false");
        values.put(GamesContract.Games.EARNED_COINS, "0");
        values.put(GamesContract.Games.EARNED_MEDALS, "0");
        values.put(GamesContract.Games.EARNED_CHEST, "none");
        values.put(GamesContract.Games.RECEIVED_REWARD, "false");
        Uri row = resolver.insert(GamesContract.CONTENT_URI, values);
        values.put(GamesContract.Games.GAME_NAME, "8");
        Uri row8 = resolver.insert(GamesContract.CONTENT_URI, values);
        // insert returns the item URI of the new row; expecting id 1 means this test relies on the
        // table starting empty.
        assertEquals(GamesContract.Games.uriBuilder(1), row);

        try (Cursor all = resolver.query(GamesContract.CONTENT_URI, GamesContract.Games.PROJECTION_ALL, null, null, null)) {
            assertEquals(2, all.getCount());
        }
        String[] name = { GamesContract.Games.GAME_NAME };
        try (Cursor one = resolver.query(row, name, null, null, null)) {
            assertTrue(one.moveToFirst());
            assertEquals("7", one.getString(0));
            assertEquals(1, one.getCount());
        }

        ContentValues finished = new ContentValues();
        finished.put(GamesContract.Games.GAME_FINISHED, "true");
        // Updating through the item URI touches only row 7, so row 8 keeps false.
        assertEquals(1, resolver.update(row, finished, null, null));
        assertEquals("true", column("7", GamesContract.Games.GAME_FINISHED));
        assertEquals("false", column("8", GamesContract.Games.GAME_FINISHED));
        // Deleting through the directory URI with a selection removes only the finished row, which
        // leaves 8 for the item-URI delete below.
        assertEquals(1, resolver.delete(GamesContract.CONTENT_URI, GamesContract.Games.GAME_FINISHED + " = ?", new String[] { "true" }));
        assertNull(column("7", GamesContract.Games.GAME_NAME));
        assertEquals("8", column("8", GamesContract.Games.GAME_NAME));
        assertEquals(1, resolver.delete(row8, null, null));
        assertNull(column("8", GamesContract.Games.GAME_NAME));

        // getType distinguishes the directory URI from an item URI by MIME type.
        assertEquals(GamesContract.CONTENT_TYPE, resolver.getType(GamesContract.CONTENT_URI));
        assertEquals(GamesContract.CONTENT_ITEM_TYPE, resolver.getType(row));
    }

    @Test
    public void unknownUriIsRefused() {
        // For a path the provider does not match, every data call throws IllegalArgumentException,
        // while getType returns null.
        Uri unknown = Uri.withAppendedPath(GamesContract.BASE_CONTENT_URI, "other");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, GamesContract.Games.PROJECTION_ALL, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(unknown, new ContentValues()));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(unknown, new ContentValues(), null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
        assertNull(resolver.getType(unknown));
    }
}
