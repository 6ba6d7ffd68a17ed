/*
 * Resolves media file names to paths under the book's resource, scorm and widget folders and
 * starts playback, either by launching VideoActivity or by posting LayerEvents on the event bus.
 * Names are run through ContentCipher.encodeFileName and fall back to an ".ipf" extension when the
 * encoded file is not found. contentSource 2 picks the single-item event and 1 the list event;
 * other values post nothing, except in playVideoList. Methods that check the resolved file show a
 * file-not-found toast when it does not exist.
 */
package com.taldaro.viewer.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.taldaro.orc.R;
import app.event.LayerEvents;
import com.fenvezo.util.HashUtil;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.drm.ContentCipher;
import com.taldaro.viewer.video.SubtitleUtil;
import com.taldaro.viewer.video.VideoActivity;

import app.coreutils.FileHelper;

import java.io.File;
import java.util.List;

import lib.xmlparser.LObject;

public class VideoLauncher {


    /**
     * null or empty names come back unchanged; the ".ipf" fallback path is returned without a
     * check that it exists
     */
    public static String resolvePath(String basePath, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }

        String path = basePath + ContentCipher.encodeFileName(fileName);
        if (!FileHelper.fileExists(path)) {
            path = HashUtil.withExtension(path, ".ipf");
        }
        return path;
    }

    public static String resolveResourcePath(String fileName) {
        return resolvePath(ContentPaths.resourcePath, fileName);
    }

    public static String getScormPath(String basePath) {
        // the argument is a folder name under the scorm folder, and the result ends with a
        // separator
        return ContentPaths.scormPath + basePath + File.separator;
    }

    /**
     * the existence check uses the resource folder, but only the encoded name gets the ".ipf"
     * extension before the folder is put in front
     */
    public static String getResourceIpfPath(String fileName) {
        String path = ContentCipher.encodeFileName(fileName);
        if (!FileHelper.fileExists(ContentPaths.resourcePath + path)) {
            path = HashUtil.withExtension(path, ".ipf");
        }
        return ContentPaths.resourcePath + path;
    }

    public static String getWidgetPath(String basePath) {
        return ContentPaths.widgetPath + basePath + File.separator;
    }

    public static void playVideo(Context context, String filePath, boolean isGameInfo, boolean fromResource) {
        Intent intent = new Intent(context, VideoActivity.class);
        // 103: file from the resource folder, 104: source passed as given
        intent.putExtra("sourceType", fromResource ? 103 : 104);
        // resource names are resolved to their file path, while other sources are passed on
        // unchanged
        intent.putExtra("source", fromResource ? getResourceIpfPath(filePath) : filePath);
        // isGameInfo is sent as the "mustWatch" extra
        intent.putExtra("mustWatch", isGameInfo);
        context.startActivity(intent);
    }

    public static void openContent(Context context, String filePath, boolean isGameInfo) {
        // existence is checked after resolving, so either the encoded name or its ".ipf" form can
        // match
        filePath = resolveResourcePath(filePath);

        File file = new File(filePath);
        if (file.exists()) {
            EventBusHolder.post(new LayerEvents.AudioPlay(filePath, isGameInfo));

        } else {
            Toast.makeText(context, context.getString(R.string.file_not_found), Toast.LENGTH_LONG).show();
        }
    }

    public static void openPageContent(Context context, String filePath, List<LObject> subtitleElements, List<SubtitleUtil> subtitleLoaders, int contentSource) {
        filePath = resolveResourcePath(filePath);

        File file = new File(filePath);
        if (file.exists()) {
            // 2 posts AudioPlay and 1 posts ListTask, both with subtitles; any other value does
            // nothing even when the file exists
            if (2 == contentSource) {
                EventBusHolder.post(new LayerEvents.AudioPlay(filePath, true, subtitleElements, subtitleLoaders));

            } else if (1 == contentSource) {
                EventBusHolder.post(new LayerEvents.ListTask(filePath, true, subtitleElements, subtitleLoaders));
            }


        } else {
            Toast.makeText(context, context.getString(R.string.file_not_found), Toast.LENGTH_LONG).show();
        }
    }

    public static void playVideoSequence(Context context, String fileName, List<SubtitleUtil> subtitleLoaders, int contentSource, boolean isGameInfo) {
        String imgName = getResourceIpfPath(fileName);
        File file = new File(imgName);
        if (file.exists()) {
            if (2 == contentSource) {
                // 103 is the same resource-folder source code that playVideo sends
                EventBusHolder.post(new LayerEvents.VideoTask(imgName, subtitleLoaders, 103, isGameInfo));

            } else if (1 == contentSource) {
                EventBusHolder.post(new LayerEvents.VideoListTask(imgName, subtitleLoaders, 103, isGameInfo));
            }

        } else {
            Toast.makeText(context, context.getString(R.string.file_not_found), Toast.LENGTH_LONG).show();
        }
    }

    public static void playVideoList(List<LObject> objList, int contentSource) {
        // a null or empty list posts nothing; each entry's Path value is copied without being
        // resolved
        if (objList != null && objList.size() > 0) {
            String[] paths = new String[objList.size()];
            for (int i = 0; i < objList.size(); i++) {
                paths[i] = objList.get(i).getValue("Path");
            }

            // unlike the other methods, any value other than 2 posts MediaArrayTask
            if (2 == contentSource) {
                EventBusHolder.post(new LayerEvents.MediaListTask(paths));
            } else {
                EventBusHolder.post(new LayerEvents.MediaArrayTask(paths));
            }
        }
    }

    public static void playVideoFile(String fileName, int contentSource, boolean isGameInfo) {
        if (2 == contentSource) {
            // 104 marks the name as passed on without resolving, so fileName must already be a
            // usable source
            EventBusHolder.post(new LayerEvents.VideoTask(fileName, 104, isGameInfo));

        } else if (1 == contentSource) {
            EventBusHolder.post(new LayerEvents.VideoListTask(fileName, 104, isGameInfo));
        }
    }

}
