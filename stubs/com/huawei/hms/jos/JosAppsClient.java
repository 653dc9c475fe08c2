// Stand-in for the HMS games kit's app client, which no registry serves. Its init starts the
// device's game service, which is not rebuilt here.
package com.huawei.hms.jos;

public class JosAppsClient {
    public void init() {}
}
