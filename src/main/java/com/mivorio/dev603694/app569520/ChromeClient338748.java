/*
 * Grants or refuses each geolocation prompt from the page's WebView using the page's
 * geolocationEnabled field, read at the moment the prompt arrives.
 */
package com.mivorio.dev603694.app569520;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage338748's geolocation prompts with the page's geolocationEnabled option.
 */
class ChromeClient338748 extends WebChromeClient
{
  private final Custompage338748 page;

  ChromeClient338748(Custompage338748 page)
  {
    this.page = page;
  }

  public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
  {
    // Passing retain as false means the answer isn't remembered, so the next prompt asks again.
    callback.invoke(origin, this.page.geolocationEnabled, false);
  }
}
