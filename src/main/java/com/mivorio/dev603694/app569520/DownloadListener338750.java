/*
 * Hands each download that the page's WebView starts to an app that can view its URL and MIME
 * type, through an ACTION_VIEW intent started from the page.
 */
package com.mivorio.dev603694.app569520;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands Custompage338750's downloads to another app.
 */
class DownloadListener338750 implements DownloadListener
{
  private final Custompage338750 page;

  DownloadListener338750(Custompage338750 page)
  {
    this.page = page;
  }

  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // Data and type are set together because setData and setType each clear the other.
    intent.setDataAndType(Uri.parse(url), mimetype);
    this.page.startActivity(intent);
  }
}
