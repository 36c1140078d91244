/*
 * Tests the web callbacks each page installs by calling them directly through the WebView's
 * shadow: the geolocation answer, the download hand-off, and the load-error dialog with both of
 * its messages. The dialog texts are compared with the English strings, so changing those string
 * resources changes these tests.
 */
package com.mivorio.dev603694.app569520;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.GeolocationPermissions;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class WebClientsTest extends PageTestBase
{
  /**
   * Set by the fake callback; each prompt first presets it to the opposite of the expected answer,
   * so a callback that never runs fails the check.
   */
  private boolean allowed;
  private boolean retained;

  private void answerGeolocationPrompt(Class<? extends android.app.Activity> pageClass)
  {
    // Custompage338744 is expected to allow, so allowed starts false for it and true for the
    // others.
    allowed = !pageClass.equals(Custompage338744.class);
    webView(start(pageClass)).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://",
        new GeolocationPermissions.Callback()
        {
          public void invoke(String origin, boolean allow, boolean retain)
          {
            allowed = allow;
            retained = retain;
          }
        });
  }

  @Test
  public void geolocationPromptFollowsThePageOption()
  {
    answerGeolocationPrompt(Custompage338744.class);
    assertTrue(allowed);
    answerGeolocationPrompt(Custompage338748.class);
    assertFalse(allowed);
    // retained must be false, because pages never ask the WebView to remember the answer.
    assertFalse(retained);
  }

  @Test
  public void downloadIsHandedToAnotherApp()
  {
    Custompage338750 page = start(Custompage338750.class);
    // Only the URL and the MIME type reach the intent; the agent, the disposition and the length
    // aren't used.
    webView(page).getDownloadListener().onDownloadStart("https://example.org/a.pdf", "agent",
        "attachment", "application/pdf", 10);
    Intent intent = shadowOf(page).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(Uri.parse("https://example.org/a.pdf"), intent.getData());
    assertEquals("application/pdf", intent.getType());
  }

  private AlertDialog showLoadError(Class<? extends android.app.Activity> pageClass)
  {
    // The error code and URL don't change which dialog appears; the page is started fresh, so this
    // is its first dialog.
    webView(start(pageClass)).getWebViewClient().onReceivedError(null, -2, "failed", "file:///x");
    // getLatestAlertDialog returns the most recently shown AlertDialog, which here is the page's
    // dialog.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    // The title comes from app_name.
    assertEquals("Custom Pages", shadowOf(dialog).getTitle().toString());
    return dialog;
  }

  @Test
  public void loadErrorShowsTheDialogWithTheMessageForTheNetwork()
  {
    AlertDialog dialog = showLoadError(Custompage338751.class);
    // Robolectric's connectivity shadow has an active network by default, so the load-error text
    // is chosen.
    assertEquals("The page could not be loaded.", shadowOf(dialog).getMessage().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The button posts its dismiss to the main looper, so isShowing turns false only after the
    // looper runs.
    ShadowLooper.idleMainLooper();
    assertFalse(dialog.isShowing());

    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network, getActiveNetworkInfo returns null, which prepareDialog maps to
    // dialog_no_network.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    // A different page gets its own dialog, and its message is prepared under the offline state.
    dialog = showLoadError(Custompage338744.class);
    assertEquals("No network connection. Connect to the internet and try again.",
        shadowOf(dialog).getMessage().toString());
  }
}
