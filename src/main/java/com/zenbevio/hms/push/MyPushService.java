/*
 * Relays HMS push callbacks (messages, tokens, send and delivery results) to one listener held in
 * a static field, so every service instance forwards to whatever was last registered. Each
 * callback reads the field once, then forwards the call with its arguments unchanged only if the
 * listener is non-null; otherwise the event is dropped.
 */
package com.zenbevio.hms.push;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class MyPushService extends HmsMessageService {

    /**
     * Shared by all instances and public, so it can be replaced at any time, including while
     * callbacks are running.
     */
    public static IPushService listener;

    /**
     * Passing null stops all forwarding until another listener is set.
     */
    public static void SetListener(IPushService listener) {
        MyPushService.listener = listener;
    }

    public void onDeletedMessages() {
        // Reading into a local keeps the null check and the call on the same reference, even if
        // another thread replaces the field between them.
        IPushService listener = MyPushService.listener;
        if (listener != null) {
            listener.onDeletedMessages();
        }
    }

    @Override
    public void onMessageDelivered(String msgId, Exception e) {
        IPushService listener = MyPushService.listener;
        if (listener != null) {
            listener.onMessageDelivered(msgId, e);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        IPushService listener = MyPushService.listener;
        if (listener != null) {
            listener.onMessageReceived(message);
        }
    }

    @Override
    public void onMessageSent(String msgId) {
        IPushService listener = MyPushService.listener;
        if (listener != null) {
            listener.onMessageSent(msgId);
        }
    }

    @Override
    public void onNewToken(String token) {
        IPushService listener = MyPushService.listener;
        if (listener != null) {
            listener.onNewToken(token);
        }
    }

    @Override
    public void onSendError(String msgId, Exception e) {
        IPushService listener = MyPushService.listener;
        if (listener != null) {
            listener.onSendError(msgId, e);
        }
    }

    @Override
    public void onTokenError(Exception e) {
        IPushService listener = MyPushService.listener;
        if (listener != null) {
            listener.onTokenError(e);
        }
    }
}
