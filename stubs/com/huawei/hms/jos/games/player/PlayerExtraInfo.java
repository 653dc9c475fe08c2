// Stand-in for the HMS games kit's extra player info, which no registry serves.
package com.huawei.hms.jos.games.player;

public class PlayerExtraInfo {
    private final String playerId;

    public PlayerExtraInfo(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }
}
