/*
 * Downloads a note's recorded audio from a presigned storage URL into a local file on a background
 * thread, and reports progress and outcome over the event bus. onPreExecute runs first on the UI
 * thread. It captures the book id and target file path into fields, makes sure the audio directory
 * exists, removes any old file at that path and posts the start event. doInBackground then streams
 * the response into that path and throttles progress events. onPostExecute stores the path in the
 * page database only on success, then posts the stop event with the result code. The context is
 * held through a weak reference.
 */
package com.taldaro.viewer.note;

import android.content.Context;
import android.os.AsyncTask;

import com.taldaro.orc.R;
import app.coreutils.FileHelper;
import app.coreutils.FileOps;
import app.event.TimeModels;
import app.s3.S3Helper;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.database.PageDatabase;
import com.taldaro.util.crypto.Enigma;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.util.PageFiles;
import com.taldaro.viewer.util.PageRenderer;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import session.UserSession;

import org.apache.commons.io.IOUtils;

public class AudioDownloadTask extends AsyncTask<Void, Float, Integer>
{
	/**
	 * Result codes handed to onPostExecute and passed on inside the StopDownload event.
	 */
	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_FAILED = -1;
	public static final int RESULT_NOT_FOUND = -2;

	/**
	 * Starting value of result, which stays unchanged when the transfer does not finish, such as
	 * on an empty body or an IOException. It shares the value -1 with RESULT_FAILED.
	 */
	private static final int RESULT_NONE = -1;
	/**
	 * 120000 ms, two minutes, used for both the connect timeout and the read timeout.
	 */
	private static final int TIMEOUT_MS = 120000;
	private static final int BUFFER_SIZE = 1024 * 16;

	private final WeakReference<Context> contextRef;
	private final long noteId;

	/**
	 * bookId and filePath are set in onPreExecute, which AsyncTask runs before doInBackground, and
	 * are then read by doInBackground and onPostExecute.
	 */
	private String bookId;
	private String filePath;
	/**
	 * Time of the last progress event. It limits progress posts to at most one per 200 ms.
	 */
	private long lastPublishTime;

	public AudioDownloadTask(Context context, long noteId)
	{
		contextRef = new WeakReference<>(context);
		this.noteId = noteId;
	}

	/**
	 * Object key layout is bucket/user/audio_file/book_note.mp3. For example, book "b1" and note
	 * 42 give ".../audio_file/b1_42.mp3".
	 */
	private static String buildUrl(String bucketUrl, String userId, String bookId, String noteId)
	{
		return bucketUrl + "/" + userId + "/audio_file/" + bookId + "_" + noteId + ".mp3";
	}

	/**
	 * Builds the plain object URL from the string resource, the session user and the current book,
	 * then has S3Helper presign it.
	 */
	private static String buildDownloadUrl(Context context, long noteId)
	{
		String bucketUrl = context.getString(R.string.audio_bucket_url);
		String userId = UserSession.getUserId(context);

		String url = buildUrl(bucketUrl, userId, ViewerConfig.bookId, String.valueOf(noteId));
		return S3Helper.generatePresignedUrl2(Enigma.getKey(6), url);
	}

	@Override
	protected Integer doInBackground(Void... params)
	{
		int result = RESULT_NONE;
		Context context = contextRef.get();
		HttpURLConnection connection = null;
		InputStream input = null;
		FileOutputStream output = null;

		try {
			String url = buildDownloadUrl(context, noteId);
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.connect();

			// A length of zero or less, including -1 when the header is missing, ends the method
			// below with RESULT_NONE.
			int contentLength = connection.getContentLength();

			// A 404 gets its own code, so listeners can tell a missing recording apart from a
			// failed transfer.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
				return RESULT_NOT_FOUND;
			}
			if (contentLength <= 0) {
				return result;
			}

			input = new BufferedInputStream(connection.getInputStream());
			output = new FileOutputStream(filePath);

			byte[] buffer = new byte[BUFFER_SIZE];
			int bytesRead = 0;
			int totalRead = 0;
			while ((bytesRead = input.read(buffer)) != -1) {
				output.write(buffer, 0, bytesRead);
				totalRead += bytesRead;

				long now = System.currentTimeMillis();
				// Without this throttle, every 16 KB chunk would post an event.
				if (now - lastPublishTime > 200) {
					lastPublishTime = System.currentTimeMillis();
					// Percent from 0 to 100. For example, 491520 of 983040 bytes gives 50.0.
					// Multiplying by 100f first keeps the division in float.
					float progress = 100f * totalRead / contentLength;
					publishProgress(progress);
				}
			}

			// The loop only ends normally when read returns -1, so reaching here with -1 means the
			// whole stream was written.
			if (bytesRead == -1) {
				result = RESULT_SUCCESS;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Also runs after the early returns above, when the streams are still null.
			IOUtils.closeQuietly(input);
			IOUtils.closeQuietly(output);
			if (connection != null) {
				connection.disconnect();
			}
		}

		return result;
	}

	@Override
	protected void onPostExecute(Integer result)
	{
		Context context = contextRef.get();
		// Only a successful download gets its path stored. The stop event is posted in every case
		// and carries the result code.
		if (result == RESULT_SUCCESS) {
			PageDatabase database = PageDatabase.getInstance(context);
			database.updateAudioPath(bookId, noteId, filePath);
		}
		EventBusHolder.post(new TimeModels.StopDownload(noteId, result, filePath));
	}

	@Override
	protected void onProgressUpdate(Float... values)
	{
		// Forwards the throttled percentage to bus listeners on the UI thread.
		EventBusHolder.post(new TimeModels.DownloadProgress(noteId, values[0]));
	}

	@Override
	protected void onPreExecute()
	{
		Context context = contextRef.get();
		int pageIndex = PageRenderer.getInstance(context).getCurrentPageIndex();
		lastPublishTime = System.currentTimeMillis();
		bookId = ViewerConfig.bookId;
		// The target file name depends on the current page index and the note id.
		filePath = PageFiles.buildPageRecordingPath(context, pageIndex, noteId, ".mp3");
		if (!FileHelper.fileExists(ViewerConfig.getAudioDirectory())) {
			FileOps.ensureDirectoryPath(ViewerConfig.getAudioDirectory());
		}
		// Removes any earlier file at this path before the download starts.
		if (FileHelper.fileExists(filePath)) {
			FileOps.deleteFilePath(filePath);
		}
		EventBusHolder.post(new TimeModels.StartDownload(noteId));
	}

}
