/*
 * Integer codes for the two download modes, CDN and archive.
 */
package com.taldaro.downloader;

public class DownloadMode
{
	public static final int MODE_CDN = 1;
	public static final int MODE_ARCHIVE = 2;
}
