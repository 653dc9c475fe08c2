/*
 * with wraps an activity, and startActivityForResult attaches a new ResultFragment that carries
 * the callback; that fragment's onActivityResult removes the fragment and forwards the result.
 */
package com.zenbevio.udp.extension.sdk.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

/**
 * Starts an activity for a result on an activity whose own onActivityResult can't be changed
 * (Unity's): a headless fragment starts it, takes the result and hands it to the callback.
 */
public final class ActivityResultUtils {
  private static final String TAG = "ActivityResultUtils";

  private final Activity activity;

  private ActivityResultUtils(Activity activity) {
    this.activity = activity;
  }

  public static ActivityResultUtils with(Activity activity) {
    return new ActivityResultUtils(activity);
  }

  public void startActivityForResult(Intent intent, int requestCode, Callback callback) {
    ResultFragment fragment = new ResultFragment();
    fragment.callback = callback;
    // commitNow attaches the fragment at once, because a fragment that is not yet attached cannot
    // start an activity and the next line depends on it.
    activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
    fragment.startActivityForResult(intent, requestCode);
  }

  public interface Callback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
  }

  /**
   * One fragment for each request; it removes itself once the result has come.
   */
  public static class ResultFragment extends Fragment {
    private Callback callback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The fragment is removed before the result is forwarded, so it goes even if the callback
      // throws; commitAllowingStateLoss avoids an exception when the activity's state is already
      // saved.
      getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
      // A fragment that the framework re-creates from saved state gets no callback, because the
      // field is not saved, and its result is then dropped.
      if (callback != null) {
        callback.onActivityResult(requestCode, resultCode, data);
      }
    }
  }
}
