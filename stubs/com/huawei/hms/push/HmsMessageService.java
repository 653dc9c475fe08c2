// Stand-in for the HMS push kit's service, which no registry serves. The push kit calls these
// callbacks on the service that the app declares for its messaging action; here they do nothing.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDeletedMessages() {}

    public void onMessageDelivered(String msgId, Exception e) {}

    public void onMessageReceived(RemoteMessage message) {}

    public void onMessageSent(String msgId) {}

    public void onNewToken(String token) {}

    public void onSendError(String msgId, Exception e) {}

    public void onTokenError(Exception e) {}
}
