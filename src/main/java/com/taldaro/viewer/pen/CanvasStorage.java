/*
 * Loads, saves and rescales a pen canvas's strokes, stored as a Java-serialized ArrayList of
 * LineInfo, and writes PNG previews. loadDrawing reads through ClassMapInputStream, so the class
 * names mapped there deserialize as LineInfo and PathPoint. It then rebuilds each stroke's
 * transient Path from its points and can divide the coordinates by PageLayout.scale. Every load
 * passes through filterInvalidLines and restoreCrackedDataWithDefault. A missing file, or a read
 * that fails with a caught exception before the list is assigned, returns an empty list. scalePath
 * and unscalePath multiply or divide the stored points in place by the same scale.
 */
package com.taldaro.viewer.pen;

import android.graphics.Bitmap;
import android.graphics.Path;

import app.coreutils.FileOps;
import com.taldaro.viewer.PageLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CanvasStorage {

  /**
   * With unscale set, each stored point is divided in place before its path is built; with scale
   * 2, a point (100, 40) becomes (50, 20) in the returned objects.
   */
  public static ArrayList<LineInfo> loadDrawing(String path, boolean unscale) {

    ArrayList<LineInfo> drawPath = new ArrayList<>();

    File file = new File(path);
    if (file.exists()) {
      ClassMapInputStream obStr = null;
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(path);
        obStr = new ClassMapInputStream(fis);
        drawPath = (ArrayList<LineInfo>) obStr.readObject();
        drawPath = loadPaths(drawPath, unscale);
        obStr.close();
      } catch (IllegalArgumentException | ClassNotFoundException | IOException e) {
        e.printStackTrace();
      } finally {
        if (fis != null) {
          try {
            fis.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        // The cleanup runs in finally, so even a partly failed read drops null or pointless lines
        // and fills in missing widths before returning.
        LineInfo.filterInvalidLines(drawPath);
        LineInfo.restoreCrackedDataWithDefault(drawPath);
      }
    } else {
      LineInfo.filterInvalidLines(drawPath);
      LineInfo.restoreCrackedDataWithDefault(drawPath);
    }
    return drawPath;
  }

  /**
   * Replays each line's points into a new Path. Type 0 resets and moves to the point. Type 1 draws
   * a quadratic curve that uses the previous point as its control and ends halfway to the current
   * point; from (0, 0) to (10, 20) that is quadTo(0, 0, 5, 10). Type 2 draws a straight line to
   * the previous point. Any other type only updates the previous point.
   */
  private static ArrayList<LineInfo> loadPaths(ArrayList<LineInfo> drawPath, boolean unscale) {
    int length = drawPath.size();
    // lx and ly carry the last handled point and are not reset between lines.
    float lx = 0.0f;
    float ly = 0.0f;
    for (int i = 0; i < length; i++) {
      drawPath.get(i).path = new Path();
      if (drawPath.get(i).pathpoints != null && drawPath.get(i).pathpoints.size() > 0) {
        for (PathPoint pt : drawPath.get(i).pathpoints) {
          if (unscale) {
            pt.x = pt.x / PageLayout.scale;
            pt.y = pt.y / PageLayout.scale;
          }
          switch (pt.type) {
            case 2:
              drawPath.get(i).path.lineTo(lx, ly);
              break;
            case 1:
              float cx = (pt.x + lx) / 2.0f;
              float cy = (pt.y + ly) / 2.0f;
              drawPath.get(i).path.quadTo(lx, ly, cx, cy);
              break;
            case 0:
              drawPath.get(i).path.reset();
              drawPath.get(i).path.moveTo(pt.x, pt.y);
              break;
          }
          lx = pt.x;
          ly = pt.y;
        }
      }
    }
    return drawPath;
  }

  /**
   * Writes the whole list as one serialized object and truncates any existing file. The transient
   * path is not written, which is why loadDrawing rebuilds it. IOExceptions are printed, not
   * thrown, so the caller gets no failure signal.
   */
  public static void saveDrawing(String path, ArrayList<LineInfo> drawPath) {
    FileOutputStream fos = null;
    try {
      FileOps.createFile(path);
      fos = new FileOutputStream(path);
      ObjectOutputStream oos = new ObjectOutputStream(fos);
      oos.writeObject(drawPath);
      oos.flush();
      oos.close();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Writes the bitmap as a PNG, where the quality value 100 is ignored, and then recycles it, so
   * the caller's bitmap can't be drawn afterwards. A null or already recycled bitmap is skipped.
   */
  public static void savePreview(String path, Bitmap bitmap) {
    if (bitmap != null && !bitmap.isRecycled()) {
      try {
        FileOutputStream out = new FileOutputStream(path);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        out.close();
      } catch (IOException | NullPointerException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Inverse of unscalePath. It multiplies every point by PageLayout.scale in place, so with scale
   * 2 a point (50, 20) becomes (100, 40). Null lines and lines without points are skipped.
   */
  public static void scalePath(List<LineInfo> drawPath) {
    if (drawPath != null && drawPath.size() > 0) {
      for (CanvasStorage.LineInfo line : drawPath) {
        if (line != null && line.pathpoints != null && line.pathpoints.size() > 0) {
          for (CanvasStorage.PathPoint p : line.pathpoints) {
            p.x = p.x * PageLayout.scale;
            p.y = p.y * PageLayout.scale;
          }
        }
      }
    }
  }

  public static void unscalePath(List<CanvasStorage.LineInfo> drawPath) {
    if (drawPath != null && drawPath.size() > 0) {
      for (CanvasStorage.LineInfo line : drawPath) {
        if (line != null && line.pathpoints != null && line.pathpoints.size() > 0) {
          for (CanvasStorage.PathPoint p : line.pathpoints) {
            p.x = p.x / PageLayout.scale;
            p.y = p.y / PageLayout.scale;
          }
        }
      }
    }
  }

  /**
   * With async true the write runs on a new thread and this method returns before the file is
   * written.
   */
  public static void saveDrawing(final String path, final ArrayList<LineInfo> drawPath, boolean async) {
    if (async) {
      new Thread() {
        @Override
        public void run() {
          CanvasStorage.saveDrawing(path, drawPath);
        }
      }.start();
    } else {
      saveDrawing(path, drawPath);
    }
  }

  /**
   * One stroke. Its points and paint settings are serialized, while path is transient and rebuilt
   * on load. The fixed serialVersionUID lets existing files keep deserializing. width is a boxed
   * Float so it can come back null, which restoreCrackedDataWithDefault replaces.
   */
  public static class LineInfo implements Serializable {
    public static final long serialVersionUID = -4682511828018785067L;

    public Float width = 13f;
    public int blur = 0;
    public int xfermode = 0;
    public List<PathPoint> pathpoints;
    public transient Path path;
    public int color;


    /**
     * Removes entries through the iterator, which avoids ConcurrentModificationException. Null
     * lines, lines with null points and lines with an empty point list are all dropped.
     */
    private static void filterInvalidLines(List<LineInfo> source) {
      if (source == null || source.size() == 0) {
        return;
      }
      for (Iterator<LineInfo> iterator = source.iterator(); iterator.hasNext(); ) {
        LineInfo info = iterator.next();
        if (info == null || info.pathpoints == null || info.pathpoints.size() == 0) {
          iterator.remove();
        }
      }
    }
    /**
     * Only width is repaired: a null width becomes 13, the same value as the field initializer.
     */
    private static void restoreCrackedDataWithDefault(List<LineInfo> source) {
      if (source == null || source.size() == 0) {
        return;
      }
      for (LineInfo info : source) {
        if (info == null) {
          continue;
        }
        if (info.width == null) {
          info.width = 13f;
        }
      }
    }
  }

  /**
   * loadPaths uses type to pick the drawing step: 0 starts a stroke, 1 adds a curve and 2 adds a
   * straight line.
   */
  public static class PathPoint implements Serializable {
    public static final long serialVersionUID = -4849910730969996756L;
    public float x, y;
    public int type;

    public PathPoint(float x, float y, int type) {
      this.x = x;
      this.y = y;
      this.type = type;
    }

    /**
     * Parses "x,y" as integers and sets type 1, so "12,7" gives (12, 7, type 1). Any other number
     * of parts leaves x, y and type at 0. If only the second part is not an integer, x is already
     * set but y and type stay 0.
     */
    public PathPoint(String string) {
      String[] parts = string.split(",");
      if (parts.length == 2) {
        try {
          this.x = Integer.parseInt(parts[0]);
          this.y = Integer.parseInt(parts[1]);
          this.type = 1;
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }

    /**
     * Parses the same way, then wrap adds 1 to both coordinates even when parsing failed. "4,9"
     * gives (5, 10), and an unparsable first part gives (1, 1).
     */
    public PathPoint(String string, boolean wrap) {
      String[] parts = string.split(",");
      if (parts.length == 2) {
        try {
          this.x = Integer.parseInt(parts[0]);
          this.y = Integer.parseInt(parts[1]);
          this.type = 1;
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }

      if (wrap) {
        this.x += 1.0f;
        this.y += 1.0f;
      }
    }
  }

}
