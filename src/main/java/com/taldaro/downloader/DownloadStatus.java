/*
 * Defines the integer status codes that the task, database updates and events share. It also turns
 * those codes, or a book's flags, into display text. Notification texts are fixed English strings.
 * Title, description and summary come from string resources, except that a plain book shows its
 * URL.
 */
package com.taldaro.downloader;

import android.content.Context;

import com.taldaro.orc.R;

public class DownloadStatus
{
	/**
	 * Codes 0, 8, 10, 11 and 12 have no case in getStatusMessage or getStatusName, so both methods
	 * return null for them.
	 */
	public static final int STATUS_NONE = 0;
	public static final int STATUS_DOWNLOAD = 7;
	public static final int STATUS_STOPPED_ALT = 8;
	public static final int STATUS_FAILED_ALT = 11;
	public static final int STATUS_COMPLETE_ALT = 12;

	public static final int STATUS_REQUESTED = 1;
	public static final int STATUS_WAITING = 2;
	public static final int STATUS_DOWNLOADING = 3;
	public static final int STATUS_UNPACKING = 9;
	public static final int STATUS_COMPLETE = 4;
	public static final int STATUS_FAILED = 5;
	public static final int STATUS_STOPPED = 6;

	public static final int STATUS_PENDING = 10;

	public static String getTitleText(Context context, boolean supported)
	{
		int msgId = (supported) ? R.string.label_requested : R.string.label_default;
		return context.getString(msgId);
	}

	public static String getDescriptionText(Context context, boolean updateRequired, boolean isResumable, String baseUrl)
	{
		int msgId;
		if(updateRequired)
		{
			msgId = R.string.label_update_required;
		}
		else if(isResumable)
		{
			msgId = R.string.label_resumable;
		}
		else if(baseUrl == null)
		{
			msgId = R.string.label_no_url;
		}
		else
		{
			return baseUrl;
		}

		return context.getString(msgId);
	}

	public static String getSummaryText(Context context, boolean requested, boolean updateRequired, boolean isResumable, String baseUrl)
	{
		int msgId;
		if(requested)
		{
			msgId = R.string.label_requested;
		}
		else if(updateRequired)
		{
			msgId = R.string.label_update_required;
		}
		else if(isResumable)
		{
			msgId = R.string.label_resumable;
		}
		else if(baseUrl == null)
		{
			msgId = R.string.label_no_url;
		}
		else
		{
			return baseUrl;
		}

		return context.getString(msgId);
	}

	/**
	 * Returns the notification text for a download status.
	 */
	public static String getStatusMessage(int status)
	{
		switch(status)
		{
			case STATUS_DOWNLOAD:
				return "Download";
			case STATUS_REQUESTED:
				return "Status: Requested";
			case STATUS_DOWNLOADING:
				return "Downloading";
			case STATUS_COMPLETE:
				return "Download : Complete";
			case STATUS_FAILED:
				return "Download : Failed";
			case STATUS_WAITING:
				return "Download : Waiting";
			case STATUS_STOPPED:
				return "Download : Stopped";
			case STATUS_UNPACKING:
				return "Unpacking";
			default:
				return null;
		}
	}

	/**
	 * Returns a short name for a download status.
	 */
	public String getStatusName(int status)
	{
		// An instance method, so it needs a DownloadStatus object. REQUESTED maps to the same
		// "Download" name as DOWNLOAD.
		switch(status)
		{
			case STATUS_DOWNLOAD:
				return "Download";
			case STATUS_REQUESTED:
				return "Download";
			case STATUS_DOWNLOADING:
				return "Downloading";
			case STATUS_COMPLETE:
				return "Complete";
			case STATUS_FAILED:
				return "Failed";
			case STATUS_WAITING:
				return "Waiting";
			case STATUS_STOPPED:
				return "Stopped";
			case STATUS_UNPACKING:
				return "Unpacking";
			default:
				return null;
		}
	}
}
