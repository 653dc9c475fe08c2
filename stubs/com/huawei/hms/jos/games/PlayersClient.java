// Stand-in for the HMS games kit's players client, which no registry serves. It answers from the
// account that it was made for and the call's arguments; made with no account, every call fails.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class PlayersClient {
    private final AuthHuaweiId account;

    PlayersClient(AuthHuaweiId account) {
        this.account = account;
    }

    public Task<String> getCachePlayerId() {
        return account == null ? noAccount() : Task.forResult(account.getUnionId());
    }

    public Task<PlayerExtraInfo> getPlayerExtraInfo(String playerId) {
        return account == null ? noAccount() : Task.forResult(new PlayerExtraInfo(playerId));
    }

    public Task<Void> savePlayerInfo(AppPlayerInfo appPlayerInfo) {
        return account == null ? noAccount() : Task.forResult(null);
    }

    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        return account == null ? noAccount() : Task.forResult(playerId + "/" + eventId + "/" + eventType);
    }

    private static <T> Task<T> noAccount() {
        return Task.forException(new ApiException(HuaweiIdAuthManager.NO_ACCOUNT, "not signed in"));
    }
}
