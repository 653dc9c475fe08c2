/*
 * Groups four nested callback types. Each has an onSuccess carrying that call's own payload and
 * the same onFailure, so one class can implement several of them, as the game's proxy does.
 */
package com.zenbevio.udp.huawei.extension.games.player;

import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.zenbevio.udp.extension.sdk.Result;

/**
 * The answers of HuaweiPlayers' calls, one type a call.
 */
public interface PlayersCallback {
    interface OnCachePlayerId {
        void onSuccess(String playerId);

        void onFailure(Exception e, Result result);
    }

    interface OnPlayerExtraInfo {
        void onSuccess(PlayerExtraInfo playerExtraInfo);

        void onFailure(Exception e, Result result);
    }

    interface OnSavePlayerInfo {
        void onSuccess();

        void onFailure(Exception e, Result result);
    }

    interface OnSubmitPlayerEvent {
        void onSuccess(String playerData);

        void onFailure(Exception e, Result result);
    }
}
