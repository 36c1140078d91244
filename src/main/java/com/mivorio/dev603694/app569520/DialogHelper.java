/*
 * Builds a page's load-error dialog once and fills in its message before each show. The message is
 * the no-network text when the device has no active network, and the load-error text otherwise.
 */
package com.mivorio.dev603694.app569520;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The dialog that a page shows when its content could not be loaded.
 */
public final class DialogHelper
{
  public static Dialog createDialog(Activity activity)
  {
    // The message is set by prepareDialog before each show; it must not be null here, or the dialog
    // gets no message view.
    return new AlertDialog.Builder(activity)
        .setTitle(R.string.app_name)
        .setMessage("")
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }

  /**
   * Expects a dialog made by createDialog, since it casts the dialog to AlertDialog.
   */
  public static void prepareDialog(Dialog dialog)
  {
    Context context = dialog.getContext();
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // getActiveNetworkInfo returns null when no network is active, and that null result selects
    // dialog_no_network.
    boolean offline = connectivityManager.getActiveNetworkInfo() == null;
    ((AlertDialog) dialog).setMessage(
        context.getString(offline ? R.string.dialog_no_network : R.string.dialog_load_error));
  }
}
