/*
 * Static counters fed by the pages' lifecycle callbacks, with each step logged at debug level.
 * alive counts creates minus destroys, and started counts starts minus stops. The counts stay
 * right only if every create and start is later matched by its destroy and stop.
 */
package com.mivorio.dev603694.app569520;

import android.app.Activity;
import android.util.Log;

/**
 * Follows the pages' lifecycle: counts the pages alive and started, logs each step, and logs when
 * the app goes to the background (no page started) and when it comes back.
 */
public final class LifecycleTracker
{
  private static final String TAG = "LifecycleTracker";
  private static int alive;
  private static int started;
  /**
   * Starts out false, so the very first page start logs no return to the foreground.
   */
  private static boolean inBackground;

  public static void activityCreated()
  {
    alive++;
    Log.d(TAG, "page created, " + alive + " alive");
  }

  public static void activityDestroyed(Activity activity)
  {
    alive--;
    log(activity, "destroyed, " + alive + " alive");
  }

  public static void activityStarted(Activity activity)
  {
    started++;
    log(activity, "started, " + started + " started");
    if (inBackground)
    {
      inBackground = false;
      Log.i(TAG, "app came back to the foreground");
    }
  }

  public static void activityStopped(Activity activity)
  {
    started--;
    log(activity, "stopped, " + started + " started");
    // With two pages started, stopping one leaves 1 and logs nothing more; stopping the second
    // reaches 0 and marks the app as in the background until the next start.
    if (started == 0)
    {
      inBackground = true;
      Log.i(TAG, "app went to the background");
    }
  }

  public static void activityResumed(Activity activity)
  {
    log(activity, "resumed");
  }

  public static void activityPaused(Activity activity)
  {
    log(activity, "paused");
  }

  public static void activityBackPressed(Activity activity)
  {
    log(activity, "back pressed");
  }

  private static void log(Activity activity, String step)
  {
    Log.d(TAG, activity.getClass().getSimpleName() + " " + step);
  }
}
