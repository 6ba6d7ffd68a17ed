/*
 * Downloads and installs a list of assets on a background thread, with an optional progress
 * dialog. For each asset it checks that its paths stay inside the storage root, downloads the zip
 * through GameDownloader.downloadFile, extracts it to a temporary folder with
 * GameUtils.extractZip, swaps that folder into place and records the asset in GameAssetStore.
 * Assets that succeed are removed from the list passed in, so after the run that list holds only
 * failures. onPostExecute closes the dialog and posts a finish event carrying the reportResult
 * flag.
 */
package com.taldaro.viewer.game;

import android.content.Context;
import android.os.AsyncTask;

import app.coreutils.FileOps;
import app.event.GameEvents;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.BookStoragePaths;
import com.taldaro.database.GameAssetStore;
import com.taldaro.view.GameProgressDialog;
import com.taldaro.viewer.game.asset.AssetRecord;

import reporting.ErrorReporter;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class GameDownloadTask extends AsyncTask<Object, Integer, Void> {

	/**
	 * May be cleared while the task runs; a cleared reference makes extraction count as failed for
	 * that item.
	 */
	private WeakReference<Context> contextRef;
	private List<AssetRecord> items;
	private boolean showProgress; 
	private boolean reportResult;
	private GameProgressDialog progressDialog;
	
	public GameDownloadTask(Context context, List<AssetRecord> items, String message,
			boolean showProgress, boolean reportResult) {
		
		this.items = items;
		
		// Using weak ref in case Context gets garbage collected
		this.contextRef = new WeakReference<Context>(context);
		this.showProgress = showProgress;
		this.reportResult = reportResult;
		
		if (showProgress) {
			// The dialog's total is items.size(), matching the one progress step published per
			// item, skipped items included.
			this.progressDialog = new GameProgressDialog(context, message, items.size());
		}
	}
	
	@Override
	protected void onPreExecute() {
		
		if (showProgress) {
			progressDialog.show();
		}
	}

	@Override
	protected Void doInBackground(Object... inputs) {
		
		// Working with iterator to allow item removal in case of success.
		Iterator<AssetRecord> iterator = this.items.iterator();
		int progress = 0;
		
		while (iterator.hasNext()) {
			
			AssetRecord item = iterator.next();
			
			// Skip assets whose type or id would resolve outside the storage folder.
			if (!isValidLocation(item.type, item.id)) {
				// Reported with succeeded=false and kept on the list, but still counted as
				// progress so the dialog reaches its total.
				ErrorReporter.report(createException(false, item));
				this.publishProgress(++progress);
				continue;
			}
			
			// ensureDirectory uses mkdir, which creates only the last level, so the storage root
			// must already exist.
			String amazonDir = ensureDirectory(item.type);
			
			// Download asset using signed url. 
			String zipPath = amazonDir + "/" + item.id + ".zip";
			// Extraction goes to tempPath first, so an existing install at extractPath is replaced
			// only after a successful extract.
			String tempPath = amazonDir + "/" + item.id + "_tmp";
			String extractPath = amazonDir + "/" + item.id;
			
			boolean result = GameDownloader.downloadFile(item.signedUrl, zipPath);
			Context context = null;
			// Short-circuits: the context is read only after a successful download, and a null
			// context counts as failure, so context is non-null inside the block below.
			boolean extracted = result && (context = contextRef.get()) != null && 
					GameUtils.extractZip(context, tempPath, zipPath);
			
			if (extracted) {
				
				// The old folder is deleted first because File.renameTo cannot replace an existing
				// non-empty directory.
				FileOps.deleteFolder(extractPath);
				GameUtils.moveFile(tempPath, extractPath);
				
				// Dependencies are stored only for content assets; engines and content without
				// dependencies get an empty string.
				String dependencies = "";
				if (item.type.equals("content") && item.dependencies != null) {
					dependencies = item.dependencies;
				}
				
				GameAssetStore.getInstance(context)
						.saveAsset(item.type, item.id, item.version, dependencies);
				
				// Remove item since it got downloaded and extracted successfully.
				iterator.remove();
			}
			
			// Report when download or extraction fails.
			if (!(result && extracted)) {
				// The flag passed is the download result, so false means the download failed and
				// true means the download worked but extraction did not.
				ErrorReporter.report(createException(result, item));
			}
			
			// Track progress
			this.publishProgress(++progress);
		}
		
		// Failed items are kept on the list.
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {

		if (progressDialog != null) {
			// values[0] is the number of items processed so far.
			progressDialog.updateProgress(values[0]);
		}
	}

	@Override
	protected void onPostExecute(Void result) {

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Posted whether or not items failed; the failures remain in the list given to the
		// constructor.
		EventBusHolder.post(new GameEvents.GameUpdateFinishedEvent(reportResult));
	}

	@Override
	protected void onCancelled() {

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private static String ensureDirectory(String type) {
		
		String dirPath = BookStoragePaths.getRootDir(0) + type;
		
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdir();
		}
		
		return dirPath;
	}
	
	/**
	 * Example: id "../x" makes typeDir + "/../x" resolve to root/x, which is not under typeDir, so
	 * the asset is rejected.
	 */
	private static boolean isValidLocation(String type, String id) {
		
		String rootDir = BookStoragePaths.getRootDir(0);
		String typeDir = rootDir + type;
		return isWithin(rootDir, typeDir)
				&& isWithin(typeDir, typeDir + "/" + id)
				&& isWithin(typeDir, typeDir + "/" + id + "_tmp")
				&& isWithin(typeDir, typeDir + "/" + id + ".zip");
	}
	
	private static boolean isWithin(String baseDir, String path) {
		
		try {
			String base = new File(baseDir).getCanonicalPath();
			// The trailing separator stops prefix matches on siblings: base "/r/content" would
			// otherwise accept "/r/content2/a".
			if (!base.endsWith(File.separator)) {
				base += File.separator;
			}
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside.
			return false;
		}
	}
	
	private Exception createException(boolean succeeded, AssetRecord item) {
		
		return new GameDownloadException(
				item.id, item.version, succeeded, item.type);
	}

	public void cancelDownload() {
		
		if (this.getStatus() == AsyncTask.Status.RUNNING) {
			// Only a running task is cancelled; after cancel, AsyncTask calls onCancelled instead
			// of onPostExecute, so no finish event is posted.
			this.cancel(true); //mayInterruptIfRunning
		}
	}
}
