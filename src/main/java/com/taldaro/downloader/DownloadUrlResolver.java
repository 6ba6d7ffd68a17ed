/*
 * Turns a stored file URL into one that can be fetched, and unpacks downloaded zip files under the
 * book's folder. resolveUrl tests CloudFront or China region first, then S3, then the game scheme.
 * An S3 URL containing the China prefix therefore goes to the signing service.
 */
package com.taldaro.downloader;

import android.content.Context;

import com.fenvezo.util.HashUtil;
import com.fenvezo.util.UrlUtil;
import com.taldaro.BookStoragePaths;
import com.taldaro.database.BookRecord;
import com.taldaro.viewer.game.GameUtils;

public class DownloadUrlResolver
{
	public static String resolveUrl(Context context, String baseUrl)
	{
		String signedUrl;
		if(baseUrl.contains(DownloadUrls.CLOUDFRONT_DOMAIN) || baseUrl.contains(DownloadUrls.CHINA_REGION_PREFIX))
		{
			signedUrl = DownloadUrls.fetchSignedUrl(context, baseUrl);
		}
		else if(DownloadUrls.isS3Url(baseUrl))
		{
			signedUrl = DownloadUrls.presignWithConfig(context, baseUrl);
		}
		else if(baseUrl.startsWith("game://"))
		{
			signedUrl = GameUtils.resolveSignedUrl(context, baseUrl);
		}
		else
		{
			signedUrl = UrlUtil.toRequestUrl(baseUrl);
		}
		return signedUrl;
	}

	public static boolean unpackBook(Context context, BookRecord book)
	{
		StringBuilder builder = new StringBuilder();
		// The book archive, named by the file name of archivePath, is extracted into the book
		// folder itself.
		builder.append(BookStoragePaths.getRootDir(book.rootType)).append(book.bookId);
		String bookBase = builder.toString();
		String path = bookBase + "/" + UrlUtil.getFileName(book.archivePath);

		ZipExtractor unzipper = new ZipExtractor(context, path, bookBase, ZipExtractor.MODE_CDN);
		return unzipper.extract();
	}

	public static boolean unpackEntry(Context context, BookRecord book, String path)
	{
		StringBuilder builder = new StringBuilder();
		// A zip file is extracted into a sibling folder named by HashUtil.toFolderName of its file
		// name.
		builder.append(BookStoragePaths.getRootDir(book.rootType)).append(book.bookId);
		String src = builder.toString() + "/" + UrlUtil.getFileName(path);
		String target = builder.toString() + "/" + HashUtil.toFolderName(UrlUtil.getFileName(path));

		ZipExtractor unzipper = new ZipExtractor(context, src, target, ZipExtractor.MODE_ARCHIVE);
		return unzipper.extract();
	}
}
