// Stand-in for the HMS push kit's message, which no registry serves: it carries the message's data.
package com.huawei.hms.push;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }
}
