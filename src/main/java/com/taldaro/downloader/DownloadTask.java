/*
 * Downloads one book's pending files in order, resuming each from its partial length with an HTTP
 * Range request, then unpacks the book archive when required. The executor calls onStart, then run
 * on a worker thread, then onFinished. onStart creates the notification builder and starts a
 * main-thread handler that polls progress. onFinished releases the locks and publishes the status
 * run left in book.status. Status changes go through setState, which stores them and posts
 * notifications and events; cancelling sets the stopped status that the copy and retry loops
 * check.
 */
package com.taldaro.downloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.taldaro.orc.R;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.BookStoragePaths;
import com.taldaro.database.BookRecord;
import com.taldaro.database.DownloadStore;
import com.taldaro.viewer.game.GameUtils;

import app.coreutils.FileOps;
import app.coreutils.HttpUtils;
import util.ResponseCloser;
import app.event.DownloadProgressEvent;
import app.event.DownloadStatusEvent;
import events.book.download.InsufficientStorageEvent;
import util.StorageUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class DownloadTask implements Runnable
{
	private static final int CONNECT_TIMEOUT_MS = 120000;
	private static final int BUFFER_SIZE = 8192;
	/**
	 * Up to 3 retries after the first try, so a file gets at most four attempts: retries++
	 * compares 0, 1 and 2 as true and 3 as false.
	 */
	private static final int MAX_RETRIES = 3;

	public static final int PROGRESS_MAX = 1000;
	public static final int PROGRESS_START = 0;

	private static final int MSG_UPDATE_PROGRESS = 0;
	private static final int MSG_STORAGE_INSUFFICIENT = 1;

	private DownloadStore bookDatabase;
	private Context context;
	private NotificationCompat.Builder notificationBuilder;
	private DownloadLocks locks;

	private BookRecord book;

	/**
	 * Runs on the main looper, so polling and the storage event reach the main thread while run
	 * works on a pool thread. It reschedules itself every 480 ms only while the status is
	 * downloading and progress is under 1000.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(Looper.getMainLooper())
	{
		private static final int NOTIFY_INTERVAL_MS = 3000;
		private long lastNotifyTime = 0;

		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case MSG_UPDATE_PROGRESS:
					// Breaking without rescheduling ends the polling once the task stops
					// downloading.
					if(book.status != DownloadStatus.STATUS_DOWNLOADING)
					{
						break;
					}
					int progress = getProgress();
					if(progress < PROGRESS_MAX)
					{
						// notification and database are updated less often than the progress event
						if((System.currentTimeMillis() - lastNotifyTime) > NOTIFY_INTERVAL_MS)
						{
							// With ticks every 480 ms and a 3000 ms gap, the notification and the
							// database write happen about every seventh tick, because 7 * 480 =
							// 3360.
							NotificationDispatcher.dispatch(new NotificationRequest(context, DownloadStatus.STATUS_DOWNLOADING, book.notificationId, notificationBuilder, book.bookId, book.bookGroup, progress));
							lastNotifyTime = System.currentTimeMillis();
							bookDatabase.updateDownloaded(book.bookId, book.downloadedSize);
						}
						EventBusHolder.post(new DownloadProgressEvent(book.bookId, book.downloadedSize, progress));
						sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 480);
					}
					break;
				case MSG_STORAGE_INSUFFICIENT:
					EventBusHolder.post(new InsufficientStorageEvent(1));
					break;
			}
		}
	};

	/**
	 * The waiting status is stored and posted, but the builder is still null, so no notification
	 * shows yet.
	 */
	public DownloadTask(Context context, BookRecord book)
	{
		this.context = context;
		this.book = book;
		bookDatabase = DownloadStore.getInstance(context);
		locks = new DownloadLocks();
		setState(DownloadStatus.STATUS_WAITING);
	}

	/**
	 * Returns true once the file is complete. The URL is resolved again on every attempt, so
	 * signed URLs are fetched fresh. A 200 or 206 response with a body is streamed, a zero length
	 * counts as done, and any response code not handled below ends the attempt incomplete and
	 * retries.
	 */
	private boolean downloadToFile(String path, RandomAccessFile file, long fileSize) throws IOException
	{
		int retries = 0;
		boolean isComplete = false;
		do
		{
			URL url = new URL(DownloadUrlResolver.resolveUrl(context, path));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			try
			{

			// Asks only for bytes from fileSize onward. For example, a 4096-byte partial file
			// sends "bytes=4096-".
			connection.setRequestProperty("Range", "bytes=" + fileSize + "-");
			// An uncompressed body keeps the bytes written equal to the bytes the server counts.
			connection.setRequestProperty("Accept-Encoding", "identity");

			connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
			connection.setReadTimeout(CONNECT_TIMEOUT_MS);
			connection.connect();

			int responseCode = connection.getResponseCode();
			if(responseCode == HttpURLConnection.HTTP_PARTIAL || responseCode == HttpURLConnection.HTTP_OK)
			{
				// An unknown length of -1 is not 0, so the stream is still read.
				if(getContentLength(connection) != 0)
				{
					isComplete = writeStream(connection.getInputStream(), file);
				}
				else
				{
					isComplete = true;
				}
			}
			else if(responseCode == 416)
			{
				// range starts at the end: complete if the local size equals the remote one
				isComplete = isAlreadyComplete(path, fileSize);
			}
			}
			finally
			{
				connection.disconnect();
			}
		} while(!isComplete && ((retries++ < MAX_RETRIES) && !isStopped()));
		IOUtils.closeQuietly(file);
		return isComplete;
	}

	private void downloadFiles()
	{
		String baseDirectory = BookStoragePaths.getRootDir(book.rootType);

		while(book.pendingFiles != null && book.pendingFiles.size() > 0 && isRunnable())
		{
			// element() reads the head without removing it; finishFile removes it only on success.
			String path = book.pendingFiles.element();
			String fileName = com.fenvezo.util.UrlUtil.getFileName(path);
			String targetPath = baseDirectory + book.bookId + File.separator + fileName;
			try
			{
				RandomAccessFile file = new RandomAccessFile(targetPath, "rw");
				try
				{
				// The resume offset, computed from the open file and its length, becomes the Range
				// start.
				long fileSize = com.taldaro.viewer.drm.DrmFileUtil.getResumeOffset(file, file.length(), false);

				boolean isComplete = downloadToFile(path, file, fileSize);
				finishFile(isComplete, path, targetPath);
				}
				finally
				{
					IOUtils.closeQuietly(file);
				}
			}
			catch(IOException e)
			{
				// The failed status ends the loop. The storage event fires when free bytes are
				// under twice the book's total size, for example 700 MB free for a 400 MB book.
				setState(DownloadStatus.STATUS_FAILED);
				if(StorageUtil.getAvailableBytes() < book.totalSize * 2)
				{
					Message.obtain(handler, MSG_STORAGE_INSUFFICIENT, R.string.storage_insufficient, 0).sendToTarget();
				}
			}
		}
	}

	private long getContentLength(HttpURLConnection connection)
	{
		// From Android N the long form reports bodies over 2 GB, while the int form returns -1 for
		// them.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			return connection.getContentLengthLong();
		else
			return connection.getContentLength();
	}

	private int getProgress()
	{
		// Per-mille, with a long multiply to avoid overflow. For example, 3,000 of 12,000 bytes
		// gives 3,000 * 1000 / 12,000 = 250, and a total of 0 gives 0.
		return (book.totalSize > 0) ? Math.min(PROGRESS_MAX, (int) (book.downloadedSize * (long) PROGRESS_MAX / book.totalSize)) : 0;
	}

	private boolean isAlreadyComplete(String url, long downloadedSize)
	{
		// Compares against the length that HttpUtils reports for the unresolved path.
		return (downloadedSize ==  HttpUtils.fetchContentLength(url));
	}

	private boolean isStopped()
	{
		return book.status == DownloadStatus.STATUS_STOPPED;
	}

	private boolean isQueueEmpty()
	{
		return book.pendingFiles == null || (book.pendingFiles.size() == 0);
	}

	private boolean hasProgress()
	{
		return book.downloadedSize > 0;
	}

	private boolean isRunnable()
	{
		return book.status == DownloadStatus.STATUS_DOWNLOADING || book.status == DownloadStatus.STATUS_UNPACKING;
	}

	private void finishFile(boolean isComplete, String path, String savedLocation)
	{
		if(isComplete)
		{
			if(path.endsWith(".zip") && !path.equals(book.archivePath))
			{
				DownloadUrlResolver.unpackEntry(context, book, path);
			}
			if(path.startsWith("game://"))
			{
				GameUtils.downloadAndExtract(context, path, savedLocation);
			}

			book.pendingFiles.remove();
		}
		else
		{
			int state = (isStopped()) ? DownloadStatus.STATUS_STOPPED : DownloadStatus.STATUS_FAILED;
			setState(state);
		}
		bookDatabase.updateProgress(book.bookId, book.pendingFiles, book.downloadedSize);
	}

	public void onStart()
	{
		String bookDir = BookStoragePaths.getRootDir(book.rootType);
		FileOps.createNoMediaFolder(bookDir);
		FileOps.ensureDirectoryPath(bookDir + book.bookId + File.separator);

		locks.acquireWakeLock(context);
		locks.acquireWifiLock(context);

		// The builder must exist before setState(DOWNLOADING) because that state posts it
		// directly. The first progress message then starts the polling.
		notificationBuilder = DownloadNotifications.createProgressNotification(context, book.title, DownloadStatus.STATUS_DOWNLOADING);

		setState(DownloadStatus.STATUS_DOWNLOADING);
		handler.sendEmptyMessage(DownloadTask.MSG_UPDATE_PROGRESS);
	}

	public void onCancel()
	{
		setState(DownloadStatus.STATUS_STOPPED);
	}

	public int getNotificationId()
	{
		return book.notificationId;
	}

	private void setState(int state)
	{
		// Stores the status before notifying. Downloading shows the builder and posts an event,
		// and waiting only posts an event. The four ending states dispatch a notification only
		// once onStart has made the builder, and other codes are only stored.
		book.status = state;
		bookDatabase.updateStatus(book.bookId, book.status);
		switch(state)
		{
			case DownloadStatus.STATUS_DOWNLOADING:
				DownloadNotifications.showNotification(context, book.notificationId, notificationBuilder);
				EventBusHolder.post(new DownloadStatusEvent(book.bookId, DownloadStatus.STATUS_DOWNLOADING));
				break;
			case DownloadStatus.STATUS_WAITING:
				EventBusHolder.post(new DownloadStatusEvent(book.bookId, book.status));
				break;
			case DownloadStatus.STATUS_UNPACKING:
			case DownloadStatus.STATUS_FAILED:
			case DownloadStatus.STATUS_STOPPED:
			case DownloadStatus.STATUS_COMPLETE:
				if(notificationBuilder != null)
				{
					NotificationDispatcher.dispatch(new NotificationRequest(context, state, book.notificationId, notificationBuilder, book.bookId, book.bookGroup, getProgress()));
				}
				EventBusHolder.post(new DownloadStatusEvent(book.bookId, book.status));
				break;
		}
	}

	private boolean writeStream(InputStream is, RandomAccessFile output) throws IOException
	{
		// Returns true only when the stream reached its end. If a stop is seen, the last chunk
		// read is not written and its positive length makes the result false. downloadedSize grows
		// per chunk, which is what the handler reads.
		byte[] buffer = new byte[BUFFER_SIZE];
		BufferedInputStream input = new BufferedInputStream(is);
		int length;
		while((length = input.read(buffer)) != -1 && !isStopped())
		{
			output.write(buffer, 0, length);
			book.downloadedSize += length;
		}
		ResponseCloser.closeQuietly(input);
		return length == -1;
	}

	public void onFinished()
	{
		locks.releaseWakeLock();
		locks.releaseWifiLock();

		handler.removeMessages(MSG_UPDATE_PROGRESS);
		// run sets its final status directly on book.status, so re-applying it here stores it and
		// posts its notification and event.
		setState(book.status);

		// When nothing was downloaded, the notification is removed instead of being left showing.
		if(!hasProgress())
		{
			DownloadNotifications.cancelNotification(context, book.notificationId);
		}
	}

	@Override
	public void run()
	{
		// A task stopped before it starts returns at once and keeps the stopped status.
		if(isStopped())
		{
			return;
		}
		downloadFiles();
		// Unpacking is shown through setState, while the resulting status is assigned directly and
		// published later by onFinished. A stopped task with files left keeps the stopped status.
		if(book.unpackRequired && book.status == DownloadStatus.STATUS_DOWNLOADING && isQueueEmpty())
		{
			setState(DownloadStatus.STATUS_UNPACKING);
			book.status = DownloadUrlResolver.unpackBook(context, book) ? DownloadStatus.STATUS_COMPLETE : DownloadStatus.STATUS_FAILED;
		}
		else if(isQueueEmpty())
		{
			book.status = DownloadStatus.STATUS_COMPLETE;
		}
		else if(!isStopped())
		{
			book.status = DownloadStatus.STATUS_FAILED;
		}
	}
}
