/*
 * Robolectric tests of the shared helpers as the pages use them: the pages menu and its home item,
 * a null action bar, the analytics session log, and the background and foreground log. Results are
 * read from the started-activity queue and from ShadowLog messages by tag. That makes the exact
 * log texts in AnalyticsTracker and LifecycleTracker part of what is tested.
 */
package com.mivorio.dev603694.app569520;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Window;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class HelpersTest extends PageTestBase
{
  @Test
  public void pageMenuOpensThePagesAndHomeGoesToTheLauncherPage()
  {
    Custompage338748 page = start(Custompage338748.class);
    MenuBuilder menu = new MenuBuilder(page);
    // A fresh MenuBuilder shows which items onCreateOptionsMenu inflates, apart from the window's
    // own menu.
    page.onCreateOptionsMenu(menu);
    assertEquals(page.getString(R.string.Custompage338751_title), menu.findItem(R.id.Custompage338751).getTitle());

    // Goes through the window's options panel, as a real tap would, rather than calling the page's
    // handler directly.
    assertTrue(page.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.Custompage338750, 0));
    assertEquals(Custompage338750.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

    // The home id reaches handleMenuItem's home case, and the mask below checks only CLEAR_TOP, so
    // other flags may also be set.
    assertTrue(shadowOf(page).clickMenuItem(android.R.id.home));
    Intent home = shadowOf(page).getNextStartedActivity();
    assertEquals(Custompage338744.class.getName(), home.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

    // An item that no helper owns goes to the superclass, which leaves it unhandled.
    assertFalse(page.onOptionsItemSelected(menu.add(0, 42, 0, "other")));
    assertNull(shadowOf(page).getNextStartedActivity());
  }

  @Test
  public void actionBarUpdateAllowsAPageWithoutBar()
  {
    // Passes as long as no exception is thrown.
    ActionBarHelper.updateActionBar(null, 0);
  }

  private static List<String> log(String tag)
  {
    List<String> messages = new ArrayList<String>();
    // ShadowLog keeps every message for the tag in order, so the list holds all the lines logged
    // under it.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
      messages.add(item.msg);
    return messages;
  }

  @Test
  public void eachStartedPageHasAnAnalyticsSession()
  {
    controller(Custompage338750.class, null).setup().pause().stop();
    List<String> log = log("AnalyticsTracker");
    assertTrue(log.contains("session 'Custom Page' started on Custompage338750"));
    // The end line must be the last one under the tag, so the stop must end the session; \d+
    // accepts any elapsed time.
    assertTrue(log.get(log.size() - 1).matches("session 'Custom Page' ended on Custompage338750 after \\d+ ms"));
  }

  @Test
  public void appGoesToTheBackgroundOnlyWhenNoPageIsStarted()
  {
    ActivityController<Custompage338744> first = controller(Custompage338744.class, null).setup();
    ActivityController<Custompage338748> second = controller(Custompage338748.class, null).setup();
    // The second page is still started, so stopping the first drops started from 2 to 1 and no
    // background line is logged.
    first.pause().stop();
    assertTrue(log("LifecycleTracker").contains("Custompage338744 stopped, 1 started"));
    assertFalse(log("LifecycleTracker").contains("app went to the background"));

    second.pause().stop();
    assertTrue(log("LifecycleTracker").contains("app went to the background"));
    // Starting again after the count reached 0 must log the return to the foreground.
    second.start();
    assertTrue(log("LifecycleTracker").contains("app came back to the foreground"));
  }
}
