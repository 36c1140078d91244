/*
 * Looks up drawable ids by name at runtime in the app's own package.
 */
package com.mivorio.dev603694.app569520;

import android.content.Context;

/**
 * Finds the app's drawables by name.
 */
public class ResourceLookup
{
  // Returns the id of the drawable called name, or 0 when there is none
  public int lookup(Context context, String name)
  {
    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
  }
}
