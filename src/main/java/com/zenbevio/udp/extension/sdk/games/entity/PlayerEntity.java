package com.zenbevio.udp.extension.sdk.games.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>HMS Player entity class.</p>
 * <p>Implements the Parcelable interface.</p><br><br>
 */
public class PlayerEntity implements Parcelable {
    /**
     * <p>This is the CREATOR to read data from Parcel.</p><br><br>
     */
    public static final Parcelable.Creator<PlayerEntity> CREATOR = new Parcelable.Creator<PlayerEntity>() {
        // Parcel round trips depend on the constructor reading fields in exactly the order that
        // writeToParcel writes them.
        @Override
        public PlayerEntity createFromParcel(Parcel parcel) {
            return new PlayerEntity(parcel);
        }

        @Override
        public PlayerEntity[] newArray(int size) {
            return new PlayerEntity[size];
        }
    };

    private String displayName;

    private Uri hiResImageUri;

    private Uri iconImageUri;

    private int level;

    private String playerId;

    private String playerSign;

    private String signTimestamp;

    /**
     * <p>Default constructor.</p><br><br>
     */
    public PlayerEntity() { }

    /**
     * <p>Constructor.</p>
     * <p>Create PlayerEntity from Parcel.</p><br><br>
     */
    protected PlayerEntity(Parcel parcel) {
        // The read order must match writeToParcel: displayName, hiResImageUri, iconImageUri,
        // playerId, signTimestamp, playerSign, level. This is not the field declaration order,
        // where playerSign comes before signTimestamp. Swapping the two reads would silently
        // exchange those strings.
        this.displayName = parcel.readString();
        // The Uri class loader is needed to unmarshal the Uri. A null Uri written by
        // writeParcelable reads back as null.
        this.hiResImageUri = parcel.readParcelable(Uri.class.getClassLoader());
        this.iconImageUri = parcel.readParcelable(Uri.class.getClassLoader());
        this.playerId = parcel.readString();
        this.signTimestamp = parcel.readString();
        this.playerSign = parcel.readString();
        this.level = parcel.readInt();
    }

    /**
     * <p>Constructor.</p>
     * <p>Creates PlayerEntity with a player entity builder.</p><br><br>
     */
    public PlayerEntity(PlayerEntity.Builder builder) {
        // The Uri references are shared with the builder, not copied. Fields never set on the
        // builder stay null, and level stays 0.
        this.displayName = builder.displayName;
        this.hiResImageUri = builder.hiResImageUri;
        this.iconImageUri = builder.iconImageUri;
        this.playerId = builder.playerId;
        this.signTimestamp = builder.signTimestamp;
        this.playerSign = builder.playerSign;
        this.level = builder.level;
    }

    /**
     * Zero because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * <p>Obtains the nickname of a game player.</p><br><br>
     *
     * @return Nickname of the game player.
     */
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * <p>Obtains the URI of the high-resolution icon of the game player.</p><br><br>
     *
     * @return URI of the high-resolution icon.
     */
    public Uri getHiResImageUri() {
        return this.hiResImageUri;
    }

    /**
     * <p>Obtains the URI of the low-resolution icon of the game player.</p><br><br>
     *
     * @return URI of the low-resolution icon.
     */
    public Uri getIconImageUri() {
        return this.iconImageUri;
    }

    /**
     * <p>Obtains the gaming level of the game player.</p><br><br>
     *
     * @return Gaming level of the game player.
     */
    public int getLevel() {
        return this.level;
    }

    /**
     * <p>Obtains the game player ID.</p><br><br>
     *
     * @return Game player ID.
     */
    public String getPlayerId() {
        return this.playerId;
    }

    /**
     * <p>Obtains the signature of the game player.</p><br><br>
     *
     * @return Signature of the game player.
     */
    public String getPlayerSign() {
        return this.playerSign;
    }

    /**
     * <p>Obtains the timestamp of the signature of the game player.</p><br><br>
     *
     * @return Timestamp of the signature of the game player.
     */
    public String getSignTimestamp() {
        return this.signTimestamp;
    }

    /**
     * <p>Writes data to the Parcelable.</p><br><br>
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must stay in step with the Parcel constructor. Adding a field means
        // appending it in the same position on both sides.
        parcel.writeString(this.displayName);
        parcel.writeParcelable(this.hiResImageUri, flags);
        parcel.writeParcelable(this.iconImageUri, flags);
        parcel.writeString(this.playerId);
        parcel.writeString(this.signTimestamp);
        parcel.writeString(this.playerSign);
        parcel.writeInt(this.level);
    }

    /**
     * <p>Player entity builder.</p><br><br>
     */
    public static class Builder {
        /**
         * Package-private so the PlayerEntity constructor can read the fields directly. Unset
         * fields keep their Java defaults.
         */
        String displayName;

        Uri hiResImageUri;

        Uri iconImageUri;

        int level;

        String playerId;

        String playerSign;

        String signTimestamp;

        public PlayerEntity build() {
            return new PlayerEntity(this);
        }

        public PlayerEntity.Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public PlayerEntity.Builder setHiResImageUri(Uri hiResImageUri) {
            this.hiResImageUri = hiResImageUri;
            return this;
        }

        public PlayerEntity.Builder setIconImageUri(Uri iconImageUri) {
            this.iconImageUri = iconImageUri;
            return this;
        }

        public PlayerEntity.Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public PlayerEntity.Builder setPlayerId(String playerId) {
            this.playerId = playerId;
            return this;
        }

        public PlayerEntity.Builder setPlayerSign(String playerSign) {
            this.playerSign = playerSign;
            return this;
        }

        public PlayerEntity.Builder setSignTimestamp(String signTimestamp) {
            this.signTimestamp = signTimestamp;
            return this;
        }
    }
}
