/*
 * Builds storage paths for books and their thumbnails from root directories cached in static
 * fields, and reads the app's version name. initPaths must run before any path method, because
 * those fields stay null until it does. When the chosen root is null or empty, buildBookPath
 * returns an empty string and getThumbnailPath returns null.
 */
package com.taldaro;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.fenvezo.util.HashUtil;
import com.taldaro.database.BookRecord;

import java.io.File;
import java.util.Locale;

import util.StorageUtil;

public class BookStoragePaths {
	public static final String PLACEHOLDER = "unused";
	public static final String MANUFACTURER_SAMSUNG = "samsung";
	public static final String TYPE_BOOK = "book";

	public static final String KEY_BOOK_BASE_DIR = "book_base_dir";
	public static final String KEY_BOOK_ID = "bid";
	public static final String KEY_PRODUCT_ID = "product_id";
	public static final String KEY_BLIND_MODE = "blind_mode";

	public static final int ROOT_TYPE_BASE = 1;
	public static final int ROOT_TYPE_FILES = 2;

	private static String cacheRootDir;
	private static String filesRootDir;
	private static String baseDir;
	private static final String THUMBNAIL_FILE_NAME = "t_0001.ipf";

	/**
	 * Any rootType other than ROOT_TYPE_BASE selects filesRootDir, not only ROOT_TYPE_FILES.
	 */
	public static String getRootDir(int rootType) {
		return rootType == ROOT_TYPE_BASE ? baseDir : filesRootDir;
	}

	public static String getBookPath(BookRecord book) {
		return book != null ? buildBookPath(book.rootType, book.bookDir, book.fileUrl) : null;
	}

	public static String getThumbnailPath(int rootType, String bookDir, String bookUrl) {
		String bookPath = buildBookPath(rootType, bookDir, bookUrl);

		if (!TextUtils.isEmpty(bookPath)) {
			return bookPath + "/thumbnail/" + THUMBNAIL_FILE_NAME;
		}
		return null;
	}

	/**
	 * The baseDir parameter shadows the static field, so here it means the book directory passed
	 * in. fileName must not be null, since it is lower-cased first.
	 */
	public static String buildBookPath(int rootType, String baseDir, String fileName) {
		StringBuilder bookPath = new StringBuilder();

		if (!TextUtils.isEmpty(getRootDir(rootType))) {
			bookPath.append(getRootDir(rootType));

			// Zip files resolve to the root plus the book directory, with no separator and no
			// hashed name after it.
			if (fileName.toLowerCase(Locale.US).endsWith(".zip")) {
				bookPath.append(baseDir);
			} else {
				String hashedFilename = HashUtil.hash(fileName);

				/**
				 * Uri.parse() 에서 (만약 url 주소에 한글이 있더라도) 디코딩을 해준다.
				 * */
				Uri uri = Uri.parse(fileName);
				String uriPath = uri.getPath();

				if (!uriPath.toLowerCase(Locale.US).contains(baseDir.toLowerCase(Locale.US))) {
					bookPath.append(baseDir)
							.append(File.separator);
				}

				bookPath.append(hashedFilename);
			}
		}

		return bookPath.toString();
	}

	public static String getAppVersionName(Context context) {
		String versionName = null;
		try {
			versionName = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Null when the package lookup throws.
		return versionName;
	}

	public static void initPaths(Context context) {
		File cacheDir = context.getExternalCacheDir();
		File filesDir = context.getExternalFilesDir(null);
		// External directories are null when shared storage is unavailable. Otherwise a trailing
		// separator is added so names can be appended directly.
		cacheRootDir = cacheDir != null ? cacheDir + File.separator : null;
		filesRootDir = filesDir != null ? filesDir + File.separator : null;
		baseDir = StorageUtil.getBaseDir(context);
	}
}
