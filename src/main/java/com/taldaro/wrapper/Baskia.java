/*
 * Static helpers around Picasso that load an image from a URL, file or resource into an ImageView,
 * optionally with a placeholder, a center-cropped resize or a transformation. The URL variants
 * that take a default resource show that resource directly when the URL is null or empty, and
 * start no request. The rounded variants load first, then in the completion callback replace the
 * view's drawable with a RoundedBitmapDrawable built from the bitmap the view holds.
 * RoundRectTransform clips each loaded bitmap to a rounded rectangle inside Picasso's pipeline.
 */
package com.taldaro.wrapper;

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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * Image loader wrapper
 */

public class Baskia {

    /**
     * fetch only loads the image into Picasso's cache, with no target view; the callback reports
     * success or failure.
     */
    public static void loadWithCallback(Context context, String url, Callback callback) {
        Picasso.with(context).load(url).fetch(callback);
    }

    public static void loadResource(Context context, ImageView imageView, int resId) {
        Picasso.with(context).load(resId).into(imageView);
    }

    public static void loadFile(Context context, ImageView imageView, File file) {
        Picasso.with(context).load(file).into(imageView);
    }

    public static void loadFileWithPlaceholder(Context context, ImageView imageView, File file, int defaultRes) {
        Picasso.with(context).load(file).placeholder(defaultRes).into(imageView);
    }

    public static void loadFileResized(Context context, ImageView imageView, File file, int defaultRes, int size) {
        // centerCrop scales to fill the size-by-size square and trims the overflow, so size 100
        // turns a 400x200 image into the middle 100x100 of a 200x100 scale.
        Picasso.with(context).load(file).placeholder(defaultRes).centerCrop().resize(size, size).into(imageView);
    }

    public static void loadUrl(Context context, ImageView imageView, String url) {
        Picasso.with(context).load(url).into(imageView);
    }

    public static void loadUrlWithPlaceholder(Context context, ImageView imageView, String url, int defaultRes) {
        // TextUtils.isEmpty covers both null and "", so neither starts a request.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
        } else {
            Picasso.with(context).load(url).placeholder(defaultRes).into(imageView);
        }
    }

    public static void loadUrlTransformed(Context context, ImageView imageView, String url,
                                          BaskiaTransformation transformation, int defaultRes) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
        } else {
            Picasso.with(context).load(url).transform(transformation).placeholder(defaultRes).into(imageView);
        }
    }

    public static void loadFileRounded(final Context context, final ImageView imageView, File file, int defaultRes, final int radius) {
        Picasso.with(context)
                .load(file)
                .placeholder(defaultRes)
                .into(imageView, new Callback() {
                    // Both outcomes round whatever drawable the view holds at that moment.
                    @Override
                    public void onError() {
                        roundImageCorners(context, imageView, radius);
                    }

                    @Override
                    public void onSuccess() {
                        roundImageCorners(context, imageView, radius);
                    }
                });
    }

    public static void loadUrlRounded(final Context context, final ImageView imageView, String url, int defaultRes, final int radius) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
        } else {
            Picasso.with(context)
                    .load(url)
                    .placeholder(defaultRes)
                    .into(imageView, new Callback() {
                        @Override
                        public void onError() {
                            roundImageCorners(context, imageView, radius);
                        }

                        @Override
                        public void onSuccess() {
                            roundImageCorners(context, imageView, radius);
                        }
                    });
        }
    }

    public static void loadUrlSkipCache(final Context context, final ImageView imageView, String url, int defaultRes) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
        } else {
            Picasso.with(context).load(url).s().placeholder(defaultRes).into(imageView);
        }
    }

    public static void roundImageCorners(Context context, ImageView imageView, int radius) {
        // The cast requires the current drawable to be a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        imageDrawable.setCircular(true);
        imageDrawable.setCornerRadius(radius);
        imageView.setImageDrawable(imageDrawable);
    }

    public static class RoundRectTransform extends BaskiaTransformation {

        private static final float DEFAULT_RADIUS = 6f;

        private float radius = DEFAULT_RADIUS;

        public RoundRectTransform(float radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();

            // A new bitmap of the same size and config is the drawing target; the source reaches
            // it only through the shader.
            Bitmap bitmap = Bitmap.createBitmap(width, height, source.getConfig());
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            RectF rect = new RectF(0f, 0f, width, height);
            // Only the rounded rectangle is painted, so the corner areas keep the new bitmap's
            // initial pixels.
            canvas.drawRoundRect(rect, radius, radius, paint);

            // Picasso's Transformation contract requires recycling the input when a different
            // bitmap is returned, so source must not be used after this.
            source.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso includes this key in its cache key, so the radius keeps results for
            // different radii apart; radius 6 gives "RoundRectTransform(radius=6.0)".
            return "RoundRectTransform(radius=" + radius + ")";
        }
    }

    /**
     * Empty base type that the Baskia methods accept; subclasses still supply Picasso's transform
     * and key.
     */
    public static abstract class BaskiaTransformation implements Transformation {
        // Loader transformation
    }
}
