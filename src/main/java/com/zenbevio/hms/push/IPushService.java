/*
 * Push events as the game receives them: token updates, incoming messages, and the fate of each
 * sent message, which is identified by its message id.
 */
package com.zenbevio.hms.push;

import com.huawei.hms.push.RemoteMessage;

/**
 * The game's side of the push kit: MyPushService forwards each of its callbacks here.
 */
public interface IPushService {
    void onDeletedMessages();

    void onMessageDelivered(String msgId, Exception e);

    void onMessageReceived(RemoteMessage message);

    void onMessageSent(String msgId);

    void onNewToken(String token);

    void onSendError(String msgId, Exception e);

    void onTokenError(Exception e);
}
