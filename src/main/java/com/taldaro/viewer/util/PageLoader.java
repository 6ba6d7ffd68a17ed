/*
 * Runs page navigation work one message at a time on the Handler's looper. That looper belongs to
 * the thread that built the instance. Callers post pause, select and load requests through enqueue
 * or enqueueDelayed. handleMessage notifies the registered callbacks and, for loads, starts an
 * AsyncTask that asks PageRenderer for the bitmap off that thread. The finished bitmap goes to the
 * load listeners unless a pause came first. release empties and nulls the lists and drops the
 * shared instance, so the next getInstance builds a new loader.
 */
package com.taldaro.viewer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.taldaro.viewer.ViewerConfig;

public class PageLoader extends Handler {
    private static PageLoader instance;

    public interface PageLoaderCallback {
        void onPause();

        void onPageSelected(int page);

        void onPageLoading(int page);
    }

    public interface PageLoadListener {
        void onPageLoaded(int page, Bitmap bitmap);
    }

    /**
     * Message codes carried in Message.what; the page number travels in arg1.
     */
    public static final int MSG_PAUSE = 1500;
    public static final int MSG_SET_PAGE = 2000;
    public static final int MSG_LOAD_PAGE = 2001;

    private final PageRenderer renderer;
    private List<PageLoaderCallback> callbacks;
    private List<PageLoadListener> listeners;
    private LoadPageTask loadTask;
    /**
     * Set by MSG_PAUSE and cleared when a load starts; onPostExecute checks it to drop a result
     * that finishes after a pause.
     */
    private boolean paused = false;

    private PageLoader(Context context) {
        this.renderer = PageRenderer.getInstance(context);
        this.callbacks = new ArrayList<>();
        this.listeners = new ArrayList<>();
    }

    public static PageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (PageLoader.class) {
                instance = new PageLoader(context);
            }
        }
        return instance;
    }

    public void addLoadListener(PageLoadListener listener) {
        if (listeners != null && listener != null) {
            listeners.add(listener);
        }
    }

    public void addCallback(PageLoaderCallback callback) {
        if (callbacks != null && callback != null) {
            callbacks.add(callback);
        }
    }

    /**
     * Both lists are nulled, not just cleared, so later add, remove and dispatch calls do nothing
     * on this object. Only a task whose status is RUNNING is cancelled.
     */
    public void release() {
        if (callbacks != null) {
            callbacks.clear();
            callbacks = null;
        }
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if (instance != null) {
            // Removing queued messages keeps delayed pause and load messages from firing on the
            // released loader.
            instance.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    public void removeLoadListener(PageLoadListener listener) {
        if (listeners != null && listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void handleMessage(Message message) {
        // arg1 is read for every message; MSG_PAUSE does not use it.
        int page = message.arg1;
        switch (message.what) {
            case MSG_PAUSE:
                // A cancelled AsyncTask reports through onCancelled instead of onPostExecute, so
                // its bitmap never reaches the listeners.
                if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    loadTask.cancel(true);
                }
                paused = true;
                if (callbacks != null) {
                    for (PageLoaderCallback callback : callbacks) {
                        callback.onPause();
                    }
                }
                break;
            case MSG_SET_PAGE:
                renderer.setCurrentPage(page);
                if (callbacks != null) {
                    for (PageLoaderCallback callback : callbacks) {
                        callback.onPageSelected(page);
                    }
                }
                break;
            case MSG_LOAD_PAGE:
                // Pages at or past ViewerConfig.pageCount are ignored; no callback fires and no
                // task starts.
                if (page < ViewerConfig.pageCount) {
                    if (callbacks != null) {
                        for (PageLoaderCallback callback : callbacks) {
                            callback.onPageLoading(page);
                        }
                    }
                    // Each load message creates a new task and overwrites the reference. paused is
                    // cleared so this load's result will be delivered.
                    loadTask = new LoadPageTask();
                    loadTask.execute(page);
                    paused = false;
                }
                break;
        }
    }

    public void removeCallback(PageLoaderCallback callback) {
        if (callbacks != null && callback != null) {
            callbacks.remove(callback);
        }
    }

    public void enqueue(int type, int page) {
        // Message.obtain takes a pooled Message targeted at this handler; the page goes in arg1
        // and arg2 is 0.
        sendMessage(Message.obtain(this, type, page, 0));
    }

    public void enqueueDelayed(int type, int page, int delayMillis) {
        sendMessageDelayed(Message.obtain(this, type, page, 0), delayMillis);
    }

    /**
     * doInBackground stores the page and bitmap in fields so onPostExecute, which AsyncTask runs
     * on the UI thread, can pass them to the listeners.
     */
    private class LoadPageTask extends AsyncTask<Integer, Void, Void> {
        private int index;
        private Bitmap bitmap;

        @Override
        protected Void doInBackground(Integer... params) {
            // Only the first parameter is used, since execute is called with a single page.
            index = params[0];
            bitmap = renderer.loadPage(index);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // listeners is null after release, so a result that arrives late is dropped.
            if (listeners != null && !paused) {
                for (PageLoadListener listener : listeners) {
                    listener.onPageLoaded(index, bitmap);
                }
            }
        }
    }
}
