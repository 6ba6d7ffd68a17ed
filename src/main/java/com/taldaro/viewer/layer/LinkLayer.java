/*
 * Overlay layer that turns a page's hotspot items into LayerButton views and acts on taps
 * according to each item's name. Items come from BookContentCache, either unfiltered and placed by
 * PageLayout.scale through setPageIndex, or filtered and placed by a LayerParams transform through
 * showPageFromLayout. A tap reaches onLinkClicked, or the custom touch listener for grouped audio,
 * which hands it to a handler that starts an activity, posts a LayerEvents event, plays media
 * through VideoLauncher, or downloads content before opening it. The clickMode field is set by
 * whichever of the two page methods ran last and is passed on to the VideoLauncher calls that take
 * a mode.
 */
package com.taldaro.viewer.layer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.taldaro.orc.R;
import app.coreutils2.FileOpener;
import app.event.LayerEvents;
import app.layer.LayerParams;

import com.fenvezo.util.HashUtil;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.util.DownloadTask;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.util.BookContentCache;
import com.taldaro.viewer.util.ContentPaths;
import com.taldaro.viewer.util.PageRenderer;
import com.taldaro.viewer.util.VideoLauncher;
import com.taldaro.viewer.video.SubtitleUtil;
import com.taldaro.viewer.widget.GameRuntimeActivity;
import com.taldaro.viewer.widget.RtaActivity;
import com.taldaro.viewer.widget.ScormActivity;
import com.taldaro.viewer.widget.WidgetActivity;

import network.NetworkUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import lib.xmlparser.LObject;

public class LinkLayer extends BaseLayer {

    /**
     * Starts disabled; showPageFromLayout switches it to MODE_NORMAL and setPageIndex switches it
     * back to MODE_DISABLED, even when no rebuild happens.
     */
    private int clickMode = MODE_DISABLED;

    public LinkLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void handlePen(LObject item) {
        // Pen taps are ignored unless the renderer is in single-page mode.
        if (PageRenderer.getInstance(getContext()).isSinglePage()) {
            EventBusHolder.post(new LayerEvents.PenEvent());
        }
    }

    private void handleRta(LObject item) {
        LObject file = item.getChildObject("file");
        // Needs a file child with a Path; otherwise the tap does nothing.
        if (file != null && file.getValue("Path") != null) {
            openRta(file.getValue("Path"));
        }
    }

    private void handleScorm(LObject item) {
        LObject file = item.getChildObject("file");
        if (file != null && file.getValue("Path") != null) {
            String folder = file.getValue("Path");
            // The local destination is named by a hash of the folder path; when
            // DownloadTask.isDownloaded reports it present the package opens at once, otherwise it
            // opens from onScormDownloaded after the download.
            String absFolder = HashUtil.hash(folder);

            String resoucePath = ContentPaths.resourcePath + folder;
            String scormPath = VideoLauncher.getScormPath(absFolder);

            if (DownloadTask.isDownloaded(scormPath)) {
                openScorm(scormPath);
            } else {
                DownloadTask task = new DownloadTask(getContext(),
                        resoucePath, scormPath, true,this::onScormDownloaded);
                task.execute();
            }
        }
    }

    private void handleVideo(LObject item) {
        if (item == null) {
            return;
        }
        // The single_video resource chooses one-file playback over the sequence player, for both
        // local and online video.
        final boolean singleVideo = getContext().getResources().getBoolean(
                R.bool.single_video);
        // A missing value, or any value other than true in any letter case, counts as false.
        boolean mustWatch = "true".equalsIgnoreCase(item.getValue("MustWatch"));
        // A file child wins over a url child; an item with neither does nothing.
        if (item.getChildObject("file") != null) {
            // Local video file via path.
            String path = item.getChildObject("file").getValue("Path");
            if (path != null) {
                playVideo(path, buildSubtitles(item), mustWatch, singleVideo);
            }
        } else if (item.getChildObject("url") != null) {
            // Online video file via direct url.
            String url = item.getChildObject("url").value;
            if (url != null) {
                playUrlVideo(url, mustWatch, singleVideo);
            }
        }
    }

    private void handleWeb(String url) {
        if (getContext().getResources().getBoolean(
                R.bool.open_web_directly)) {
            // Lowercasing with Locale.US keeps the tel: check independent of the device language;
            // a null url skips this check and goes on to the network check.
            if (url != null && url.toLowerCase(Locale.US).startsWith("tel:")) {
                FileOpener.dial(getContext(), url);
            } else if (NetworkUtil.isConnected(getContext())) {
                FileOpener.openUrl(getContext(), url);
            } else {
                Toast.makeText(getContext(), R.string.no_network_web,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // With open_web_directly off, opening the link is left to whoever subscribes to
            // WebEvent.
            EventBusHolder.post(new LayerEvents.WebEvent(url));
        }
    }

    private void handleWidget(LObject item) {
        LObject file = item.getChildObject("file");
        // Both the file Path and the item's dir must be present; Index may be null and is passed
        // on as the widget key.
        if (file != null && file.getValue("Path") != null && item.getValue("dir") != null) {
            String srcPath = ContentPaths.resourcePath + file.getValue("Path");
            String destDir = VideoLauncher.getWidgetPath(item.getValue("dir"));
            final String key = file.getValue("Index");

            if (DownloadTask.isDownloaded(destDir)) {
                openWidget(destDir, key);
            } else {
                // The key is captured in the callback so the widget opens at the same index once
                // the download succeeds; a failed download opens nothing.
                DownloadTask task = new DownloadTask(getContext(),
                        srcPath, destDir, true, (b, destPath) -> onWidgetDownloaded(key, b, destPath));
                task.execute();
            }
        }
    }

    /**
     * Buttons of one audio group share the group number as their view id, so this presses or
     * releases every button in the group together.
     */
    private void setChildPressed(int id, boolean pressed) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                getChildAt(i).setPressed(pressed);
            }
        }
    }

    private void openGameRuntime(String gameId) {
        Intent ga = new Intent(getContext(), GameRuntimeActivity.class);
        ga.putExtra("content_id", gameId);
        getContext().startActivity(ga);
    }

    private void openRta(String path) {
        Intent rta = new Intent(getContext(), RtaActivity.class);
        rta.putExtra("path", path);
        getContext().startActivity(rta);
    }

    private void openScorm(String path) {
        Intent activity = new Intent(getContext(), ScormActivity.class);
        activity.putExtra("path", path);
        getContext().startActivity(activity);
    }

    private void openWidget(String path, String key) {
        Intent widget = new Intent(getContext(), WidgetActivity.class);
        widget.putExtra("path", path);
        widget.putExtra("index", key);
        getContext().startActivity(widget);
    }

    private void playVideo(String videoName, List<SubtitleUtil> subtitles,
            boolean mustWatch, boolean singleFile) {
        // The single-file branch passes neither subtitles nor clickMode; the sequence branch
        // passes both.
        if (singleFile) {
            VideoLauncher.playVideo(getContext(), videoName, mustWatch, true);
        } else {
            VideoLauncher.playVideoSequence(getContext(), videoName,  subtitles, clickMode, mustWatch);
        }
    }

    private void playUrlVideo(String httpUrl, boolean mustWatch, boolean singleFile) {
        // Online video needs a connection; without one the user gets a toast and nothing plays.
        if (NetworkUtil.isConnected(getContext())) {
            if (singleFile) {
                VideoLauncher.playVideo(getContext(), httpUrl, mustWatch, false);
            } else {
                VideoLauncher.playVideoFile(httpUrl, clickMode, mustWatch);
            }
        } else {
            Toast.makeText(getContext(), R.string.no_network_video, Toast.LENGTH_LONG).show();
        }
    }

    private void playAudio(View view, LObject item) {
        // Entries with an empty or missing Path are removed from the list that getChildArray
        // returned before it is used.
        List<LObject> fileList = removeEmptyPaths(item.getChildArray("file"));
        if (fileList != null && fileList.size() > 0) {
            // The first remaining file is the one opened, with the whole filtered list passed
            // alongside it.
            LObject file = fileList.get(0);
            if (file != null && file.getValue("Path") != null) {
                VideoLauncher.openPageContent(getContext(),
                        file.getValue("Path"), fileList, buildSubtitles(item), clickMode);
            }
            // Blinking stops whenever at least one file had a path.
            if (view instanceof LayerButton) {
                ((LayerButton) view).stopBlink();
            }
        }
    }

    private void openGame(LObject item) {
        // Games are opened by content_id; an item without it is ignored.
        if (item != null && item.getValue("content_id") != null) {
            openGameRuntime(item.getValue("content_id"));
        }
    }

    private void openImages(List< LObject > imageArray) {
        VideoLauncher.playVideoList(imageArray, clickMode);
    }

    private void onScormDownloaded(boolean result, String path){
        if (result) {
            openScorm(path);
        }
    }

    private void onWidgetDownloaded(String key, boolean result, String path){
        if (result) {
            openWidget(path, key);
        }
    }

    private List< LObject > removeEmptyPaths(List< LObject > fileArray) {
        if (fileArray != null) {
            Iterator< LObject > it = fileArray.iterator();
            // Removing through the iterator lets the list be filtered in place during iteration; a
            // null list comes back as null.
            while (it != null && it.hasNext()) {
                LObject media = it.next();
                if (TextUtils.isEmpty(media.getValue("Path"))) {
                    it.remove();
                }
            }
        }
        return fileArray;
    }

    private List< SubtitleUtil > buildSubtitles(final LObject item) {
        // Returns an empty list, never null, when the item has no subtitle children.
        List< SubtitleUtil > subtitles = new ArrayList< SubtitleUtil >();
        List< LObject > subtitleList = item.getChildArray("subtitle");
        if (subtitleList != null) {
            for (LObject subtitle : subtitleList) {
                subtitles.add(new SubtitleUtil(subtitle));
            }
        }
        return subtitles;
    }

    private void onLinkClicked(View view) {
        // Each button's tag is expected to hold its hotspot LObject; the item name selects the
        // action, and unknown names do nothing.
        final LObject item = (LObject) view.getTag();
        switch (item.name) {
            case "map":
            case "web":
                handleWeb(item.value);
                break;
            case "pagelink":
                // Index is one-based in the content, so Index 5 jumps to page index 4.
                jumpToPage(Integer.parseInt(item.getValue("Index")) - 1);
                break;
            case "game":
                openGame(item);
                break;
            case "rta":
                handleRta(item);
                break;
            case "audio":
                playAudio(view, item);
                break;
            case "video":
                handleVideo(item);
                break;
            case "widget":
                handleWidget(item);
                break;
            case "pen":
                handlePen(item);
                break;
            case "scorm":
                handleScorm(item);
                break;
            case "image":
                openImages(item.getChildArray("file"));
                break;
            default:
                break;
        }
    }

    private void jumpToPage(int pageIndex) {
        // Posts both the target and the current index, leaving the page change itself to the
        // event's subscribers.
        EventBusHolder.post(new LayerEvents.PageChanged(pageIndex, getPageIndex()));
    }

    private void addLinkViews(List<LObject> objects, RectArea.Transform transform) {

        if (objects != null) {
            for (int index = 0, size = objects.size(); index < size; index++) {
                LObject item = objects.get(index);
                try {
                    LayerButton button = new LayerButton(getContext(), null);
                    button.bind(item, getPageNumber(), transform);
                    // Buttons that are not clickable are still added to the layer, only without a
                    // listener.
                    if (button.isClickable()) {
                        // Audio items with a group get the touch listener instead of a click
                        // listener, so pressing one shows every button of the group as pressed.
                        if ("audio".equals(item.name) &&
                                !TextUtils.isEmpty(item.getValue("group"))) {
                            bindTouch(button, Integer.parseInt(item.getValue("group")));
                        } else {
                            bindClick(button);
                        }
                    }
                    addView(button);
                } catch (NumberFormatException e) {
                    // A non-numeric group skips this button entirely, because addView comes after
                    // the parse.
                    e.printStackTrace();
                }
            }
        }
    }

    private void bindClick(View view) {
        view.setOnClickListener(clicked -> onLinkClicked(clicked));
    }

    private void bindTouch(View view, final int Id) {
        // The group number becomes the view id that setChildPressed matches on.
        view.setId(Id);
        view.setOnTouchListener(new OnTouchListener() {

            private Rect bounds;

            @Override public boolean onTouch(final View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Bounds are stored in parent coordinates at touch down; later events add
                        // the view's left and top to the local touch point so both are compared in
                        // the same space.
                        bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        setChildPressed(Id, true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // For a view spanning 100 to 150, a move at local x 60 gives 160, which is
                        // outside, so the group is released.
                        if (!bounds.contains(v.getLeft() + (int) event.getX(),
                                v.getTop() + (int) event.getY())) {
                            setChildPressed(Id, false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Audio plays only if the finger lifts inside the original bounds; the
                        // group is released either way.
                        if (bounds.contains(v.getLeft() + (int) event.getX(),
                                v.getTop() + (int) event.getY())) {
                            playAudio(v, (LObject) v.getTag());
                        }
                        setChildPressed(Id, false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        setChildPressed(Id, false);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    public void showPageFromLayout(int pageIndex, LayerParams pf) {
        // Rebuilds only when the page changes or the layer was cleared, reading the hotspots
        // filtered by the layout params and placing them with the params' transform.
        if (getPageIndex() != pageIndex || isCleared()) {
            // Will clear all views.
            super.setPageIndex(pageIndex);
            List< LObject > items = BookContentCache.getFilteredHotspots(getPageNumber(), pf);
            addLinkViews(items, pf.toTransform());
        }
        // Normal mode is set even when nothing was rebuilt.
        clickMode = MODE_NORMAL;
    }

    @Override public void setPageIndex(int index) {
        if (getPageIndex() != index || isCleared()) {
            // Will clear all views.
            super.setPageIndex(index);
            // Unfiltered hotspots, placed by the global page scale with no offset.
            List< LObject > items = BookContentCache.getHotspots(getPageNumber());
            addLinkViews(items, new RectArea.Transform(PageLayout.scale));
        }
        // Disabled mode is set even when nothing was rebuilt.
        clickMode = MODE_DISABLED;
    }
}
