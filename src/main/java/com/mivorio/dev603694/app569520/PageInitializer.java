/*
 * Needs the activity's content view already set, because it looks up webView1 there and calls
 * requestFocus on the result directly.
 */
package com.mivorio.dev603694.app569520;

import android.app.Activity;

/**
 * Last step of a page's onCreate: gives the page's WebView the focus, so that keys and the keyboard
 * reach the page.
 */
public final class PageInitializer
{
  public static void setup(Activity activity)
  {
    activity.findViewById(R.id.webView1).requestFocus();
  }
}
