/*
 * Three static methods that take a callback and page but have empty bodies, so calling them never
 * reaches the callback.
 */
package com.taldaro.viewer.util;

/**
 * No-op handlers for {@link PageLoader.PageLoaderCallback} events.
 */
public final class PageLoaderListeners {
    public static void notifyPageLoading(PageLoader.PageLoaderCallback callback, int page) {
    }

    public static void notifyPageSelected(PageLoader.PageLoaderCallback callback, int page) {
    }

    public static void notifyPause(PageLoader.PageLoaderCallback callback) {
    }
}
