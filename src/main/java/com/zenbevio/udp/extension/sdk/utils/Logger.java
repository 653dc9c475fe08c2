/*
 * Writes info and error lines to Android's log under one fixed tag, which the tests read back.
 */
package com.zenbevio.udp.extension.sdk.utils;

import android.util.Log;

public final class Logger {
  private static final String TAG = "UdpExtension";

  private Logger() {}

  public static void logInfo(String message) {
    Log.i(TAG, message);
  }

  public static void logError(String message) {
    Log.e(TAG, message);
  }
}
