// Stand-in for the HMS account kit, which no registry serves. It keeps the account that the
// person last signed in with, as HMS Core does on a device. The sign-in screen is the device's: its
// result intent carries the account under the EXTRA_ keys below.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public final class HuaweiIdAuthManager {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    /** Sign-in intent: the scope URIs that the sign-in asks for. */
    public static final String EXTRA_SCOPES = "scopes";
    /** Sign-in result: the account's id, name and avatar URI. */
    public static final String EXTRA_UNION_ID = "unionId";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_AVATAR_URI = "avatarUri";
    /** Status code of a call that needs a signed-in account and has none. */
    public static final int NO_ACCOUNT = 2001;

    public static AuthHuaweiId signedInAccount;

    private HuaweiIdAuthManager() {}

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(params);
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        String unionId = data.getStringExtra(EXTRA_UNION_ID);
        if (unionId == null) {
            return Task.forException(new ApiException(NO_ACCOUNT, "the sign-in result holds no account"));
        }
        String avatarUri = data.getStringExtra(EXTRA_AVATAR_URI);
        signedInAccount = new AuthHuaweiId(unionId, data.getStringExtra(EXTRA_DISPLAY_NAME),
                avatarUri == null ? null : Uri.parse(avatarUri));
        return Task.forResult(signedInAccount);
    }
}
