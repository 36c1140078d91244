/*
 * Base class for the page tests. controller and start record every controller they make, and
 * closePages closes all of them after each test, whatever state each one reached. start runs
 * setup, which takes a page through create, start, post-create, resume and visible. webView
 * returns the Robolectric shadow of the page's webView1.
 */
package com.mivorio.dev603694.app569520;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Starts pages as Android does and closes them after each test, so the trackers' counts stay true. */
@RunWith(RobolectricTestRunner.class)
public abstract class PageTestBase
{
  private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

  <T extends Activity> ActivityController<T> controller(Class<T> page, Intent intent)
  {
    // With a null intent, Robolectric builds a default one for the page class.
    ActivityController<T> controller = Robolectric.buildActivity(page, intent);
    controllers.add(controller);
    return controller;
  }

  <T extends Activity> T start(Class<T> page)
  {
    // setup runs the whole start sequence, so the returned page is resumed and visible.
    return controller(page, null).setup().get();
  }

  static ShadowWebView webView(Activity page)
  {
    return shadowOf((WebView) page.findViewById(R.id.webView1));
  }

  @After
  public void closePages()
  {
    // Closing every recorded controller sends its page through the remaining lifecycle steps, so
    // the static counts start from the same values in each test.
    for (ActivityController<?> controller : controllers)
      controller.close();
  }
}
