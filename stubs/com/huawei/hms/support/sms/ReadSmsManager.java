// Stand-in for the HMS SMS kit, which no registry serves. Reading starts at once; each SMS then
// arrives as a broadcast with the action below and its text in EXTRA_SMS_MESSAGE.
package com.huawei.hms.support.sms;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;

public final class ReadSmsManager {
    public static final String ACTION_SMS_RETRIEVED = "com.huawei.hms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.huawei.hms.support.sms.common.SMS_MESSAGE";

    private ReadSmsManager() {}

    public static Task<Void> start(Activity activity) {
        return Task.forResult(null);
    }
}
