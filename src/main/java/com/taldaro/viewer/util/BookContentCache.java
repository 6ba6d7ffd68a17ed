/*
 * Parses a book's content.xml into a tree held in static fields and indexes its page elements into
 * per-page lists: hotspots, question check rectangles, blurs, focus areas, exercises, answer notes
 * and reveal-answer sheets, plus one answer sheet per page. loadBook or loadBookContent must run
 * before the lookups return data. Each build step reads the same page list from getPages and keys
 * its map by the page's Index attribute, and pages whose Index does not parse as an integer are
 * logged and skipped. The getters that take LayerParams narrow a page's list by HotspotHitTest
 * checks. getCheckRectNames can instead parse another book's content on its own without touching
 * the cache.
 */
package com.taldaro.viewer.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import app.layer.HotspotHitTest;
import app.layer.LayerParams;
import com.taldaro.orc.R;
import app.xml.XmlDocumentLoader;

import com.taldaro.BookStoragePaths;
import com.taldaro.database.BookRecord;
import com.taldaro.database.DownloadStore;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.drm.ContentCipher;
import com.taldaro.viewer.drm.DrmContent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.xmlparser.LObject;

/**
 *  Caches book content while viewing a book.
 */
public class BookContentCache {

  /**
   * Every per-page map is keyed by the page's parsed Index and is replaced as a whole on each
   * load; the hotspot, check, blur, answer-note and reveal maps hold a possibly empty list for
   * each indexed page, while the focus and exercise maps hold only pages that have at least one
   * item.
   */
  private static SparseArray<List<LObject>> hotspotsByPage;
  private static SparseArray<List<LObject>> checkRectsByPage;
  private static SparseArray<List<LObject>> blursByPage;
  private static SparseArray<List<LObject>> answerNotesByPage;
  private static SparseArray<List<LObject>> revealAnswerSheetsByPage;
  private static SparseArray<List<LObject>> focusAreasByPage;
  private static SparseArray<List<LObject>> exercisesByPage;
  /**
   * Holds only the first answersheet child of each page that has one.
   */
  private static SparseArray<LObject> answerSheetsByPage;
  /**
   * Root of the current book's parsed content.xml; getPages reads it and it keeps the previous
   * book's tree until the next load replaces it.
   */
  private static LObject contentRoot;

  public static final String AUTOPLAY = "autoplay";
  public static final String PAGELINK = "pagelink";
  public static final String AUDIO = "audio";
  public static final String VIDEO = "video";
  public static final String IMAGE = "image";
  public static final String WIDGET = "widget";
  public static final String SCORM = "scorm";
  public static final String RTA = "rta";
  public static final String GAME = "game";
  public static final String WEB = "web";
  public static final String MAP = "map";
  public static final String PEN = "pen";
  public static final String ANSWERNOTE = "answernote";
  public static final String REVEAL_ANSWER_SHEET = "revealanswersheet";
  public static final String BLUR = "blur";
  public static final String MCQ = "mcq";
  public static final String SAQ = "saq";
  public static final String WOQ = "woq";
  public static final String CBQ = "cbq";
  public static final String CWQ = "cwq";
  public static final String CDQ = "cdq";
  public static final String DDQ = "ddq";
  public static final String FOCUS = "focus";
  public static final String EXERCISE = "exercise";

  /**
   * Default scorability by element name, used by isScorable when an element has no Scorable
   * attribute; woq is the one type that is off by default, and names not listed here default to
   * true.
   */
  private static final Map<String, Boolean> scorableByType =
      new HashMap<String, Boolean>() {{
        put(MCQ, true);
        put(SAQ, true);
        put(WOQ, false);
        put(CBQ, true);
        put(CWQ, true);
        put(CDQ, true);
        put(DDQ, true);
      }};

  /**
   * Element names collectHotspots looks for, in this order, so each page's hotspot list is grouped
   * by type in this order.
   */
  public static final String[] mediaTypes = new String[] {
      PAGELINK,
      AUDIO,
      VIDEO,
      IMAGE,
      WIDGET,
      SCORM,
      RTA,
      GAME,
      WEB,
      MAP,
      PEN
  };

  /**
   * Element names collectCheckRects treats as question check rectangles, also walked in this
   * order.
   */
  public static final String[] questionTypes = new String[] {
      MCQ,
      SAQ,
      WOQ,
      CBQ,
      CWQ,
      CDQ,
      DDQ
  };

  /**
   * Set from resources by loadSettings before hotspots are built; when false, map elements are
   * left out of every hotspot list, including the one getMustWatchPaths builds.
   */
  private static boolean mapEnabled = true;


  /**
   * Returns the list stored in the map rather than a copy, so changes a caller makes to it alter
   * the cache.
   */
  public static List<LObject> getRevealAnswerSheets(int pageIndex) {
    if (revealAnswerSheetsByPage == null) return null;
    return revealAnswerSheetsByPage.get(pageIndex);
  }


  /**
   * Keeps the sheets that HotspotHitTest.isRectHit matches against params; it expects pageIndex to
   * have an entry, which buildRevealAnswerSheets gives every page with a numeric Index.
   */
  public static List<LObject> getFilteredRevealAnswerSheets(int pageIndex, LayerParams params) {
    if (revealAnswerSheetsByPage == null) return null;
    List<LObject> revealAnswerSheets = revealAnswerSheetsByPage.get(pageIndex);

    List<LObject> answerSheets = new ArrayList<>();
    for (LObject sheet : revealAnswerSheets) {
      if (HotspotHitTest.isRectHit(params, sheet)) {
        answerSheets.add(sheet);
      }
    }
    return answerSheets;
  }


  /**
   * Keeps only revealanswersheet children whose Rect has exactly four comma-separated parts; a
   * page with none gives an empty list, not null.
   */
  private static List<LObject> collectRevealAnswerSheets(LObject page) {
    List<LObject> answerSheets = new ArrayList<>();
    List<LObject> sheets = page.getChildArray(REVEAL_ANSWER_SHEET);
    if (sheets != null) {
      for (LObject sheet : sheets) {
        if (RectValidator.hasRect(sheet)) {
          answerSheets.add(sheet);
        }
      }
    }
    return answerSheets;
  }


  /**
   * True only when the stored answer sheet element exists and its size() is above zero.
   */
  public static boolean hasAnswerSheet(int pageIndex) {
    return answerSheetsByPage != null &&
        answerSheetsByPage.get(pageIndex) != null &&
        answerSheetsByPage.get(pageIndex).size() > 0;
  }


  /**
   * Gives false for every page when enable_check was off at load time, because the map is then
   * left empty.
   */
  public static boolean hasCheckRects(int pageIndex) {
    return checkRectsByPage != null &&
        checkRectsByPage.get(pageIndex) != null &&
        checkRectsByPage.get(pageIndex).size() > 0;
  }


  public static boolean hasRevealAnswerSheets(int pageIndex) {
    List<LObject> sheets = getRevealAnswerSheets(pageIndex);

    return sheets != null && sheets.size() > 0;
  }


  /**
   * Stops at the first sheet the rect test accepts, and gives false both when the page has no
   * entry and when no sheet is hit.
   */
  public static boolean hasMatchingRevealAnswerSheet(int pageIndex, LayerParams params) {
    List<LObject> sheets = getRevealAnswerSheets(pageIndex);
    if (sheets != null) {
      for (LObject sheet : sheets) {
        if (HotspotHitTest.isRectHit(params, sheet)) {
          return true;
        }
      }
    }
    return false;
  }


  /**
   * A page missing from the check map gives a null list, which containsScorable turns into false.
   */
  public static boolean isScorableCheckPage(int pageIndex) {
    return containsScorable(checkRectsByPage.get(pageIndex));
  }


  /**
   * Returns true at the first scorable item; null or empty input gives false.
   */
  public static boolean containsScorable(List<LObject> items) {
    if (items != null) {
      for (LObject item : items) {
        if (isScorable(item)) {
          return true;
        }
      }
    }
    return false;
  }


  /**
   * Uses the base path held in ContentPaths for the current book.
   */
  public static void loadBook(Context context, String bookId) {
    loadBookContent(context, ContentPaths.basePath, bookId);
  }


  /**
   * The content path is built as basePath + "info/content.xml", so basePath must end with a
   * separator; that string goes through ContentCipher.decrypt and the result is used as the file
   * path.
   */
  public static void loadBookContent(Context context, String basePath, String bookId) {
    String sybFilePath = ContentCipher.decrypt(
        basePath + "info" + File.separator + "content.xml");
    // Encrypted content is decrypted with the book id and parsed from memory; otherwise the file
    // is parsed directly from disk.
    if (DrmContent.isEncrypted(sybFilePath)) {
      byte[] plainBook = DrmContent.decryptContent(bookId, sybFilePath);
      contentRoot = new XmlDocumentLoader().parseBytes(plainBook);

    } else {
      contentRoot = new XmlDocumentLoader().parseFile(sybFilePath);
    }
    // Order matters: every build step reads pages from the contentRoot set above, and loadSettings
    // must set mapEnabled before it builds the hotspots. Each step replaces its own map, so
    // loading a second book drops the first book's entries.
    loadSettings(context);
    buildCheckRects(context);
    buildBlurs();
    buildFocusAreas();
    buildExercises();
    buildAnswerNotes();
    buildRevealAnswerSheets();
    buildAnswerSheets();
  }


  /**
   * Returns A Boolean indicating whether the object is scorable. Without a "Scorable" value, the
   * default of its type is used, or true for types without a default.
   */
  public static boolean isScorable(LObject object) {
    boolean defaultScorable = true;
    String objectName = object.name;


    // The lookup is by element name, so a name that is not a question type, such as audio, keeps
    // the default of true.
    if (scorableByType.get(objectName) != null) {
      defaultScorable = scorableByType.get(objectName);
    }

    if (object.getValue("Scorable") != null) {
      String scorable = object.getValue("Scorable");

      // Only the exact text "false" overrides the default. An mcq without Scorable gives true, a
      // woq without it gives false, and either with Scorable="false" gives false. "False", and
      // even "true" on a woq, keep the type default.
      if (scorable.equals("false")) {
        return false;
      }
    }

    return defaultScorable;
  }


  /**
   * Stores a list, possibly empty, for every page with a numeric Index. Integer.parseInt also
   * throws NumberFormatException for a missing Index, so pages without the attribute are skipped
   * the same way.
   */
  public static void buildAnswerNotes() {
    List<LObject> pages = getPages();
    int pageNumber;
    answerNotesByPage = new SparseArray<>();

    for (LObject page : pages) {
      try {
        pageNumber = Integer.parseInt(page.getValue("Index"));
        answerNotesByPage.put(pageNumber, collectAnswerNotes(page));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * Keeps only the first answersheet child of a page, and pages without one get no entry, so
   * getAnswerSheet returns null for them.
   */
  private static void buildAnswerSheets() {
    List<LObject> pages = getPages();
    int pageNumber;
    answerSheetsByPage = new SparseArray<>();

    for (LObject page : pages) {
      ArrayList<LObject> sheets = page.getChildArray("answersheet");
      // The page Index is parsed only once a sheet is found, so a bad Index on a page without
      // sheets is never reported.
      if (sheets != null && sheets.size() > 0) {
        try {
          pageNumber = Integer.parseInt(page.getValue("Index"));
          answerSheetsByPage.put(pageNumber, sheets.get(0));
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
  }


  /**
   * Follows the same pattern as buildAnswerNotes: every page with a numeric Index gets a blur
   * list, possibly empty.
   */
  public static void buildBlurs() {
    List<LObject> pages = getPages();
    int pageNumber;
    blursByPage = new SparseArray<>();

    for (LObject page : pages) {
      try {
        pageNumber = Integer.parseInt(page.getValue("Index"));
        blursByPage.put(pageNumber, collectBlurs(page));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * Unlike the blur and note maps, pages without exercises get no entry, so getExercises returns
   * null for them and getExercisesByPage lists only pages that have some.
   */
  public static void buildExercises() {
    List<LObject> pages = getPages();
    ArrayList<LObject> exercises;
    exercisesByPage = new SparseArray<>();

    for (LObject page : pages) {
      exercises = collectExercises(page);
      if (exercises.size() > 0) {
        int pageNumber;
        try {
          pageNumber = Integer.parseInt(page.getValue("Index"));
          exercisesByPage.put(pageNumber, exercises);
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
  }


  /**
   * Pages without focus areas get no entry, so getFocusAreas returns null for them rather than an
   * empty list.
   */
  public static void buildFocusAreas() {
    List<LObject> pages = getPages();
    ArrayList<LObject> focusAreas;
    focusAreasByPage = new SparseArray<>();

    for (LObject page : pages) {
      focusAreas = collectFocusAreas(page);
      if (focusAreas.size() > 0) {
        int pageNumber;
        try {
          pageNumber = Integer.parseInt(page.getValue("Index"));
          focusAreasByPage.put(pageNumber, focusAreas);
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
  }


  /**
   * Called only from loadSettings, after mapEnabled is set, because collectHotspots reads that
   * flag.
   */
  private static void buildHotspots() {
    List<LObject> pages = getPages();
    int pageNumber;
    hotspotsByPage = new SparseArray<>();

    for (LObject page : pages) {
      try {
        pageNumber = Integer.parseInt(page.getValue("Index"));
        hotspotsByPage.put(pageNumber, collectHotspots(page));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * Reads enable_map and then rebuilds the hotspots, which is why loadBookContent calls it only
   * after contentRoot is parsed.
   */
  private static void loadSettings(Context context) {
    mapEnabled = context.getResources().getBoolean(R.bool.enable_map);
    buildHotspots();
  }


  /**
   * When the enable_check resource is false, the map is still replaced but left empty, so every
   * check lookup finds nothing for this book.
   */
  private static void buildCheckRects(Context context) {
    boolean enableCheck = context.getResources().getBoolean(R.bool.enable_check);
    List<LObject> pages = getPages();
    int pageNumber;
    checkRectsByPage = new SparseArray<>();

    if (enableCheck) {
      for (LObject page : pages) {
        try {
          pageNumber = Integer.parseInt(page.getValue("Index"));
          checkRectsByPage.put(pageNumber, collectCheckRects(page));
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
  }


  /**
   * Gives every page with a numeric Index a list, possibly empty, so reveal lookups for such pages
   * never return null.
   */
  public static void buildRevealAnswerSheets() {
    List<LObject> pages = getPages();
    int pageNumber;
    revealAnswerSheetsByPage = new SparseArray<>();

    for (LObject page : pages) {
      try {
        pageNumber = Integer.parseInt(page.getValue("Index"));
        revealAnswerSheetsByPage.put(pageNumber, collectRevealAnswerSheets(page));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * Returns the parsed root itself, or null before any load.
   */
  public static LObject getContent() {
    return contentRoot;
  }


  /**
   * Uses the same four-part Rect filter as the blur, exercise, focus and reveal collectors.
   */
  private static List<LObject> collectAnswerNotes(LObject page) {
    List<LObject> answerNotes = new ArrayList<>();
    List<LObject> notes = page.getChildArray(ANSWERNOTE);
    if (notes != null) {
      for (LObject note : notes) {
        if (RectValidator.hasRect(note)) {
          answerNotes.add(note);
        }
      }
    }
    return answerNotes;
  }


  /**
   * Returns null before a load or for a page without a numeric Index, and an empty list for an
   * indexed page that has no notes.
   */
  public static List<LObject> getAnswerNotes(int pageIndex) {
    if (answerNotesByPage == null) return null;
    return answerNotesByPage.get(pageIndex);
  }


  /**
   * The page element of content.xml whose Index equals pageIndex, or null when no page has it.
   */
  public static LObject getPageObject(int pageIndex) {
    // Compares Index as text and scans the page list on every call, so an attribute written "05"
    // does not match pageIndex 5, although the cached maps, which parse it, file that page under
    // 5.
    String index = String.valueOf(pageIndex);
    for (LObject page : getPages()) {
      if (index.equals(page.getValue("Index"))) {
        return page;
      }
    }
    return null;
  }


  public static LObject getAnswerSheet(int pageIndex) {
    if (answerSheetsByPage == null) return null;
    return answerSheetsByPage.get(pageIndex);
  }


  /**
   * Among audio hotspots whose autoplay attribute is "on", returns the Path of the first file
   * child whose Language matches, ignoring case; hotspots are checked in stored order, and the
   * result is null when nothing matches.
   */
  public static String getAutoplayAudioPath(int pageIndex, @NonNull String language) {
    if (hotspotsByPage != null &&
        hotspotsByPage.get(pageIndex) != null &&
        hotspotsByPage.get(pageIndex).size() > 0) {

      List<LObject> hotspots = hotspotsByPage.get(pageIndex);

      for (LObject obj : hotspots) {
        if (obj != null &&
            "audio".equals(obj.name) &&
            "on".equals(obj.getValue("autoplay"))) {

          List files = obj.getChildArray("file");
          if (files != null && files.size() > 0) {
            List<LObject> fileObjects = files;

            for (LObject file : fileObjects) {
              if (language.equalsIgnoreCase(file.getValue("Language"))) {
                return file.getValue("Path");
              }
            }
          }
        }
      }
    }

    return null;
  }


  /**
   * Collects one path for each audio hotspot, taken from the object getChildObject returns for its
   * file child rather than from a language match; with autoPlayOnly false every audio hotspot
   * counts. The result is an empty list, never null, even before a load.
   */
  public static List<String> getAudioPaths(
      final boolean autoPlayOnly,
      int pageIndex) {

    List<String> audioPaths = new ArrayList<>();

    if (hotspotsByPage != null &&
        hotspotsByPage.get(pageIndex) != null &&
        hotspotsByPage.get(pageIndex).size() > 0) {

      List<LObject> hotspots = hotspotsByPage.get(pageIndex);

      for (LObject obj : hotspots) {
        if (obj != null &&
            "audio".equals(obj.name) &&
            (!autoPlayOnly || "on".equals(obj.getValue("autoplay")))) {


          LObject objects = obj.getChildObject("file");

          if (objects != null) {
            audioPaths.add(objects.getValue("Path"));
          }
        }
      }
    }

    return audioPaths;
  }


  public static List<LObject> getBlurs(int pageIndex) {
    if (blursByPage == null) return null;
    return blursByPage.get(pageIndex);
  }


  private static List<LObject> collectBlurs(LObject page) {
    List<LObject> blurs = new ArrayList<>();

    List<LObject> blurObjects = page.getChildArray(BLUR);
    if (blurObjects != null) {
      for (LObject blur : blurObjects) {
        if (RectValidator.hasRect(blur)) {
          blurs.add(blur);
        }
      }
    }

    return blurs;
  }


  /**
   * Exposes the map itself; only pages with at least one exercise are keys.
   */
  public static SparseArray<List<LObject>> getExercisesByPage() {
    return exercisesByPage;
  }


  public static List<LObject> getExercises(int pageIndex) {
    if (exercisesByPage == null) return null;
    return exercisesByPage.get(pageIndex);
  }


  private static ArrayList<LObject> collectExercises(LObject page) {
    ArrayList<LObject> exercises = new ArrayList<>();
    ArrayList<LObject> exerciseObjects = page.getChildArray(EXERCISE);
    if (exerciseObjects != null) {
      for (LObject exercise : exerciseObjects) {
        if (RectValidator.hasRect(exercise)) {
          exercises.add(exercise);
        }
      }
    }

    return exercises;
  }


  public static List<LObject> getFocusAreas(int pageIndex) {
    if (focusAreasByPage == null) return null;
    return focusAreasByPage.get(pageIndex);
  }


  /**
   * An area is kept when HotspotHitTest finds a reveal-answer region on it and params hits that
   * region; it expects a page that has focus areas, because buildFocusAreas stores no entry for
   * other pages.
   */
  public static List<LObject> getFilteredFocusAreas(int pageIndex, LayerParams params) {
    if (focusAreasByPage == null) return null;
    List<LObject> focusAreas = focusAreasByPage.get(pageIndex);

    List<LObject> areas = new ArrayList<>();
    for (LObject area : focusAreas) {
      if (HotspotHitTest.hasRevealAnswer(area) &&
          HotspotHitTest.isRevealAnswerHit(params, area)) {

        areas.add(area);
      }
    }
    return areas;
  }


  private static ArrayList<LObject> collectFocusAreas(LObject page) {
    ArrayList<LObject> focusAreas = new ArrayList<>();
    ArrayList<LObject> focusObjects = page.getChildArray(FOCUS);

    if (focusObjects != null) {
      for (LObject focus : focusObjects) {
        if (RectValidator.hasRect(focus)) {
          focusAreas.add(focus);
        }
      }
    }

    return focusAreas;
  }


  public static List<LObject> getHotspots(int pageIndex) {
    if (hotspotsByPage == null) return null;
    return hotspotsByPage.get(pageIndex);
  }


  /**
   * A hotspot passes two tests in turn: HotspotHitTest must treat its type as interactive, and
   * then its rect must be hit by params.
   */
  public static List<LObject> getFilteredHotspots(int pageIndex, LayerParams params) {
    if (hotspotsByPage == null) return null;
    List<LObject> hotspots = hotspotsByPage.get(pageIndex);
    List<LObject> filteredHotspots = new ArrayList<>();

    for (LObject hotspot : hotspots) {
      if (HotspotHitTest.isInteractiveType(hotspot)) {
        if (HotspotHitTest.isRectHit(params, hotspot)) {
          filteredHotspots.add(hotspot);
        }
      }
    }
    return filteredHotspots;
  }


  /**
   * Walks mediaTypes in order and keeps the elements RectValidator accepts by Rect and Icon, so a
   * page holding one audio and one pagelink returns the pagelink first.
   */
  private static List<LObject> collectHotspots(LObject page) {
    List<LObject> hotspots = new ArrayList<>();

    for (String hotspotType : mediaTypes) {
      // The constant is compared against each mediaTypes entry, so only the map entry is ever
      // skipped, and only when mapEnabled is false.
      if (!MAP.equalsIgnoreCase(hotspotType) || mapEnabled) {
        List<LObject> objects = page.getChildArray(hotspotType);
        if (objects != null) {
          for (LObject hotspot : objects) {
            if (RectValidator.hasValidRectAndIcon(hotspot)) {
              hotspots.add(hotspot);
            }
          }
        }
      }
    }

    return hotspots;
  }


  /**
   * Rebuilds hotspots from the parsed pages instead of reading hotspotsByPage, so it also covers
   * pages whose Index does not parse. A path is added when MustWatch is "true", ignoring case, and
   * the file child has a non-empty Path; a path seen again on a later page is kept once, in
   * first-seen order.
   */
  public static List<String> getMustWatchPaths() {
    List<LObject> pages = getPages();
    List<String> mustWatchList = new ArrayList<>();

    if (pages != null) {
      for (LObject page : pages) {
        List<LObject> hotspots = collectHotspots(page);

        for (LObject obj : hotspots) {
          String filePath = null;
          LObject objects = obj.getChildObject("file");

          if (objects != null) {
            filePath = objects.getValue("Path");
          }
          if ("true".equalsIgnoreCase(obj.getValue("MustWatch")) &&
              !TextUtils.isEmpty(filePath) &&
              !mustWatchList.contains(filePath)) {

            mustWatchList.add(filePath);
          }
        }
      }
    }

    return mustWatchList;
  }


  /**
   * Returns an empty list before a load, or when pageinfo is missing or has no children, so the
   * builders then produce empty maps.
   */
  @NonNull
  private static List<LObject> getPages() {
    List<LObject> pages = new ArrayList<>();
    if (contentRoot != null) {
      // The root must have a spindlebook child; only pageinfo beneath it is checked for null.
      LObject spindlebook = contentRoot.getChildObject("spindlebook");
      LObject pageinfo = spindlebook.getChildObject("pageinfo");

      if (pageinfo != null && pageinfo.size() > 0) {
        pages = pageinfo.getChildArray("page");
      }
    }

    return pages;
  }


  /**
   * Does the same lookup as getPages for a tree other than the cached one, but returns null
   * instead of an empty list when no pages are found.
   */
  private static List<LObject> getPagesFrom(LObject rootObject) {
    if (rootObject != null) {
      LObject spindlebook = rootObject.getChildObject("spindlebook");
      LObject pageinfo = spindlebook.getChildObject("pageinfo");

      if (pageinfo != null && pageinfo.size() > 0) {
        return pageinfo.getChildArray("page");
      }
    }

    return null;
  }


  public static List<LObject> getCheckRects(int pageIndex) {
    if (checkRectsByPage == null) return null;
    return checkRectsByPage.get(pageIndex);
  }


  /**
   * Uses HotspotHitTest.isElementHit rather than the rect test the other filters use; it expects
   * hasCheckRects(pageIndex) to be true, because with check disabled no page has a list.
   */
  public static List<LObject> getFilteredCheckRects(int pageIndex, LayerParams params) {
    if (checkRectsByPage == null) return null;

    List<LObject> checkRects = checkRectsByPage.get(pageIndex);
    List<LObject> filteredCheckRects = new ArrayList<>();

    for (LObject checkRect : checkRects) {
      if (HotspotHitTest.isElementHit(params, checkRect)) {
        filteredCheckRects.add(checkRect);
      }
    }

    return filteredCheckRects;
  }


  /**
   * Keeps question elements that RectValidator.hasValidRect accepts, so a cbq can qualify through
   * CheckRect when its Rect is empty.
   */
  private static List<LObject> collectCheckRects(LObject page) {
    List<LObject> checkRects = new ArrayList<>();

    for (String qType : questionTypes) {
      List<LObject> hotspots = page.getChildArray(qType);
      if (hotspots != null) {
        for (LObject hotspot : hotspots) {
          if (RectValidator.hasValidRect(hotspot)) {
            checkRects.add(hotspot);
          }
        }
      }
    }

    return checkRects;
  }


  /**
   * Uses the cache only when it was built and bookId is the current book; otherwise it looks the
   * book up among user downloads and parses that book's content afresh, returning null when no
   * record exists. That second route collects checks whether or not enable_check is set.
   */
  public static SparseArray<SparseArray<String>> getCheckRectNames(Context context, String bookId) {
    if (checkRectsByPage != null &&
        ViewerConfig.currentBookId != null &&
        ViewerConfig.currentBookId.equals(bookId)) {

      return buildNameMap(checkRectsByPage);

    } else {
      BookRecord book = DownloadStore.getInstance(context).findUserDownload(bookId);
      return book != null ? buildNameMapFromBook(book) : null;
    }
  }


  /**
   * Turns each page's check list into a map from each element's Index to its upper-cased element
   * name. For example, page 3 holding an mcq with Index 2 and a cbq with Index 4 becomes {3: {2:
   * "MCQ", 4: "CBQ"}}. One non-numeric Index drops its whole page, because append runs only after
   * that page's loop completes. The result is null only for null input.
   */
  private static SparseArray<SparseArray<String>> buildNameMap(SparseArray<List<LObject>> nameSource) {
    SparseArray<SparseArray<String>> allNames = null;

    if (nameSource != null) {
      allNames = new SparseArray<>();

      for (int i=0, pageCount=nameSource.size(); i<pageCount; i++) {
        int pageNumber = nameSource.keyAt(i);
        List<LObject> checks = nameSource.get(pageNumber);

        SparseArray<String> names = new SparseArray<>();
        try {
          int index;
          for (LObject check : checks) {
            index = Integer.parseInt(check.getValue("Index"));
            names.put(index, check.name.toUpperCase());
          }
          allNames.append(pageNumber, names);

        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }

    return allNames;
  }


  /**
   * Repeats the decrypt-and-parse steps of loadBookContent, but into a local root and a local map,
   * so the static cache and contentRoot stay unchanged.
   */
  private static SparseArray<SparseArray<String>> buildNameMapFromBook(BookRecord book) {
    String bookId = book.bookId;
    String bookPath = BookStoragePaths.getBookPath(book) + File.separator;
    String contentHeaderPath = ContentCipher.decrypt(bookPath + "info" + File.separator + "content.xml");
    SparseArray<List<LObject>> checksMap = new SparseArray<>();

    LObject contentRoot;
    if (DrmContent.isEncrypted(contentHeaderPath)) {
      byte[] content = DrmContent.decryptContent(bookId, contentHeaderPath);
      contentRoot = new XmlDocumentLoader().parseBytes(content);

    } else {
      contentRoot = new XmlDocumentLoader().parseFile(contentHeaderPath);
    }
    List<LObject> pages = getPagesFrom(contentRoot);

    if (pages != null) {
      int pageNumber;
      for (LObject page : pages) {
        try {
          pageNumber = Integer.parseInt(page.getValue("Index"));
          checksMap.put(pageNumber, collectCheckRects(page));

        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }

    return buildNameMap(checksMap);
  }
}
