/*
 * Robolectric tests that open each of the four pages and check what it loads, its action bar, its
 * WebView settings, its handling of the navigation extra, its state restore, its refresh spinner
 * and its back key. Every test runs with the FocusableWebView shadow so that focus can be checked.
 * Every page is opened through PageTestBase, so it is closed after the test. The launcher test
 * finds its page through the package manager instead of naming it, which checks the manifest as
 * well.
 */
package com.mivorio.dev603694.app569520;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Installs the shadow for every test in the class, so each page's WebView can really take focus.
 */
@Config(shadows = PagesTest.FocusableWebView.class)
public class PagesTest extends PageTestBase
{
  /**
   * Extra key read by the pages; its value is a path inside the page's asset folder.
   */
  private static final String EXTRA = "com.mivorio.dev603694.app569520.NAVIGATION_PAGE";

  @Test
  public void launcherPageStarts() throws Exception
  {
    // setPackage limits the lookup to this app's own activities.
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    // resolveActivity returns the activity that the manifest marks as MAIN and LAUNCHER, and null
    // if there is none.
    ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
    // The resolved component is put into the intent, so the page receives the same intent a
    // launcher would send.
    main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
    ActivityController<? extends Activity> controller =
        open(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);
    // The cast also asserts that the launcher activity is Custompage338744.
    Custompage338744 page = (Custompage338744) controller.get();
    ShadowWebView webView = webView(page);
    System.out.println("Started page '" + page.getTitle() + "', its WebView loaded " + webView.getLastLoadedUrl());

    // With no extra, the launcher page loads index.html from its own asset folder.
    assertEquals("file:///android_asset/Custompage338744/index.html", webView.getLastLoadedUrl());
    assertOpened(page, true);
    // Stopping and destroying the page must pause its WebView, which wasOnPauseCalled checks.
    controller.pause().stop().destroy();
    assertTrue(webView.wasOnPauseCalled());
  }

  private <T extends Activity> ActivityController<T> open(Class<T> pageClass, Intent intent)
  {
    // Only create runs here, so focus can be checked before start and resume.
    ActivityController<T> controller = controller(pageClass, intent).create();
    // Checked before the first layout, which gives the focus to the first focusable view anyway.
    assertTrue(controller.get().findViewById(R.id.webView1).isFocused());
    // postCreate gets null because no saved state is restored; visible then makes the window
    // visible, as a real start would.
    return controller.start().postCreate(null).resume().visible();
  }

  /** Robolectric's WebView has no engine to take the focus: View takes it, as on a device. */
  @Implements(WebView.class)
  public static class FocusableWebView extends ShadowWebView
  {
    /**
     * The WebView this shadow belongs to, set by Robolectric.
     */
    @RealObject
    private WebView realWebView;

    /**
     * Replaces WebView.requestFocus(int, Rect) for every WebView created in these tests.
     */
    @Implementation
    protected boolean requestFocus(int direction, Rect previouslyFocusedRect)
    {
      // Calls View's own requestFocus, skipping WebView's override, so the normal View focus rules
      // decide the result.
      return reflector(AsView.class, realWebView).requestFocus(direction, previouslyFocusedRect);
    }
  }

  @ForType(View.class)
  interface AsView
  {
    @Direct
    boolean requestFocus(int direction, Rect previouslyFocusedRect);
  }

  @Test
  public void otherPagesOpenWithTheirOwnContent()
  {
    // The launcher page is left out here because launcherPageStarts covers it, with the
    // geolocation option on.
    Class<?>[] pages = {Custompage338748.class, Custompage338750.class, Custompage338751.class};
    for (Class<?> pageClass : pages)
    {
      Activity page = open(pageClass.asSubclass(Activity.class), null).get();
      // Each page loads index.html from an asset folder named after its class.
      assertEquals("file:///android_asset/" + pageClass.getSimpleName() + "/index.html",
          webView(page).getLastLoadedUrl());
      assertOpened(page, false);
    }
  }

  private static void assertOpened(Activity page, boolean geolocation)
  {
    // Every page must use standard mode with home-as-up off, which is what configure receives.
    ActionBar bar = ((SherlockActivity) page).getSupportActionBar();
    assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, bar.getNavigationMode());
    // Masking with DISPLAY_HOME_AS_UP isolates that one option, and 0 means it is off.
    assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    // The home icon is found in the decor view under android.R.id.home.
    ImageView icon = (ImageView) page.getWindow().getDecorView().findViewById(android.R.id.home);
    // getCreatedFromResId gives the resource the drawable was loaded from, so the icon must be
    // button_grid.
    assertEquals(R.drawable.button_grid, shadowOf(icon.getDrawable()).getCreatedFromResId());

    // Robolectric's WebView returns RoboWebSettings, whose getters report what the page set.
    RoboWebSettings settings = (RoboWebSettings) ((WebView) page.findViewById(R.id.webView1)).getSettings();
    assertTrue(settings.getJavaScriptEnabled());
    assertTrue(settings.getDomStorageEnabled());
    assertTrue(settings.getDatabaseEnabled());
    // Zoom needs both the built-in controls and zoom support on.
    assertTrue(settings.getBuiltInZoomControls() && settings.supportZoom());
    assertEquals(geolocation, settings.getGeolocationEnabled());
  }

  @Test
  public void navigationExtraLoadsTheSubPageAndAnEmptyOneFallsBack()
  {
    Activity page = controller(Custompage338750.class, new Intent().putExtra(EXTRA, "/x.html")).setup().get();
    assertEquals("file:///android_asset/Custompage338750/x.html", webView(page).getLastLoadedUrl());

    // An empty extra is treated as no extra, so index.html loads.
    page = controller(Custompage338750.class, new Intent().putExtra(EXTRA, "")).setup().get();
    assertEquals("file:///android_asset/Custompage338750/index.html", webView(page).getLastLoadedUrl());
  }

  @Test
  public void recreatedPageRestoresItsWebView()
  {
    ActivityController<Custompage338748> first = controller(Custompage338748.class, null).setup();
    // Pushing an entry gives the WebView a current URL to save.
    webView(first.get()).pushEntryToHistory("file:///android_asset/Custompage338748/x.html");
    Bundle state = new Bundle();
    first.saveInstanceState(state);

    // setup(state) hands the saved bundle to the new page, as after a configuration change, and
    // its WebView must come back at x.html.
    Custompage338748 restored = controller(Custompage338748.class, null).setup(state).get();
    assertEquals("file:///android_asset/Custompage338748/x.html", restored.webView.getUrl());

    // Each page keeps its window's own state too: views and action bar.
    for (Class<?> pageClass : new Class<?>[] {Custompage338744.class, Custompage338748.class,
        Custompage338750.class, Custompage338751.class})
    {
      state = new Bundle();
      controller(pageClass.asSubclass(Activity.class), null).setup().saveInstanceState(state);
      // android:viewHierarchyState is the key Activity saves its window's views under, so its
      // presence shows the superclass save ran for each page.
      assertTrue(pageClass.getSimpleName(), state.containsKey("android:viewHierarchyState"));
    }
  }

  @Test
  public void refreshReloadsAndTheSpinnerFollowsTheLoad()
  {
    Custompage338751 page = start(Custompage338751.class);
    // The refresh item must call reload exactly once.
    assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
    assertEquals(1, webView(page).getReloadInvocations());

    MenuBuilder menu = new MenuBuilder(page);
    page.onCreateOptionsMenu(menu);
    MenuItem refresh = menu.findItem(R.id.refresh);
    // Calling the client directly acts as a load start, after which the refresh item carries the
    // spinner as its action view.
    webView(page).getWebViewClient().onPageStarted(page.webView, "file:///x", null);
    assertNotNull(refresh.getActionView());

    // A menu rebuilt mid-load shows the spinner again, and it goes when the page is loaded.
    menu = new MenuBuilder(page);
    page.onCreateOptionsMenu(menu);
    refresh = menu.findItem(R.id.refresh);
    assertNotNull(refresh.getActionView());
    webView(page).getWebViewClient().onPageFinished(page.webView, "file:///x");
    // The finish must clear the action view on the item from the rebuilt menu.
    assertNull(refresh.getActionView());
  }

  @Test
  public void backGoesBackInHistoryThenClosesThePage()
  {
    Custompage338748 page = start(Custompage338748.class);
    webView(page).setCanGoBack(true);
    pressBack(page);
    // With history available, back goes one step back and the page stays open.
    assertEquals(1, webView(page).getGoBackInvocations());
    assertFalse(page.isFinishing());

    webView(page).setCanGoBack(false);
    pressBack(page);
    // Without history, goBack isn't called again and back falls through to finishing the page.
    assertEquals(1, webView(page).getGoBackInvocations());
    assertTrue(page.isFinishing());
  }

  private static void pressBack(Activity page)
  {
    // Activity treats back as pressed only when it sees both the down and the up of the key, so
    // both are sent.
    page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }
}
