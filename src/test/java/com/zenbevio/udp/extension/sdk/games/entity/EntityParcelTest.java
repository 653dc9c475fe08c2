/*
 * Writes entities into a Parcel and reads them back through their CREATOR, checking that every
 * builder field survives the trip. It also checks that the snapshot builder keeps its cover image
 * when given empty bitmap bytes.
 */
package com.zenbevio.udp.extension.sdk.games.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityParcelTest {
    /**
     * Rewinds to position 0 between writing and reading, and the finally clause recycles the
     * parcel even if reading throws.
     */
    private static <T extends Parcelable> T roundTrip(T entity, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            entity.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void playerEntityKeepsEveryFieldThroughAParcel() {
        // Every field gets a distinct value, so two fields written in swapped order would fail an
        // assertion.
        PlayerEntity player = roundTrip(new PlayerEntity.Builder()
                .setDisplayName("Ada")
                .setHiResImageUri(Uri.parse("content://avatars/hi"))
                .setIconImageUri(Uri.parse("content://avatars/icon"))
                .setLevel(4)
                .setPlayerId("p-1")
                .setPlayerSign("sign")
                .setSignTimestamp("1700000000")
                .build(), PlayerEntity.CREATOR);

        assertEquals("Ada", player.getDisplayName());
        assertEquals(Uri.parse("content://avatars/hi"), player.getHiResImageUri());
        assertEquals(Uri.parse("content://avatars/icon"), player.getIconImageUri());
        assertEquals(4, player.getLevel());
        assertEquals("p-1", player.getPlayerId());
        assertEquals("sign", player.getPlayerSign());
        assertEquals("1700000000", player.getSignTimestamp());
    }

    @Test
    public void snapshotChangeKeepsEveryFieldThroughAParcel() {
        // A small 3 by 2 cover is enough to check that pixels survive the parcel.
        Bitmap cover = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        SnapshotChangeEntity change = roundTrip(new SnapshotChangeEntity.Builder()
                .setCoverImage(cover)
                .setCurrentProgress(70)
                .setDescription("cave")
                .setImageMimeType("image/png")
                .setPlayedTimeMillis(5000)
                .build(), SnapshotChangeEntity.CREATOR);

        // The parcel yields a new Bitmap object, so sameAs compares size, config and pixels.
        assertTrue(cover.sameAs(change.getCoverImage()));
        assertEquals(70, change.getCurrentProgress());
        assertEquals("cave", change.getDescription());
        assertEquals("image/png", change.getImageMimeType());
        assertEquals(5000, change.getPlayedTimeMillis());
    }

    @Test
    public void emptyCoverBytesKeepTheEarlierImage() {
        Bitmap cover = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        SnapshotChangeEntity change = new SnapshotChangeEntity.Builder()
                .setCoverImage(cover)
                .setBitmap(new byte[0])
                .setBitmap(null)
                .build();

        // assertSame requires the very object given to setCoverImage, not an equal copy.
        assertSame(cover, change.getCoverImage());
    }
}
