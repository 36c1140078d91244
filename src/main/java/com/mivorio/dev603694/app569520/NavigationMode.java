/*
 * A one-value enum whose only constant is NONE.
 */
package com.mivorio.dev603694.app569520;

/**
 * How a page lets the user move between pages.
 */
public enum NavigationMode
{
  NONE
}
