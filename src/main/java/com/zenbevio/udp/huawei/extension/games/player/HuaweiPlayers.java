/*
 * Wraps four Huawei Games player calls (reading the cached player ID, fetching extra player info,
 * saving player info and submitting a player event) and hands each asynchronous outcome to a
 * caller-supplied callback. Every method builds a fresh PlayersClient from the activity and the
 * account held by the HuaweiSignInAccount singleton, starts the call, then attaches one success
 * listener and one failure listener. Failures become a Result: an ApiException is logged and
 * yields its status code and message, and any other exception yields code -1. A null callback is
 * accepted, and the outcome is then simply dropped.
 */
package com.zenbevio.udp.huawei.extension.games.player;

import android.app.Activity;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.zenbevio.udp.extension.sdk.Result;
import com.zenbevio.udp.extension.sdk.utils.Logger;
import com.zenbevio.udp.huawei.extension.games.HuaweiSignInAccount;

/**
 * Holds no fields, so each call is independent and one instance can serve any number of requests.
 */
public class HuaweiPlayers {

    public void getCachePlayerId(Activity activity, final PlayersCallback.OnCachePlayerId callback) {
        // The client is built per call, so it always uses whatever account the singleton holds at
        // call time rather than one captured earlier.
        PlayersClient playersClient = Games.getPlayersClient(activity, HuaweiSignInAccount.getInstance().getStoreSignInAccount());
        Task<String> task = playersClient.getCachePlayerId();
        task.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String playerId) {
                if (callback != null) {
                    callback.onSuccess(playerId);
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                // For example, an ApiException with status 7 logs "rtnCode:7" and produces
                // Result(7, its message).
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("players module, getCachePlayerId failed " + msg);
                    result = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    // Non-API failures carry no message and write no log line, so callers can only
                    // tell them apart through the exception passed alongside the Result.
                    result = new Result(-1);
                }
                if (callback != null) {
                    // Both the raw exception and the derived Result are forwarded, which lets
                    // callers inspect either one.
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Same flow as the cached-ID lookup, but for the given playerId, which is passed to the client
     * unchanged.
     */
    public void getPlayerExtraInfo(Activity activity, String playerId, final PlayersCallback.OnPlayerExtraInfo callback) {
        PlayersClient playersClient = Games.getPlayersClient(activity, HuaweiSignInAccount.getInstance().getStoreSignInAccount());
        Task<PlayerExtraInfo> task = playersClient.getPlayerExtraInfo(playerId);
        task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(PlayerExtraInfo playerExtraInfo) {
                if (callback != null) {
                    // Forwards the PlayerExtraInfo object exactly as the task delivered it.
                    callback.onSuccess(playerExtraInfo);
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("players module, getPlayerExtraInfo failed " + msg);
                    result = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (callback != null) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Saves the supplied AppPlayerInfo as given; no fields are checked or filled in here.
     */
    public void savePlayerInfo(Activity activity, AppPlayerInfo appPlayerInfo, final PlayersCallback.OnSavePlayerInfo callback) {
        PlayersClient playersClient = Games.getPlayersClient(activity, HuaweiSignInAccount.getInstance().getStoreSignInAccount());
        Task<Void> task = playersClient.savePlayerInfo(appPlayerInfo);
        // The task's result type is Void, so success carries no data and the callback's onSuccess
        // takes no argument.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The player data is saved successfully.
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    Logger.logError("players module, savePlayerInfo failed " + msg);
                    result = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    // Matches the other methods: any exception that is not an ApiException maps to
                    // code -1.
                    result = new Result(-1);
                }
                if (callback != null) {
                    callback.onFailure(e, result);
                }
            }
        });
    }

    /**
     * Submits an event for the given player, passing eventId and valueStr through as strings
     * without parsing or checking them.
     */
    public void submitPlayerEvent(Activity activity, String playerId, String eventId, String valueStr, final PlayersCallback.OnSubmitPlayerEvent callback) {
        PlayersClient playersClient = Games.getPlayersClient(activity, HuaweiSignInAccount.getInstance().getStoreSignInAccount());
        Task<String> task = playersClient.submitPlayerEvent(playerId, eventId, valueStr);
        task.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String playerData) {
                if (callback != null) {
                    callback.onSuccess(playerData);
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Result result;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String msg = "rtnCode:" + apiException.getStatusCode();
                    // The operation name in each log message is the only thing that tells these
                    // four otherwise identical failure paths apart in the log.
                    Logger.logError("players module, submitPlayerEvent failed " + msg);
                    result = new Result(apiException.getStatusCode(), e.getMessage());
                } else {
                    result = new Result(-1);
                }
                if (callback != null) {
                    callback.onFailure(e, result);
                }
            }
        });
    }
}
