/*
 * Shows one web page in an ActionBarSherlock activity built around a WebView. onCreate configures
 * the action bar, installs the WebView's chrome, page and download handlers, and loads one of
 * three things. It takes an asset page named by the NAVIGATION_PAGE extra first, then history
 * saved in the bundle, then the URL in a string resource. The lifecycle callbacks report to
 * LifecycleTracker and AnalyticsTracker, pause or resume the WebView through reflection, and stop
 * or start cookie syncing. BACK steps through web history before leaving, and refresh reloads the
 * page, with showProgress and hideProgress swapping its icon for a spinner.
 */
package com.mivorio.dev603694.app569520;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage338748 extends SherlockActivity
{
  /**
   * One shared instance for the class; it is read only in onCreate, to find the "button_grid"
   * resource for the action bar.
   */
  private static ResourceLookup resourceLookup = new ResourceLookup();

  // Calls a no-argument WebView method by reflection, ignoring it when unavailable
  private void invokeWebViewMethod(String methodName)
  {
    if (this.webView != null)
      try {
        // Only public methods are found. If the name is missing, NoSuchMethodException makes this
        // a no-op, and errors raised inside the method come back as InvocationTargetException and
        // are ignored.
        WebView.class.getMethod(methodName).invoke(this.webView);
      }
      catch (NoSuchMethodException ignored)
      {
      }
      catch (IllegalAccessException ignored)
      {
      }
      catch (InvocationTargetException ignored)
      {
      }
  }

  public void onBackPressed()
  {
    LifecycleTracker.activityBackPressed(this);
    super.onBackPressed();
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.custompage338748);
    AnalyticsTracker.initialize(this);
    // -1 marks an unresolved mode, so ActionBarHelper is consulted only if nothing set the field
    // earlier; onStart relies on the resolved value.
    if (this.actionBarMode == -1)
      this.actionBarMode = ActionBarHelper.getActionBarMode(this);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null)
    {
      ActionBarHelper.configure(actionBar, false, resourceLookup.lookup(this, "button_grid"));
      ActionBarHelper.applyMode(this, actionBar, this.actionBarMode);
    }
    // getInstance() in onPause and onResume throws IllegalStateException unless this instance
    // exists, so it has to be created here first.
    CookieSyncManager.createInstance(this);
    this.webView = (WebView) findViewById(R.id.webView1);
    this.webView.setWebChromeClient(new ChromeClient338748(this));
    // geolocationEnabled is false for this page, so the WebView keeps its default geolocation
    // setting.
    if (this.geolocationEnabled)
      this.webView.getSettings().setGeolocationEnabled(true);
    this.webView.setWebViewClient(new WebViewClient338748(this));
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    this.webView.getSettings().setLightTouchEnabled(true);
    this.webView.getSettings().setDatabaseEnabled(true);
    this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
    this.webView.getSettings().setDomStorageEnabled(true);
    // Only API levels above ECLAIR_MR1 (7) get plugin support turned on.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
      this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    // The built-in controls, zoom support, overview mode and wide viewport all follow zoomEnabled
    // together.
    this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
    this.webView.getSettings().setSupportZoom(this.zoomEnabled);
    this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
    this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
    this.webView.setDownloadListener(new DownloadListener338748(this));
    String navigationPage = "";
    Intent intent = getIntent();
    if (intent != null)
      navigationPage = intent.getStringExtra("com.mivorio.dev603694.app569520.NAVIGATION_PAGE");
    if (navigationPage != null && !navigationPage.equals(""))
      this.webView.loadUrl("file:///android_asset/" + "Custompage338748" + navigationPage);
    else if (savedInstanceState != null)
      this.webView.restoreState(savedInstanceState);
    else
      this.webView.loadUrl(getString(R.string.Custompage338748_webview_content));
    findViewById(R.id.contentLayout);
    NavigationMode navigationMode = NavigationMode.NONE;
    LifecycleTracker.activityCreated();
    PageInitializer.setup(this);
  }

  protected Dialog onCreateDialog(int id)
  {
    // Only id 0 reaches DialogHelper.createDialog; every other id returns whatever the superclass
    // creates.
    switch (id)
    {
    default:
      return super.onCreateDialog(id);
    case 0:
    }
    return DialogHelper.createDialog(this);
  }

  public boolean onCreateOptionsMenu(Menu menu)
  {
    MenuInflater menuInflater = getSupportMenuInflater();
    menuInflater.inflate(R.menu.webview_options_menu, menu);
    ActionBarHelper.addMenuItems(menuInflater, menu);
    // Kept so the progress methods can change its action view; progressVisible is checked here
    // because a spinner requested before this point had no item to attach to.
    this.refreshItem = menu.findItem(R.id.refresh);
    if (this.progressVisible)
      showProgress();
    return super.onCreateOptionsMenu(menu);
  }

  protected void onDestroy()
  {
    LifecycleTracker.activityDestroyed(this);
    super.onDestroy();
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Web history is stepped back first, and the activity handles BACK only when no history is left.
    if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack())
    {
      this.webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    default:
      return ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    // The refresh case falls out of the switch to reload, and returns true even when webView is
    // null. Other ids try ActionBarHelper before the superclass.
    case R.id.refresh:
    }
    if (this.webView != null)
      this.webView.reload();
    return true;
  }

  protected void onPause()
  {
    // The order here is the reverse of onResume, so the WebView and cookie sync are active only
    // while the activity is resumed.
    LifecycleTracker.activityPaused(this);
    super.onPause();
    invokeWebViewMethod("onPause");
    CookieSyncManager.getInstance().stopSync();
  }

  protected void onPrepareDialog(int id, Dialog dialog)
  {
    super.onPrepareDialog(id, dialog);
    switch (id)
    {
    default:
      return;
    case 0:
    }
    DialogHelper.prepareDialog(dialog);
  }

  protected void onResume()
  {
    super.onResume();
    invokeWebViewMethod("onResume");
    CookieSyncManager.getInstance().startSync();
    LifecycleTracker.activityResumed(this);
  }

  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // The history saved here is what onCreate restores, but only when no NAVIGATION_PAGE extra
    // overrides it.
    this.webView.saveState(outState);
  }

  protected void onStart()
  {
    super.onStart();
    LifecycleTracker.activityStarted(this);
    ActionBarHelper.updateActionBar(getSupportActionBar(), this.actionBarMode);
    AnalyticsTracker.startSession(this, "Custom Page");
  }

  protected void onStop()
  {
    super.onStop();
    LifecycleTracker.activityStopped(this);
    AnalyticsTracker.endSession(this);
  }

  /**
   * Swaps the refresh icon for an indeterminate progress layout once the menu exists; before that
   * it does nothing.
   */
  protected final void showProgress()
  {
    if (this.refreshItem != null)
      this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
  }

  protected final void hideProgress()
  {
    // Clearing the action view restores the refresh icon.
    if (this.refreshItem != null)
      this.refreshItem.setActionView(null);
  }

  int actionBarMode = -1;
  private int savedMode = -1;
  boolean autoLoad = true;
  /**
   * Checked when the menu is built, so a spinner requested earlier still appears.
   */
  boolean progressVisible = false;
  /**
   * False here, so onCreate skips enabling geolocation.
   */
  boolean geolocationEnabled = false;
  private boolean zoomEnabled = true;
  WebView webView;
  /**
   * Stays null until the options menu is created.
   */
  private MenuItem refreshItem;
}
