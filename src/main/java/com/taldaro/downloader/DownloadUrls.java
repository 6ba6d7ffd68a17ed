/*
 * Produces signed download URLs in two ways. S3 URLs are presigned locally with the AWS SDK, using
 * credentials read from string resources. Other URLs are requested from a signing endpoint,
 * authenticated by a UrlSigner signature over the resource and a timestamp, and the endpoint's
 * reply is used as the URL.
 */
package com.taldaro.downloader;

import android.content.Context;
import android.text.TextUtils;

import com.amazonaws.HttpMethod;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.taldaro.orc.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Date;

import app.security.UrlSigner;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadUrls
{
	public static final String CLOUDFRONT_DISTRIBUTION = "d0example0cdn";
	public static final String CLOUDFRONT_DOMAIN = ".cloudfront.net";
	public static final String CHINA_REGION_PREFIX = "cn-north-";

	private static final int TIMEOUT_MS = 120000;

	public static String getBucket(String url)
	{
		// The bucket is the first path segment after "amazonaws.com/". If the text that follows is
		// "books/a/b.zip", the bucket is "books".
		int start = url.indexOf("amazonaws.com/") + "amazonaws.com/".length();
		String bucketAndKey = url.substring(start);
		return bucketAndKey.substring(0, bucketAndKey.indexOf("/"));
	}

	public static String getObjectKey(String url)
	{
		int start = url.indexOf("amazonaws.com/") + "amazonaws.com/".length();
		String bucketAndKey = url.substring(start);
		// The key is everything after that first segment, "a/b.zip" in the same example.
		start = bucketAndKey.indexOf("/") + 1;
		return bucketAndKey.substring(start);
	}

	public static String presignWithConfig(Context context, String url)
	{
		String key = context.getString(R.string.aws_access_key);
		String secret = context.getString(R.string.aws_secret_key);
		return presignUrl(key, secret, url);
	}

	@SuppressWarnings("deprecation")
	public static String presignUrl(String accessKey, String secretKey, String url)
	{
		BasicAWSCredentials creds = new BasicAWSCredentials(accessKey, secretKey);
		AmazonS3 s3Client = new AmazonS3Client(creds);
		s3Client.setRegion(Region.getRegion(Regions.AP_NORTHEAST_2));

		GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(getBucket(url), getObjectKey(url));
		request.setMethod(HttpMethod.GET);
		// Expires 2,880,000 ms, 48 minutes, after signing.
		request.setExpiration(new Date(System.currentTimeMillis() + 2880000L));

		return s3Client.generatePresignedUrl(request).toString();
	}

	public static String fetchSignedUrl(Context context, String baseUrl)
	{
		String storedResource = com.fenvezo.util.UrlUtil.toRequestUrl(baseUrl);
		String endpoint = getSignedUrlEndpoint(context, storedResource);

		String message = storedResource;
		String timestamp = Long.toString(System.currentTimeMillis());
		String signature;

		// With no signing key configured, it returns the request URL unsigned and makes no network
		// call.
		if(TextUtils.isEmpty(context.getString(R.string.url_signing_key)))
		{
			return com.fenvezo.util.UrlUtil.toRequestUrl(storedResource);
		}

		// these apps sign the full request url, the others only the resource
		if(context.getPackageName().contains("tapas")
				|| context.getPackageName().contains("xdf")
				|| context.getPackageName().contains("brc")
				|| context.getPackageName().contains("spindlebooks")
				|| context.getPackageName().contains("orc")
				|| context.getPackageName().contains("cdi"))
		{
			message = endpoint + storedResource;
		}

		signature = UrlSigner.signRequest(context.getString(R.string.url_signing_key), message, timestamp);

		String signedUrl = null;
		HttpURLConnection urlConnection = null;
		BufferedReader reader = null;
		try
		{
			URL url = new URL(endpoint + storedResource);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(TIMEOUT_MS);
			urlConnection.setReadTimeout(TIMEOUT_MS);

			// The signature and the timestamp it covered are sent as headers.
			urlConnection.setRequestProperty("X-Authorization", signature);
			urlConnection.setRequestProperty("X-Timestamp", timestamp);
			urlConnection.setUseCaches(false);

			reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), Charset.forName("UTF-8")));
			StringBuilder output = new StringBuilder();
			String line;

			// Lines are joined without separators, so a multi-line reply becomes one string.
			while((line = reader.readLine()) != null)
			{
				output.append(line);
			}
			signedUrl = output.toString();

			// A JSON reply carries the URL at results.signed_url; any other reply is taken as the
			// URL itself.
			if(signedUrl.startsWith("{"))
			{
				signedUrl = parseSignedUrl(signedUrl);
			}
		}
		catch(IOException | JSONException e)
		{
			// An I/O failure before the body is read leaves null, and a JSON failure leaves the
			// raw reply text.
			e.printStackTrace();
		}
		finally
		{
			if(reader != null)
			{
				try
				{
					reader.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
			if(urlConnection != null)
			{
				urlConnection.disconnect();
			}
		}

		return signedUrl;
	}

	public static String getSignedUrlEndpoint(Context context, String baseUrl)
	{
		String endpoint = context.getString(R.string.signed_url_endpoint);

		// URLs on the named distribution use the provider endpoint instead of the default.
		if(baseUrl.contains(CLOUDFRONT_DISTRIBUTION))
		{
			endpoint = context.getString(R.string.signed_url_provider);
		}
		return endpoint;
	}

	public static boolean isS3Url(String baseUrl)
	{
		// Needs both "s3" and "amazonaws.com" anywhere in the text; null gives false.
		return baseUrl != null && baseUrl.contains("s3") && baseUrl.contains("amazonaws.com");
	}

	public static String parseSignedUrl(String signedUrl) throws JSONException
	{
		return new JSONObject(signedUrl).getJSONObject("results").getString("signed_url");
	}
}
