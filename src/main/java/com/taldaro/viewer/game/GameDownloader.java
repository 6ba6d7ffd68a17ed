/*
 * Holds two background workflows and the HTTP download they share. checkForUpdates asks the server
 * for the current details of installed engines and contents, collects those whose server version
 * differs from the installed one, and posts them in an UpdatesAvailableEvent. downloadAll
 * downloads and installs given records into the game directory, updates their versions in
 * GameStore, then posts an installed event, or a failed event with the records left over.
 * downloadFile streams a URL into a file and reports success as a boolean.
 */
package com.taldaro.viewer.game;

import android.content.Context;

import app.coreutils.FileOps;
import app.coreutils.StreamReader;
import app.event.GameEvents;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.database.GameRecord;
import com.taldaro.database.GameStore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameDownloader {
	
	private static final int BUFFER_SIZE = 8192;
	
	public static void checkForUpdates(final Context context, 
			final Map<String, Integer> engines, 
			final Map<String, Integer> contents) {
		
		// Runs on a plain thread, so the event below is posted from this thread, not the main
		// thread.
		new Thread() {
			
			@Override
			public void run() {
				
				List<GameRecord> list = new ArrayList<GameRecord>();
				String[] types = {GameUtils.ENGINE_TYPE, GameUtils.CONTENT_TYPE};
				
				for (String type : types) {
					
					// Keys are asset ids and values are installed versions; the keys become the
					// ids sent to the server.
					Map<String, Integer> currentVersions = type.equals(GameUtils.ENGINE_TYPE) ? 
							engines : contents; 
					
					// Fetch details of current assets to check for updates.
					JSONArray infoArray = GameUtils.fetchDetailsArray(
							context, type, joinKeys(currentVersions));
					
					// Test if response is valid.
					int size = infoArray == null ? 0 : infoArray.length();
					// A null array (network or JSON failure) or an empty one skips this type.
					if (size <= 0) {
						continue;
					}
					
					for (int i = 0; i < size; i++) {
						
						try {
							JSONObject info = infoArray.getJSONObject(i);
							// A missing id key throws JSONException, which skips just this entry.
							Integer currentVersion = currentVersions.get(
									info.getString(type +"_id"));
							
							// Only update when installed version differs from available version.
							if (currentVersion != null && 
									currentVersion != info.getInt("version")) {
								list.add(new GameRecord(type, info));							
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				
				// No event when nothing needs updating.
				if (list.size() > 0) {
					EventBusHolder.post(new GameEvents.UpdatesAvailableEvent(list));
				}
			}
			
		}.start();
	}

	public static boolean downloadFile(String signedUrlStr, String destPath) {
		
		boolean result = false;
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		HttpURLConnection connection = null;
		
		try {
			URL url = new URL(signedUrlStr);
			connection = (HttpURLConnection) url.openConnection();
			// Asking for the whole range can yield 206 instead of 200, so both codes count as
			// success below; identity encoding keeps the body as raw bytes.
			connection.setRequestProperty("Range", "bytes=0-");
			connection.setRequestProperty("Accept-Encoding", "identity");
			
			// Set timeout of 2 minutes.
			connection.setConnectTimeout(GameUtils.TIMEOUT_MS);
			connection.setReadTimeout(GameUtils.TIMEOUT_MS);
			connection.connect();
			
			int code = connection.getResponseCode();
			boolean ok = code == HttpURLConnection.HTTP_OK || 
					code == HttpURLConnection.HTTP_PARTIAL;
			
			// When there is content to download.
			if (ok && connection.getContentLength() > 0) {
				
				int bufferSize = BUFFER_SIZE;
				inputStream = new BufferedInputStream(connection.getInputStream());
				outputStream = new FileOutputStream(destPath);
				
				//Read raw data.
				byte[] buffer = new byte[bufferSize];
				int readBytes;
				
				// Copies until read returns -1; result becomes true only once the whole stream has
				// been written.
				while((readBytes = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, readBytes);
				}
				
				result = true;
			}
			
		} catch (IOException | IllegalStateException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, so streams and the connection are released on failure too.
			StreamReader.close(inputStream);
			IOUtils.closeQuietly(outputStream);
			if (connection != null) {
				connection.disconnect();
			}
		}
		
		return result;
	}
	
	/**
	 * Returns the ids as a comma-separated string (i.e. 1,2,3)
	 */
	private static String joinKeys(Map<String, Integer> currentVersions) {
		
		// Ids follow the map's key iteration order; a null or empty map yields "".
		StringBuilder builder = new StringBuilder();
		
		if (currentVersions != null && currentVersions.size() > 0) {
			
			Set<String> idSet = currentVersions.keySet();
			for (String id : idSet) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append(id);
			}		
		}
		return builder.toString();
	}
	
	
	private static boolean isWithin(String baseDir, String path) {
		
		try {
			// Canonical paths resolve ".." and symlinks before the prefix test; the added
			// separator stops sibling folders from matching.
			String base = new File(baseDir).getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base += File.separator;
			}
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	public static void downloadAll(final Context context, 
			final List<GameRecord> installList) {
		
		new Thread() {
			
			@Override
			public void run() {
				
				// The iterator removes from the caller's list, so after the loop installList holds
				// only failed records.
				Iterator<GameRecord> iterator = installList.iterator();
				while (iterator.hasNext()) {
					
					GameRecord asset = iterator.next();
					String assetDir = GameUtils.getGameDirectory(asset.type);
					
					// Download asset using signed url. 
					String zipPath = assetDir + "/" + asset.id + ".zip";
					String tempPath = assetDir + "/" + asset.id + "_tmp";
					String extractPath = assetDir + "/" + asset.id;
					
					// Keep assets whose paths would resolve outside the game folder as failed.
					if (!isWithin(GameUtils.getGameDirectory(""), assetDir)
							|| !isWithin(assetDir, zipPath)
							|| !isWithin(assetDir, tempPath)
							|| !isWithin(assetDir, extractPath)) {
						// Skipped records stay in the list and so end up in the failed event.
						continue;
					}
					
					boolean result = GameDownloader.downloadFile(asset.signedUrl, zipPath);
					// Extraction goes to tempPath first, so the current install is untouched if
					// the download or extract fails.
					boolean extracted = result && GameUtils.extractZip(context, tempPath, zipPath);
					
					if (extracted) {
						
						// The old folder is deleted before the rename because renameTo cannot
						// replace a non-empty directory.
						FileOps.deleteFolder(extractPath);
						GameUtils.moveFile(tempPath, extractPath);
						
						GameStore.getInstance(context)
								.updateVersion(asset.type, asset.id, asset.version);
						
						// Remove item since it got downloaded and extracted successfully.
						iterator.remove();
					}
				}
				
				// An empty list means every record installed, including when the list was empty
				// from the start.
				if (installList.size() == 0) {
					EventBusHolder.post(new GameEvents.UpdatesInstalledEvent());
				}
				else {
					EventBusHolder.post(new GameEvents.UpdatesFailedEvent(installList));
				}
			}
			
		}.start();
	}
}
