// Stand-in for the HMS games kit's scopes, which no registry serves.
package com.huawei.hms.jos.games;

import com.huawei.hms.support.api.entity.auth.Scope;

public final class GameScopes {
    public static final Scope DRIVE_APP_DATA = new Scope("drive.appdata");

    private GameScopes() {}
}
