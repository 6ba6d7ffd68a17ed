/*
 * Maps a thumbnail position to a book page number according to a ThumbnailMode and loads that
 * page's thumbnail image into an ImageView. The constructor reads the bookmark and noted-page
 * lists once, for the book in ViewerConfig.currentBookId, so bookmarks or notes added later are
 * not seen until a new instance is built. getCount and pageAt switch on the same mode field, so a
 * caller sizes its list with getCount and passes positions below that count to pageAt; setMode
 * changes both answers at once.
 */
package com.taldaro.viewer.thumbnail;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.taldaro.orc.R;

import com.fenvezo.wrapper.Baskia;
import com.taldaro.database.BookmarkStore;
import com.taldaro.database.DrawingStore;
import com.taldaro.database.PageDatabase;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.util.ContentPaths;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ThumbnailProvider {
  private final Context context;
  private ThumbnailMode mode;
  private final List<Integer> bookmarkedPages;
  private final boolean includeOthers;
  private final List<Integer> notedPages;
  /**
   * Starts at -1, and loadThumbnail passes that value to Baskia until setPlaceholderId is called.
   */
  private @DrawableRes int placeholderId = -1;

  public ThumbnailProvider(Context context, ThumbnailMode mode) {
    this.context = context;
    this.mode = mode;
    // Must be read before loadNotePages runs, because that method consults includeOthers when
    // deciding whether to add drawing pages.
    includeOthers = context.getResources().getBoolean(R.bool.include_drawings_in_notes);
    bookmarkedPages = loadBookmarks(context, ViewerConfig.currentBookId);
    notedPages = loadNotePages(context, ViewerConfig.currentBookId);
  }


  private List<Integer> loadBookmarks(Context context, String bookId) {
    return BookmarkStore.getInstance(context).getPageNumbers(bookId);
  }


  private List<Integer> loadNotePages(Context context, String bookId) {
    PageDatabase db = PageDatabase.getInstance(context);
    List<Integer> checkPages = db.getNotedPages(
        bookId,
        new int[] { 1, 2 }
    );
    if (includeOthers) {
      checkPages.addAll(DrawingStore.getInstance(context).getPageNumbers(bookId));
    }

    // Passing the pages through a HashSet removes pages found in both sources, so page 5 with a
    // note and a drawing appears once; the resulting order follows HashSet iteration, not page
    // order.
    return new ArrayList<>(new HashSet<>(checkPages));
  }


  /**
   * In NONE mode the position is itself the page number; in the other modes it indexes the cached
   * list, so it must be below getCount.
   */
  public int pageAt(int index) {
    switch (mode) {
      case BOOKMARK:
        return bookmarkedPages.get(index);
      case NOTE:
        return notedPages.get(index);
      default:
        return index;
    }
  }


  public int getCount() {
    switch (mode) {
      case BOOKMARK:
        return bookmarkedPages.size();
      case NOTE:
        return notedPages.size();
      default:
        // ViewerConfig.pageCount is read on each call, not stored, so NONE mode follows the
        // current book's page count.
        return ViewerConfig.pageCount;
    }
  }


  public void loadThumbnail(ImageView imageView, int page) {
    // The thumbnail path is derived from the page number alone.
    String imagePath = ContentPaths.getThumbnailFile(page);
    Baskia.loadFileWithPlaceholder(context, imageView, new File(imagePath), placeholderId);
  }


  public void setMode(ThumbnailMode mode) {
    this.mode = mode;
  }

  /**
   * Sets a placeholder resource.
   * @param id A resource id.
   */
  public void setPlaceholderId(@DrawableRes int id) {
    placeholderId = id;
  }
}
