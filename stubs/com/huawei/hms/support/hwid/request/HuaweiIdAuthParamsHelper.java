// Stand-in for the HMS account kit's params builder, which no registry serves.
package com.huawei.hms.support.hwid.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.List;

public class HuaweiIdAuthParamsHelper {
    private final List<Scope> scopeList;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        this.scopeList = new ArrayList<>(params.getScopeList());
    }

    public HuaweiIdAuthParamsHelper setScopeList(List<Scope> scopes) {
        scopeList.addAll(scopes);
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(scopeList);
    }
}
