/*
 * Builds and holds the folder paths of the open book and loads its page images, thumbnails and
 * button and resource bitmaps from disk or from app assets. setBasePath, or reinitPaths with
 * ViewerConfig.bookPath, must run before any lookup, since every path field stays null until then.
 * Page image and thumbnail listings are made lazily once and kept in static arrays, and the
 * refresh methods clear them, list again and copy the new count into ViewerConfig.pageCount. File
 * loaders go through openStream, which gives null for a missing file, so each of them returns null
 * rather than throwing when a file is absent.
 */
package com.taldaro.viewer.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

import app.coreutils.FileHelper;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.drm.ContentCipher;
import device.DeviceUtils;

public class ContentPaths {
    /**
     * always ends with a separator once set, so sub folder names are appended to it directly
     */
    public static String basePath;
    /**
     * has no trailing separator, unlike the paths below, because it is only handed to
     * FileHelper.listChildPaths as a directory
     */
    private static String thumbnailPath;
    private static final String IMG_DIR = "img";
    private static String imgPath;
    private static final String RESOURCE_DIR = "resource";
    public static String resourcePath;
    private static final String SUBTITLE_DIR = "subtitle";
    public static String subtitlePath;
    private static final String WIDGET_DIR = "widget";
    public static String widgetPath;
    private static final String SCORM_DIR = "scorm";
    public static String scormPath;
    private static final String THUMBNAIL_DIR = "thumbnail";
    private static final String ANSWER_DIR = "answer";
    private static String answerPath;
    private static final String BUTTONS_DIR = "buttons";
    private static String buttonsPath;

    /**
     * asset path prefix that loadAssetBitmap puts before every name, e.g.
     * "sound/sound_off_play.png" is opened as "buttons/sound/sound_off_play.png"
     */
    public static final String BUTTONS_PREFIX = BUTTONS_DIR + File.separator;
    public static final String QUIZ_BUTTONS_PREFIX = BUTTONS_PREFIX + "quiz" + File.separator;

    /**
     * matched by PageIconRenderer against the first field of a hotspot's Icon attribute; values
     * without a constant draw no icon
     */
    public static final int ICON_TYPE_NONE = 0;
    public static final int ICON_TYPE_PAGE = 1;
    public static final int ICON_TYPE_RESOURCE = 3;


    /**
     * null means not yet listed; filled by getImageFiles and cleared by refreshImageCount
     */
    private static String[] imageFiles;
    private static String[] thumbnailFiles;

    /**
     * stays null until initDecodeOptions runs, and BitmapFactory then decodes with its default
     * settings
     */
    private static BitmapFactory.Options decodeOptions;

    /**
     * returns the thumbnail file path at the given index, or null if out of range
     */
    public static String getThumbnailFile(int index) {
        // gives null before getThumbnailFiles has filled the list or when the index is past its
        // end
        if (thumbnailFiles != null && thumbnailFiles.length > index) {
            return thumbnailFiles[index];
        }
        return null;
    }

    /**
     * loads the thumbnail at the given index as a bitmap
     */
    public static Bitmap getThumbnailBitmap(int index) {
        if (index < 0) return null;

        Drawable drawable = getThumbnailDrawable(index);
        // instanceof is false for null, so a missing file or a non-bitmap drawable both give null
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /**
     * loads the thumbnail at the given index as a drawable
     */
    public static Drawable getThumbnailDrawable(int index) {
        Drawable drawable = null;
        if (thumbnailFiles != null && index >= 0 && index < thumbnailFiles.length) {
            InputStream inputStream = openStream(thumbnailFiles[index]);
            drawable = Drawable.createFromStream(inputStream, null);
            // closeQuietly ignores a null stream, so a missing thumbnail needs no extra check here
            IOUtils.closeQuietly(inputStream);
        }

        return drawable;
    }

    /**
     * lists paths of existing thumbnail files; finishes the activity when there are none
     */
    public static String[] getThumbnailFiles(Context context) {
        // listed only once; later calls return the cached array until refreshThumbnailCount clears
        // it, so the activity is finished at most on the first empty listing
        if (null == thumbnailFiles) {
            thumbnailFiles = FileHelper.listChildPaths(thumbnailPath);
            if (thumbnailFiles.length == 0 && context instanceof Activity) {
                ((Activity)context).finish();
            }
        }
        return thumbnailFiles;
    }

    public static void initDecodeOptions(Context context) {
        decodeOptions = new BitmapFactory.Options();

        // ARGB_8888 takes 4 bytes per pixel and RGB_565 takes 2, so a 1000 by 1000 page needs
        // about 4 MB or about 2 MB, and the smaller format is used unless the reported heap size
        // is above 256
        int heapSize = DeviceUtils.getHeapSize(context);
        if (heapSize > 256) {
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        } else {
            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        }
    }

    /**
     * loads specific page image file, skipping its protected header
     */
    public static Bitmap loadImageFile(int index) {
        Bitmap bitmap = null;
        try {
            // imageFiles must already be filled by getImageFiles or refreshImageCount, and index
            // must lie inside it
            FileInputStream inputStream = new FileInputStream(imageFiles[index]);
            // moves past the protected header so that the decoder starts at the image data
            inputStream.skip(ContentCipher.getHeaderLength());
            bitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
            inputStream.close();

        } catch (IOException e) {
            // any read failure leaves bitmap null, which is what the caller gets back
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * lists paths of page image files
     */
    public static String[] getImageFiles() {
        if (imageFiles == null) {
            imageFiles = FileHelper.listChildPaths(imgPath);
        }
        return imageFiles;
    }

    /**
     * reloads the page image list and updates the page count
     */
    public static void refreshImageCount() {
        // clearing the cache forces getImageFiles to list the folder again
        imageFiles = null;

        String[] files = getImageFiles();
        // pageCount keeps its old value when no listing is returned
        if (files != null) {
            ViewerConfig.pageCount = files.length;
        }
    }

    /**
     * reloads the thumbnail list and updates the page count
     */
    public static void refreshThumbnailCount(Context context) {
        thumbnailFiles = null;

        // an empty listing can finish the activity here and sets pageCount to 0
        String[] files = getThumbnailFiles(context);
        if (files != null) {
            ViewerConfig.pageCount = files.length;
        }
    }

    public static void setBasePath(String path) {
        // e.g. "books/b1" gives basePath "books/b1/", imgPath "books/b1/img" and resourcePath
        // "books/b1/resource/"
        basePath = path + File.separator;
        // the cipher is set up again on every base path change, before any encoded name is
        // resolved
        ContentCipher.init(10);

        thumbnailPath = basePath + THUMBNAIL_DIR;
        imgPath = basePath + IMG_DIR;

        resourcePath = basePath + RESOURCE_DIR + File.separator;

        subtitlePath = basePath + SUBTITLE_DIR + File.separator;
        widgetPath = basePath + WIDGET_DIR + File.separator;
        scormPath = basePath + SCORM_DIR + File.separator;
        answerPath = basePath + ANSWER_DIR + File.separator;
        buttonsPath = basePath + BUTTONS_DIR + File.separator;
    }

    public static void reinitPaths() {
        setBasePath(ViewerConfig.bookPath);
    }

    /**
     * checks that both the thumbnail and img entries are not empty
     */
    public static boolean hasCachedPages(String dirPath) {
        // builds the paths from dirPath rather than basePath, so any book folder can be checked
        // before it is opened
        File thumbnailFile = new File(dirPath + File.separator + THUMBNAIL_DIR);
        File imgFile = new File(dirPath + File.separator + IMG_DIR);
        // File.list gives null when the path is not a directory, which counts as no cached pages
        String[] thumbnails = thumbnailFile.list();
        String[] images = imgFile.list();
        return (thumbnails != null && thumbnails.length > 0 && images != null && images.length > 0);
    }

    public static String getMediaSubfolder(String mediaType) {
        // any type not matched below, including null, keeps the page prefix, e.g. "audio" gives
        // "sound/sound_"
        String start = "page" + File.separator + "page_";
        if ("audio".equals(mediaType)) {
            start = "sound" + File.separator + "sound_";
        } else if ("video".equals(mediaType)) {
            start = "video" + File.separator + "video_";
        } else if ("image".equals(mediaType)) {
            start = "image" + File.separator + "image_";
        } else if ("map".equals(mediaType)) {
            start = "map" + File.separator + "map_";
        } else if ("web".equals(mediaType)) {
            start = "link" + File.separator + "link_";
        } else if ("pen".equals(mediaType)) {
            start = "pen" + File.separator + "pen_";
        }
        return start;
    }

    public static Bitmap loadResourceImage(String hashPath) {
        // logical names are mapped by encodeFileName to their on-disk names; a missing file gives
        // a null stream
        final InputStream inputStream = openStream(resourcePath + ContentCipher.encodeFileName(hashPath));
        final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        IOUtils.closeQuietly(inputStream);

        return bitmap;
    }

    public static Bitmap loadAnswerImage(String hashPath) {
        final InputStream inputStream = openStream(answerPath + ContentCipher.encodeFileName(hashPath));
        final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        IOUtils.closeQuietly(inputStream);

        return bitmap;
    }

    public static Bitmap loadButtonBitmap(String button, int width, int height) {
        if (null == button || width <= 0 || height <= 0) {
            return null;
        }

        Bitmap bitmap = null;
        // button files are stored with an ".ipf" extension in the book's buttons folder
        final InputStream inputStream = openStream(buttonsPath + button + ".ipf");
        if (inputStream != null) {
            bitmap = BitmapFactory.decodeStream(inputStream);
            IOUtils.closeQuietly(inputStream);
            // scaled to the exact requested size with filtering
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }

        return bitmap;
    }

    public static Bitmap loadAssetBitmap(Context context, String button, int width, int height) {
        if (null == button || width <= 0 || height <= 0) {
            return null;
        }

        Bitmap bitmap = null;
        InputStream inputStream;
        try {
            // reads from the app's bundled assets, not from the book folder; AssetManager.open
            // throws IOException when the asset is missing, which leaves bitmap null
            inputStream = context.getAssets().open(BUTTONS_PREFIX + button);
            if (inputStream != null) {
                bitmap = BitmapFactory.decodeStream(inputStream);
                IOUtils.closeQuietly(inputStream);
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * returns null instead of throwing when the file does not exist, so every caller has to accept
     * a null stream
     */
    private static InputStream openStream(String filePath) {
        File file;
        InputStream inputStream = null;

        try {
            file = new File(filePath);
            if (file.exists()) {
                inputStream = new FileInputStream(file);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return inputStream;
    }
}
