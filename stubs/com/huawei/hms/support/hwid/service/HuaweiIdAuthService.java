// Stand-in for the HMS account kit's sign-in service, which no registry serves.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.ArrayList;

public class HuaweiIdAuthService {
    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthService(HuaweiIdAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : params.getScopeList()) {
            scopes.add(scope.getScopeUri());
        }
        return new Intent(HuaweiIdAuthManager.ACTION_SIGN_IN)
                .putStringArrayListExtra(HuaweiIdAuthManager.EXTRA_SCOPES, scopes);
    }

    public Task<AuthHuaweiId> silentSignIn() {
        AuthHuaweiId account = HuaweiIdAuthManager.signedInAccount;
        if (account == null) {
            return Task.forException(new ApiException(HuaweiIdAuthManager.NO_ACCOUNT, "no signed-in account"));
        }
        return Task.forResult(account);
    }

    public Task<Void> signOut() {
        HuaweiIdAuthManager.signedInAccount = null;
        return Task.forResult(null);
    }

    /**
     * This stub only clears the stored account, as signOut does, unlike HMS, where this also
     * revokes the app's authorization.
     */
    public Task<Void> cancelAuthorization() {
        return signOut();
    }
}
