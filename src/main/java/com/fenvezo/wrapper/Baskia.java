/*
 * Loads images into an ImageView through the shared Picasso instance from Picasso.get(), from a
 * resource id, a File or a url, with an optional placeholder, square resize, Transformation or
 * rounding. Some url variants show the placeholder directly when the url is null or empty, so
 * Picasso never sees it. The no-cache variants bypass Picasso's memory cache and fall back to the
 * given File when the request fails or throws IllegalArgumentException. The circular variants call
 * makeCircular from both Picasso callbacks, and it rewraps whatever bitmap the view holds at that
 * moment.
 */
package com.fenvezo.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * Static helpers that start an image load through Picasso.get() and finish it with into(view) or
 * with into(view, callback).
 */
public class Baskia {
    public static void loadResource(Context context, ImageView view, int resourceId) {
        Picasso.get()
                .load(resourceId)
                .into(view);
    }

    public static void loadFile(Context context, ImageView view, File file) {
        Picasso.get()
                .load(file)
                .into(view);
    }

    public static void loadFileWithPlaceholder(Context context, ImageView view, File file, int placeholder) {
        Picasso.get()
                .load(file)
                .placeholder(placeholder)
                .into(view);
    }

    /**
     * centerCrop needs a target size, which resize supplies, so the image is scaled to fill a px
     * by px square and the overflow is trimmed equally from both sides. For px 96, a 200x100 image
     * scales to 192x96 and loses 48 pixels at each side.
     */
    public static void loadFileResized(Context context, ImageView view, File file, int placeholder, int px) {
        Picasso.get()
                .load(file)
                .placeholder(placeholder)
                .centerCrop()
                .resize(px, px)
                .into(view);
    }

    public static void loadUrl(Context context, ImageView view, String url) {
        Picasso.get()
                .load(url)
                .into(view);
    }

    public static void loadUrlWithPlaceholder(Context context, ImageView view, String url, int placeholder) {
        // isEmpty is true for null as well as "", so neither reaches Picasso, which rejects an
        // empty path with IllegalArgumentException.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
        } else {
            Picasso.get()
                    .load(url)
                    .placeholder(placeholder)
                    .into(view);
        }
    }

    /**
     * Picasso folds the transformer's key() into the cache key for the result, so transformers
     * that produce different output need different keys.
     */
    public static void loadUrlTransformed(Context context, ImageView view, String url, BaskiaTransformation
            transformer, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
        } else {
            Picasso.get()
                    .load(url)
                    .transform(transformer)
                    .placeholder(placeholder)
                    .into(view);
        }
    }

    /**
     * Loads the url with MemoryPolicy.NO_CACHE and NO_STORE. If the request fails, or building it
     * throws IllegalArgumentException, the local file is shown instead.
     */
    public static void loadUrlNoCache(final Context context, final ImageView view, final String url, final File file, final
    int placeHolder) {
        // An empty url makes load throw IllegalArgumentException before into is reached, and the
        // catch below turns that into the file fallback.
        try {
            Picasso.get()
                    .load(url)
                    .placeholder(placeHolder)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(view, new Callback() {
                        @Override
                        public void onSuccess() {
                            // A successful load is followed by a second load of the same url
                            // through loadUrlWithPlaceholder, which passes neither flag.
                            loadUrlWithPlaceholder(context, view, url, placeHolder);
                        }

                        @Override
                        public void onError(Exception e) {
                            // This branch runs when the uncached request reports failure, and it
                            // keeps the same placeholder while the file loads.
                            loadFileWithPlaceholder(context, view, file, placeHolder);
                        }
                    });
        } catch (IllegalArgumentException e) {
            loadFileWithPlaceholder(context, view, file, placeHolder);
        }
    }

    public static void loadUrlFitCrop(Context context, ImageView view, String url) {
        Picasso.get()
                .load(url)
                .fit()
                .centerCrop()
                .into(view);
    }

    /**
     * makeCircular runs from both callbacks, so a failed load rounds whatever the view shows at
     * that point. In either case that drawable must be a BitmapDrawable, or the cast in
     * makeCircular throws ClassCastException.
     */
    public static void loadFileCircular(final Context context, final ImageView view, final File file,
                                        final int placeholder, final int radius) {
        Picasso.get()
                .load(file)
                .placeholder(placeholder)
                .into(view, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        makeCircular(context, view, radius);
                    }

                    @Override
                    public void onSuccess() {
                        makeCircular(context, view, radius);
                    }
                });
    }

    public static void loadUrlCircular(final Context context, final ImageView view, final String url,
                                       final int placeholder, final int radius) {
        // On this path makeCircular is not called, so the placeholder shown for an empty url stays
        // unrounded.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
        } else {
            Picasso.get()
                    .load(url)
                    .placeholder(placeholder)
                    .into(view, new Callback() {
                        @Override
                        public void onError(Exception e) {
                            makeCircular(context, view, radius);
                        }

                        @Override
                        public void onSuccess() {
                            makeCircular(context, view, radius);
                        }
                    });
        }
    }

    /**
     * Falls back from url to file: a failed or rejected url request hands off to loadFileCircular,
     * which rounds from both of its own callbacks. On success the rounding is applied directly,
     * with no second load.
     */
    public static void loadUrlNoCacheCircular(final Context context, final ImageView view, final String url, final File file,
                                              final int placeholder, final int radius) {
        try {
            Picasso.get()
                    .load(url)
                    .placeholder(placeholder)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(view, new Callback() {
                        @Override
                        public void onSuccess() {
                            makeCircular(context, view, radius);
                        }

                        @Override
                        public void onError(Exception e) {
                            loadFileCircular(context, view, file, placeholder, radius);
                        }
                    });
        } catch (IllegalArgumentException e) {
            loadFileCircular(context, view, file, placeholder, radius);
        }
    }

    private static void makeCircular(final Context context, final ImageView view, final int radius) {
        // The view must hold a non-null BitmapDrawable when this runs. A null drawable fails with
        // NullPointerException at getBitmap, and any other drawable type fails with
        // ClassCastException.
        Bitmap source = ((BitmapDrawable) view.getDrawable()).getBitmap();
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), source);
        circularBitmapDrawable.setCircular(true);
        circularBitmapDrawable.setCornerRadius(radius);
        view.setImageDrawable(circularBitmapDrawable);
    }

    /**
     * Draws the source into a new bitmap of the same size but fills only a rounded rectangle, so
     * pixels outside the corners keep the new bitmap's initial blank value.
     */
    public static class RoundRectTransform extends BaskiaTransformation {
        private final float radius;

        public RoundRectTransform(float radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();

            Bitmap output = Bitmap.createBitmap(width, height, source.getConfig());
            Canvas canvas = new Canvas(output);

            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // radius serves as both the horizontal and the vertical corner radius: with radius 8
            // on a 100x60 bitmap, each corner becomes a quarter circle 8 pixels across.
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

            // Picasso requires a transformation that returns a new bitmap to recycle its input and
            // throws IllegalStateException otherwise, so source must not be touched after this
            // line.
            source.recycle();
            return output;
        }

        @Override
        public String key() {
            // Picasso caches by this key, so putting radius in it keeps results for different
            // radii apart: radius 8 gives "RoundRectTransform(radius=8.0)".
            return "RoundRectTransform(radius=" + radius + ")";
        }
    }

    /**
     * Adds nothing to Transformation. It lets loadUrlTransformed accept transforms through a type in this
     * package.
     */
    public abstract static class BaskiaTransformation implements Transformation {

    }
}
