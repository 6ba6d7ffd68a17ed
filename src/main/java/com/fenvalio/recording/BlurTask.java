package com.fenvalio.recording;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Loads the book's first thumbnail (baseDir/thumbnail/t_0001.ipf) off the main thread and shows a
 * blurred copy of it as the screen background.
 */
public class BlurTask extends AsyncTask<String, Void, Bitmap> {

    /** The image is shrunk by this factor and stretched back, which blurs it. */
    private static final int SAMPLE_SIZE = 16;

    private final WeakReference<ImageView> target;

    public BlurTask(Context context, ImageView target) {
        this.target = new WeakReference<>(target);
    }

    @Override
    protected Bitmap doInBackground(String... baseDirs) {
        if (baseDirs.length == 0 || baseDirs[0] == null) {
            return null;
        }
        File file = new File(baseDirs[0] + "/thumbnail/t_0001.ipf");
        if (!file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = SAMPLE_SIZE;
        Bitmap small = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (small == null) {
            return null;
        }
        Bitmap blurred = Bitmap.createScaledBitmap(small,
                small.getWidth() * SAMPLE_SIZE, small.getHeight() * SAMPLE_SIZE, true);
        if (blurred != small) {
            small.recycle();
        }
        return blurred;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView view = target.get();
        if (view != null && bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
