/*
 * Pulls the message text out of each broadcast it receives and passes it to the OnSMSReceive given
 * at construction.
 */
package com.zenbevio.udp.huawei.extension.games;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.sms.ReadSmsManager;
import com.zenbevio.udp.huawei.extension.games.callback.OnSMSReceive;

/**
 * Hands the text of each SMS that the SMS kit retrieves to the game.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {
  private final OnSMSReceive callback;

  public SMSBroadcastReceiver(OnSMSReceive callback) {
    this.callback = callback;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // getStringExtra gives null when the intent lacks the extra, and that null reaches the
    // callback unchanged.
    callback.onReceive(intent.getStringExtra(ReadSmsManager.EXTRA_SMS_MESSAGE));
  }
}
