/*
 * Relays the page's WebView load events back to the page. A load start sets progressVisible and
 * shows the spinner, a finish clears the flag and hides the spinner, and any load error shows
 * dialog 0.
 */
package com.mivorio.dev603694.app569520;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the spinner on Custompage338744 while its WebView loads, and the error dialog when it fails.
 */
class WebViewClient338744 extends WebViewClient
{
  private final Custompage338744 page;

  WebViewClient338744(Custompage338744 page)
  {
    this.page = page;
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    // The flag is kept on the page so that a menu built while a load is running can show the
    // spinner again.
    this.page.progressVisible = true;
    this.page.showProgress();
  }

  public void onPageFinished(WebView view, String url)
  {
    this.page.progressVisible = false;
    this.page.hideProgress();
  }

  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    this.page.showDialog(0);
  }
}
