package com.zenbevio.udp.extension.sdk.games.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>Entity class recording the change on the content of an HMS Player archive.</p>
 * <p>Implements the Parcelable interface.</p><br><br>
 */
public class SnapshotChangeEntity implements Parcelable {
    /**
     * <p>This is the CREATOR to read data from Parcel.</p><br><br>
     */
    public static final Parcelable.Creator<SnapshotChangeEntity> CREATOR = new Parcelable.Creator<SnapshotChangeEntity>() {
        // Instances come only from a parcel or a builder, since no public no-argument constructor
        // exists.
        @Override
        public SnapshotChangeEntity createFromParcel(Parcel parcel) {
            return new SnapshotChangeEntity(parcel);
        }

        @Override
        public SnapshotChangeEntity[] newArray(int size) {
            return new SnapshotChangeEntity[size];
        }
    };

    private Bitmap coverImage;

    private long currentProgress;

    private String description;

    private String imageMimeType;

    private long playedTimeMillis;

    /**
     * <p>Constructor.</p>
     * <p>Creates SnapshotChangeEntity from Parcel.</p><br><br>
     */
    protected SnapshotChangeEntity(Parcel parcel) {
        // The read order must match writeToParcel: description, playedTimeMillis, currentProgress,
        // coverImage, imageMimeType. This differs from the field declaration order. Both long
        // fields sit next to each other, so swapping them would not fail; it would quietly
        // exchange progress and played time.
        this.description = parcel.readString();
        this.playedTimeMillis = parcel.readLong();
        this.currentProgress = parcel.readLong();
        // The whole bitmap travels inside the parcel, so a large cover image makes the parcel
        // correspondingly large.
        this.coverImage = parcel.readParcelable(Bitmap.class.getClassLoader());
        this.imageMimeType = parcel.readString();
    }

    /**
     * <p>Constructor.</p>
     * <p>Creates SnapshotChangeEntity with a snapshot change entity builder.</p><br><br>
     */
    public SnapshotChangeEntity(SnapshotChangeEntity.Builder builder) {
        this.description = builder.description;
        this.playedTimeMillis = builder.playedTimeMillis;
        this.currentProgress = builder.currentProgress;
        this.coverImage = builder.coverImage;
        this.imageMimeType = builder.imageMimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * <p>Obtains the cover image of an HMS Game player archive.</p><br><br>
     *
     * @return Cover image of the HMS Game player archive.
     */
    public Bitmap getCoverImage() {
        return this.coverImage;
    }

    /**
     * <p>Obtains the current progress of an HMS Game player archive.</p><br><br>
     *
     * @return Current progress of the HMS Game player archive.
     */
    public long getCurrentProgress() {
        return this.currentProgress;
    }

    /**
     * <p>Obtains the description of an HMS Game player archive.</p><br><br>
     *
     * @return Description of the HMS Game player archive.
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * <p>Obtains the MIME type of the cover image of an HMS Game player archive.</p><br><br>
     *
     * @return MIME type of the cover image of the HMS Game player archive.
     */
    public String getImageMimeType() {
        return this.imageMimeType;
    }

    /**
     * <p>Obtains the played time of an HMS Game player archive.</p><br><br>
     *
     * @return Played time of the HMS Game player archive, in milliseconds.
     */
    public long getPlayedTimeMillis() {
        return this.playedTimeMillis;
    }

    /**
     * <p>Write data to the Parcelable.</p><br><br>
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must stay in step with the Parcel constructor. Any new field goes in the
        // same position on both sides.
        parcel.writeString(this.description);
        parcel.writeLong(this.playedTimeMillis);
        parcel.writeLong(this.currentProgress);
        parcel.writeParcelable(this.coverImage, flags);
        parcel.writeString(this.imageMimeType);
    }

    /**
     * <p>Snapshot change entity builder.</p><br><br>
     */
    public static class Builder {
        Bitmap coverImage;

        /**
         * Unset long fields default to 0, and unset references default to null.
         */
        long currentProgress;

        String description;

        String imageMimeType;

        long playedTimeMillis;

        public SnapshotChangeEntity build() {
            return new SnapshotChangeEntity(this);
        }

        /**
         * A null or empty array leaves any earlier cover image unchanged instead of clearing it.
         * Bytes that BitmapFactory cannot decode yield null, which does overwrite an earlier
         * image.
         */
        public SnapshotChangeEntity.Builder setBitmap(byte[] byCoverImageArray) {
            if ((null != byCoverImageArray) && (byCoverImageArray.length != 0)) {
                this.coverImage = BitmapFactory.decodeByteArray(byCoverImageArray, 0, byCoverImageArray.length);
            }

            return this;
        }

        /**
         * This setter and setBitmap both write coverImage, so whichever is called last wins.
         */
        public SnapshotChangeEntity.Builder setCoverImage(Bitmap coverImage) {
            this.coverImage = coverImage;
            return this;
        }

        public SnapshotChangeEntity.Builder setCurrentProgress(long currentProgress) {
            this.currentProgress = currentProgress;
            return this;
        }

        public SnapshotChangeEntity.Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public SnapshotChangeEntity.Builder setImageMimeType(String imageMimeType) {
            this.imageMimeType = imageMimeType;
            return this;
        }

        public SnapshotChangeEntity.Builder setPlayedTimeMillis(long playedTimeMillis) {
            this.playedTimeMillis = playedTimeMillis;
            return this;
        }
    }
}
