/*
 * Shared helpers for installing engine and content assets: directory paths, server lookups and the
 * move and extract steps. Each fetch method builds its URL from the api_base_url string resource,
 * parses the body as JSON and takes the "response" member, returning null on any I/O or JSON
 * failure. Installed assets live in one folder per type under the storage root, each in a
 * subfolder named by its id. removeStaleFiles deletes subfolders that GameStore has no version
 * for, and extractZip deletes the zip only after a successful extract.
 */
package com.taldaro.viewer.game;

import android.content.Context;

import com.taldaro.orc.R;
import app.coreutils.FileOps;
import com.taldaro.BookStoragePaths;
import com.taldaro.database.GameStore;
import com.taldaro.downloader.ZipExtractor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameUtils {
	
	public static final String ENGINE_TYPE = "engine";
	public static final String CONTENT_TYPE = "content";
	public static final String GAME_URI_PREFIX = "game://";
	
	/**
	 * 120000 ms is two minutes, used for both connect and read timeouts.
	 */
	public static final int TIMEOUT_MS = 120000;
	
	/**
	 * Removes stale engine or content.
	 */
	public static void removeStaleFiles(Context context) {
		
		String[] types = {ENGINE_TYPE, CONTENT_TYPE};
		for (String type : types) {
			
			// The installed ids for this type are the key set of GameStore's version map.
			GameStore storage = GameStore.getInstance(context);
			Map<String, Integer> engines = storage.getVersionsByType(type);
			
			String path = getGameDirectory(type);
			File dir = new File(path);
			String[] entries = dir.list();
			
			// list() returns null when the folder is missing or cannot be read.
			if (entries == null || entries.length <= 0) {
				continue;
			}
			
			Set<String> installedEngines = engines.keySet();
			for (String entry : entries) {
				
				// Entries are matched by exact name, so leftovers such as "42_tmp" or "42.zip" are
				// not ids and get deleted too.
				if (!installedEngines.contains(entry)) {
					FileOps.deleteFolder(getGameDirectory(type) + "/" + entry);
				}
			}
		}
	}
	
	/**
	 * Checks if an engine or content is downloaded or not.
	 */
	public static boolean isDownloaded(String type, String id){
		
		// Only checks that the id's folder exists; its version is not checked.
		File file = new File(getGameDirectory(type));
		File engine = new File(file, id);
		return engine.exists();
	}
	
	/**
	 * The folder GameDownloadTask installs a type's assets in (root + type, e.g. "content/<bid>").
	 * Passing "" yields the root folder itself with a trailing slash, which is used as the outer
	 * bound in containment checks.
	 */
	public static String getGameDirectory(String type) {
		
		// No separator is inserted between the root and the type.
		return BookStoragePaths.getRootDir(0) + type;
	}
	
	public static JSONArray fetchDetailsArray(Context context, String type, 
			String joinedIds){
		
		JSONArray gameDetail = null;
		
		String baseUrl = context.getString(R.string.api_base_url);
		// Example: type "engine" with ids "1,2" gives base + "/api/engine/details?engine_ids=1,2";
		// the ids are not URL-encoded.
		String urlStr = baseUrl + "/api/" + type + "/details?" +
				type + "_ids=" + joinedIds;
		
		try {
			URL url = new URL(urlStr);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			
			// Parse stream result into JSON
			String result;
			try (InputStream in = connection.getInputStream()) {
				result = IOUtils.toString(in);
			} finally {
				// The connection is closed even when reading fails.
				connection.disconnect();
			}
			JSONObject json = new JSONObject(result);
			
			// Return details if actual response exists
			gameDetail = json.getJSONArray("response");
			
		} catch (IOException | JSONException e) {
			e.printStackTrace();
		}
		
		return gameDetail;
	}
	
	public static int fetchContentLength(String signedUrl) {
		
		int length = 0;
		
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(signedUrl).openConnection();
			// With a HEAD request only headers are fetched; getContentLength gives -1 when the
			// header is absent, and an IOException gives 0.
			connection.setRequestMethod("HEAD");
			length = connection.getContentLength();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return length;
	}
	
	public static int resolveContentLength(JSONObject gameJson) {
		
		int length = 0;
		
		try {
			// If JSON contains content length, just return it.
			if (gameJson.has("content_length")) {
				// A length given in the JSON avoids an extra network request.
				length = gameJson.getInt("content_length");
			}
			// Otherwise, make request to find it out.
			else {
				String signedUrl = gameJson.getString("signed_url");		
				// If "signed_url" is missing as well, a JSONException is thrown and 0 is returned.
				length = fetchContentLength(signedUrl);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return length;
	}

	public static JSONObject fetchBookRequirements(Context context, String bookId) {
		
		JSONObject requirements = null;
		
		String baseUrl = context.getString(R.string.api_base_url);
		// The content-length=true query is sent with the request for the book's required assets.
		String urlStr = baseUrl + "/api/book/required/" + bookId + "?content-length=true";
		
		try {
			URL url = new URL(urlStr);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			
			// Parse stream result into JSON
			String result;
			try (InputStream in = connection.getInputStream()) {
				result = IOUtils.toString(in);
			}
			JSONObject json = new JSONObject(result);
			
			// Return details if actual response exists
			requirements = json.getJSONObject("response");
			
		} catch (IOException | JSONException e) {
			e.printStackTrace();
		}
		
		return requirements;
	}
	
	/**
	 * Returns signed URL to download engine or game given their id.
	 */
	public static String resolveSignedUrl(Context context, String gameUri) {
		
		String signedUrl = null;
		
		String[] components = gameUri.replace(GAME_URI_PREFIX, "").split("/");
		if (components.length == 2) {
			
			String gameType = components[0];
			String gameId = components[1];
			
			String baseUrl = context.getString(R.string.api_base_url);
			String urlStr = baseUrl + "/api/" + gameType +"/find?" +
					gameType + "_id=" + gameId;
			
			try {
				URL url = new URL(urlStr);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setConnectTimeout(TIMEOUT_MS);
				connection.setReadTimeout(TIMEOUT_MS);
				
				// Parse stream result into JSON
				String result;
				try (InputStream in = connection.getInputStream()) {
					result = IOUtils.toString(in);
				}
				JSONObject json = new JSONObject(result);
				
				// Return signed url if actual response exists
				JSONObject response = json.getJSONObject("response");
				// No "signed_url" in the response also yields null.
				if (response.has("signed_url")) {
					signedUrl = response.getString("signed_url");
				}
				
			} catch (IOException | JSONException e) {
				e.printStackTrace();
			}
		}
		
		return signedUrl;
	}
	
	/**
	 * Moves and extracts downloaded file
	 */
	public static void downloadAndExtract(Context context, String gameUri, String signedUrl) {
		
		// The uri must have the type/id form; components[1] is read without a length check.
		String[] components = gameUri.replace(GAME_URI_PREFIX, "").split("/");
		
		String gameDir = getGameDirectory(components[0]);
		String gameId = components[1];
		// Returns without doing anything when the paths would resolve outside the game directory.
		if (!isWithin(getGameDirectory(""), gameDir)
				|| !isWithin(gameDir, gameDir + "/" + gameId + ".zip")
				|| !isWithin(gameDir, gameDir + "/" + gameId)) {
			return;
		}
		
		File destDir = new File(gameDir);
		if (!destDir.exists()) {
			destDir.mkdirs();
		}
		
		String zipPath = destDir.getAbsolutePath() + "/" + gameId + ".zip";
		String extractPath = destDir.getAbsolutePath() + "/" + gameId;
		
		// The signedUrl argument is treated as a local file path: the file there is renamed to
		// zipPath and then extracted straight into extractPath, with no temporary folder.
		moveFile(signedUrl, zipPath);
		extractZip(context, extractPath, zipPath);
	}
	
	private static boolean isWithin(String baseDir, String path) {
		
		try {
			String base = new File(baseDir).getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base += File.separator;
			}
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	public static void moveFile(String origin, String dest) {
		
		File originFile = new File(origin);
		if (originFile.exists()) {
			// Does nothing if the origin is missing; renameTo returns false instead of throwing,
			// and that result is not passed back.
			originFile.renameTo(new File(dest));
		}
	}
	
	/**
	 * Extract zip data then delete zip file.
	 */
	public static boolean extractZip(Context context, String output, String zipPath) {

		ZipExtractor zipExtractor = new ZipExtractor(context, zipPath, 
				output, 2);
		boolean succeed = zipExtractor.extract();
		// The zip is kept when extraction fails.
		if (succeed) {
			new File(zipPath).delete();
		}
		return succeed;
	}
}
