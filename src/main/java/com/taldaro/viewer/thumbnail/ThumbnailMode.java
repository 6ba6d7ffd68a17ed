/*
 * Selects which page list thumbnail positions map onto: every page, bookmarked pages or noted
 * pages.
 */
package com.taldaro.viewer.thumbnail;

public enum ThumbnailMode {
  NONE,
  BOOKMARK,
  NOTE,
}
