/*
 * Receives the text of one retrieved SMS, as the receiver extracts it.
 */
package com.zenbevio.udp.huawei.extension.games.callback;

public interface OnSMSReceive {
  void onReceive(String message);
}
