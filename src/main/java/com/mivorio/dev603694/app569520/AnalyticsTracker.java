/*
 * Logs a start line for each page's analytics session, then an end line with the elapsed time. The
 * sessions are kept in two static maps keyed by the page's Context. Each endSession needs an
 * earlier startSession for the same context, because the removed start time is unboxed.
 */
package com.mivorio.dev603694.app569520;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics sessions, one per started page. There is no analytics service: the Android log is the
 * sink.
 */
public final class AnalyticsTracker
{
  private static final String TAG = "AnalyticsTracker";
  private static Context applicationContext;
  /**
   * Keyed by the page instance, so each page has its own entry, and a second startSession on the
   * same page replaces the first.
   */
  private static final Map<Context, String> sessionNames = new HashMap<Context, String>();
  private static final Map<Context, Long> sessionStarts = new HashMap<Context, Long>();

  // Keeps the application context of the first call.
  public static void initialize(Context context)
  {
    // Keeping getApplicationContext rather than the given page avoids holding a page in a static
    // field beyond its life.
    if (applicationContext == null)
    {
      applicationContext = context.getApplicationContext();
      Log.i(TAG, "initialized for " + applicationContext.getPackageName());
    }
  }

  public static void startSession(Context context, String name)
  {
    sessionNames.put(context, name);
    sessionStarts.put(context, SystemClock.elapsedRealtime());
    Log.i(TAG, "session '" + name + "' started on " + context.getClass().getSimpleName());
  }

  public static void endSession(Context context)
  {
    // elapsedRealtime counts from boot, including sleep, so wall-clock changes don't affect the
    // length; for example, a start at 5000 and an end at 7350 give 2350 ms.
    long length = SystemClock.elapsedRealtime() - sessionStarts.remove(context);
    Log.i(TAG, "session '" + sessionNames.remove(context) + "' ended on "
        + context.getClass().getSimpleName() + " after " + length + " ms");
  }
}
