// Stand-in for the HMS signed-in account, which no registry serves.
package com.huawei.hms.support.hwid.result;

import android.net.Uri;

public class AuthHuaweiId {
    private final String unionId;
    private final String displayName;
    private final Uri avatarUri;

    public AuthHuaweiId(String unionId, String displayName, Uri avatarUri) {
        this.unionId = unionId;
        this.displayName = displayName;
        this.avatarUri = avatarUri;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }
}
