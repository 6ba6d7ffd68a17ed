/*
 * Lazily builds one shared Amazon S3 client for the EU West 1 region and uses it to create
 * time-limited GET links. It also builds delete requests for callers to execute. Credentials come
 * from Enigma secrets, the region is fixed in the static initializer, and acceleration is turned
 * on.
 */
package app.s3;

import com.amazonaws.HttpMethod;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.taldaro.util.crypto.Enigma;

import java.net.URL;
import java.util.Date;

public class S3Helper {
    private static final boolean DEBUG = false;
    private static final Region region;
    private static AmazonS3 s3Client;

    public S3Helper() {
    }

    /**
     * The first call creates and configures the client; later calls return the same static
     * instance.
     */
    public static AmazonS3 getS3Client() {
        if (S3Helper.s3Client == null) {
            S3Helper.s3Client = new AmazonS3Client(S3Helper.createCredentials(), S3Helper.region);
            S3Helper.s3Client.setRegion(S3Helper.region);
            // DEBUG is the constant false, so this branch always runs and transfer acceleration is
            // enabled.
            if (!DEBUG) {
                S3Helper.s3Client.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(true).build());
            }
        }

        return S3Helper.s3Client;
    }

    private static BasicAWSCredentials createCredentials() {
        return new BasicAWSCredentials(Enigma.getSecret(7), Enigma.getSecret(8));
    }

    // Presigned URLs expire six hours from now
    private static Date createExpirationDate() {
        Date date = new Date();
        // 21600000 ms is 6 h × 3600 s × 1000 ms, added below to the current time in milliseconds.
        long time = 21600000;

        date.setTime(date.getTime() + time);
        return date;
    }

    public static DeleteObjectRequest deleteObjectRequest(String bucket, String key) {
        return new DeleteObjectRequest(bucket, key);
    }

    public static String generatePresignedUrl2(String bucket, String key) {
        GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(bucket, key);
        request.setMethod(HttpMethod.GET);
        request.setExpiration(S3Helper.createExpirationDate());
        // The URL is signed locally with the client's credentials; the returned string carries the
        // signature and the expiry.
        URL url = S3Helper.getS3Client().generatePresignedUrl(request);
        return url.toString();
    }

    static {
        region = Region.getRegion(Regions.EU_WEST_1);
    }
}
