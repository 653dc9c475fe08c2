// Stand-in for the HMS account kit's sign-in params, which no registry serves: the scopes that a
// sign-in asks for.
package com.huawei.hms.support.hwid.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.Collections;
import java.util.List;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM =
            new HuaweiIdAuthParams(Collections.emptyList());
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME =
            new HuaweiIdAuthParams(Collections.emptyList());

    private final List<Scope> scopeList;

    HuaweiIdAuthParams(List<Scope> scopeList) {
        this.scopeList = scopeList;
    }

    public List<Scope> getScopeList() {
        return scopeList;
    }
}
