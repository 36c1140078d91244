/*
 * Static helpers that every page calls to set up and drive its action bar. They read the
 * navigation mode from an integer resource, turn on the home button, set the icon and navigation
 * mode, and inflate the shared pages menu. They also turn a tapped menu item into the start of a
 * page. addMenuItems supplies the item ids that handleMenuItem switches on, so the two must follow
 * the same menu resource.
 */
package com.mivorio.dev603694.app569520;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar parts that all pages share: its navigation mode, its grid home icon and the menu
 * that opens the pages.
 */
public final class ActionBarHelper
{
  /**
   * The mode comes from the integer resource action_bar_mode, so it is chosen by the app's
   * resources rather than by each page.
   */
  public static int getActionBarMode(Context context)
  {
    return context.getResources().getInteger(R.integer.action_bar_mode);
  }

  public static void configure(ActionBar actionBar, boolean homeAsUp, int icon)
  {
    actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    // The grid icon is tapped to go home, so the home button must be enabled.
    actionBar.setHomeButtonEnabled(true);
    // An icon of 0 means no drawable, which is what ResourceLookup returns for an unknown name, so
    // in that case the current icon is kept.
    if (icon != 0)
      actionBar.setIcon(icon);
  }

  public static void applyMode(Activity activity, ActionBar actionBar, int mode)
  {
    actionBar.setNavigationMode(mode);
  }

  // actionBar is null when the page has no action bar.
  public static void updateActionBar(ActionBar actionBar, int mode)
  {
    if (actionBar != null)
      actionBar.setNavigationMode(mode);
  }

  public static void addMenuItems(MenuInflater menuInflater, Menu menu)
  {
    menuInflater.inflate(R.menu.pages_menu, menu);
  }

  // Starts the page that the item names and returns true; returns false for items it doesn't own.
  public static boolean handleMenuItem(Activity activity, MenuItem menuItem)
  {
    Intent intent;
    switch (menuItem.getItemId())
    {
    case android.R.id.home:
      // FLAG_ACTIVITY_CLEAR_TOP closes the pages above an existing Custompage338744 in the task
      // instead of stacking another copy on top of them.
      intent = new Intent(activity, Custompage338744.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      break;
    case R.id.Custompage338744:
      intent = new Intent(activity, Custompage338744.class);
      break;
    case R.id.Custompage338748:
      intent = new Intent(activity, Custompage338748.class);
      break;
    case R.id.Custompage338750:
      intent = new Intent(activity, Custompage338750.class);
      break;
    case R.id.Custompage338751:
      intent = new Intent(activity, Custompage338751.class);
      break;
    default:
      return false;
    }
    // Only a matched case reaches this line, so intent is always set here.
    activity.startActivity(intent);
    return true;
  }
}
