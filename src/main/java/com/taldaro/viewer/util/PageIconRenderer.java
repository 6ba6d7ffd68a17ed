/*
 * Draws page content onto a Canvas: the rendered page PNG, hotspot icons, check-rectangle overlays
 * and a centered logo. Page PNGs come from PageFiles and pass through a single static slot that
 * keeps one decoded bitmap and its page index, so drawing the same page again skips decoding, and
 * clearCache recycles it. Hotspot and check-rectangle lists come from BookContentCache; each Rect
 * is divided by scale and shifted by the given left and top before drawing. Icons are loaded
 * through ContentPaths either from app assets or from the book's buttons folder.
 */
package com.taldaro.viewer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.taldaro.orc.R;
import com.taldaro.viewer.PageLayout;

import java.io.File;
import java.util.List;

import lib.xmlparser.LObject;

public class PageIconRenderer {

    private static final int MODE_NORMAL = 0;
    private static final int MODE_ACTIVE = 1;
    private static final int MODE_DISABLED = 2;
    private static final int MODE_SELECTED = 3;

    /**
     * holds one page at a time; asking for a different page replaces the bitmap it holds
     */
    private static final BitmapSlot bitmapCache = new BitmapSlot();

    public static void clearCache() {
        if (bitmapCache.bitmap != null && !bitmapCache.bitmap.isRecycled()) {
            bitmapCache.bitmap.recycle();
        }
        // -1 never equals a real page index, so the next load always decodes again
        bitmapCache.pageIndex = -1;
    }

    public static void drawPageBitmap(Context context, Canvas canvas, int pageIndex, int pageWidth, int pageHeight) {
        Bitmap pageImage = loadCachedBitmap(context, pageIndex);

        if (pageImage != null) {
            // the cached bitmap stays at its decoded size and a scaled copy is made for each draw
            // whose size differs, without filtering
            if (pageImage.getWidth() != pageWidth || pageImage.getHeight() != pageHeight) {
                pageImage = Bitmap.createScaledBitmap(pageImage, pageWidth, pageHeight, false);
            }
            // placed at the page offsets from PageLayout, unlike drawPageBitmapAtOrigin, which
            // draws at 0,0 for canvases sized to the page
            canvas.drawBitmap(pageImage, PageLayout.pageLeft, PageLayout.pageTop, null);
        }
    }

    public static void drawPageBitmapAtOrigin(Context context, Canvas canvas, int pageIndex, int pageWidth, int pageHeight) {
        Bitmap pageImage = loadCachedBitmap(context, pageIndex);

        if (pageImage != null) {
            if (pageImage.getWidth() != pageWidth || pageImage.getHeight() != pageHeight) {
                pageImage = Bitmap.createScaledBitmap(pageImage, pageWidth, pageHeight, false);
            }
            canvas.drawBitmap(pageImage, 0f, 0f, null);
        }
    }

    private static Bitmap loadCachedBitmap(Context context, int pageIndex) {
        // existence is checked before the cache, so a page whose file is gone gets null even if it
        // was cached
        if (hasPageFile(context, pageIndex)) {
            if (!isCached(pageIndex)) {
                String filePath = PageFiles.getPagePngPath(context, pageIndex);

                if (new File(filePath).exists()) {
                    bitmapCache.bitmap = BitmapFactory.decodeFile(filePath);
                }

                // recording the index lets the next call for the same page reuse the decoded
                // bitmap
                bitmapCache.pageIndex = pageIndex;
            }

        } else {
            bitmapCache.pageIndex = -1;
            bitmapCache.bitmap = null;
        }

        return bitmapCache.bitmap;
    }

    private static boolean hasPageFile(Context context, int pageIndex) {
        String filePath = PageFiles.getPagePngPath(context, pageIndex);
        return new File(filePath).exists();
    }

    private static boolean isCached(int pageIndex) {
        // a hit needs the same page index and a bitmap that is present and not recycled, so
        // clearCache forces a fresh decode
        return bitmapCache.pageIndex == pageIndex && bitmapCache.bitmap != null && !bitmapCache.bitmap.isRecycled();
    }

    public static void drawIconHotspots(Context context, Canvas canvas, int pageIndex, int top, int left, float scale) {
        // looked up with pageIndex + 1, so page 0 reads entry 1
        List<LObject> hotspots = BookContentCache.getHotspots(pageIndex + 1);

        if (hotspots != null) {
            for (LObject obj : hotspots) {
                if (obj == null) {
                    continue;
                }

                // Icon is read as "type,name" and Rect as "x,y,width,height" before scaling, e.g.
                // Rect "200,100,80,40" with scale 2, left 10 and top 20 draws a 40 by 20 icon at
                // 110,70
                String[] icons = obj.getValue("Icon").split(",");
                String[] rect = obj.getValue("Rect").split(",");
                Bitmap bitmap = null;

                // both a type and a name are needed to pick an icon
                if (icons.length < 2) {
                    continue;
                }

                try {
                    float ipfLeft = Float.parseFloat(rect[0]) / scale + left;
                    float ipfTop = Float.parseFloat(rect[1]) / scale + top;
                    int width = (int) (Float.parseFloat(rect[2]) / scale);
                    int height = (int) (Float.parseFloat(rect[3]) / scale);

                    int iconType = Integer.parseInt(icons[0]);
                    String iconName;
                    switch (iconType) {
                        // e.g. name "audio" with Icon "1,play" loads asset
                        // "buttons/sound/sound_off_play.png" scaled to the rect
                        case ContentPaths.ICON_TYPE_PAGE:
                            iconName = ContentPaths.getMediaSubfolder(obj.name) + "off_";
                            iconName += icons[1] + ".png";
                            bitmap = ContentPaths.loadAssetBitmap(context, iconName, width, height);
                            break;

                        case ContentPaths.ICON_TYPE_RESOURCE:
                            // e.g. Icon "3,next" loads "next_off.ipf" from the book's buttons
                            // folder
                            iconName = icons[1] + "_off";
                            bitmap = ContentPaths.loadButtonBitmap(iconName, width, height);
                            break;

                        case ContentPaths.ICON_TYPE_NONE:
                        default:
                    }

                    if (bitmap != null && !bitmap.isRecycled()) {
                        canvas.drawBitmap(bitmap, ipfLeft, ipfTop, null);
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void drawRectOverlays(Context context, Canvas canvas, int pageIndex, int top, int left, float scale) {
        // fetched once and reused for every rectangle, with its bounds reset each time
        Drawable activeDrawable = ContextCompat.getDrawable(context, R.drawable.rect_overlay);
        Bitmap bitmap = null;
        List<LObject> checkRects = BookContentCache.getCheckRects(pageIndex + 1);

        if (checkRects != null) {
            for (LObject obj : checkRects) {
                if (obj == null) {
                    continue;
                }

                String rect = obj.getValue("Rect");
                String[] rectArray = rect.split(",");

                try {
                    float ipfLeft = Float.parseFloat(rectArray[0]) / scale + left;
                    float ipfTop = Float.parseFloat(rectArray[1]) / scale + top;
                    int width = (int) (Float.parseFloat(rectArray[2]) / scale);
                    int height = (int) (Float.parseFloat(rectArray[3]) / scale);

                    // Bitmap.createBitmap rejects zero or negative sizes, so such rectangles are
                    // skipped
                    if (width > 0 && height > 0) {
                        // each rectangle gets its own bitmap; the overlay drawable is painted into
                        // it and the result is copied onto the page canvas
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

                        Canvas maskCanvas = new Canvas(bitmap);
                        activeDrawable.setBounds(0, 0, width, height);
                        activeDrawable.draw(maskCanvas);
                        canvas.drawBitmap(bitmap, ipfLeft, ipfTop, null);
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void drawCenteredLogo(Context context, Canvas canvas) {
        // the cast requires the logo resource to be a bitmap drawable
        BitmapDrawable logoDrawable = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.logo);
        Bitmap logoBitmap = logoDrawable.getBitmap();

        // e.g. a canvas 1080 wide and a logo 200 wide give a left edge of 440
        int centerX = (canvas.getWidth() / 2) - (logoBitmap.getWidth() / 2);
        int centerY = (canvas.getHeight() / 2) - (logoBitmap.getHeight() / 2);
        canvas.drawBitmap(logoBitmap, centerX, centerY, null);
    }

    public static void showPageImage(Context context, ImageView imageView, int pageIndex) {
        // gets null when the page file is missing, which clears the image view
        imageView.setImageBitmap(loadCachedBitmap(context, pageIndex));
    }
}
