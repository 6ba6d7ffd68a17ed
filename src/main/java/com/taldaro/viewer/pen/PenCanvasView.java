/*
 * Adapts DrawingView to CanvasInterface for drawing on a page: undo, redo, clear, colour and mode
 * calls go to the superclass, and saveOrDeleteState keeps or removes a page's drawing. The pen
 * colours are public static fields shared by every instance, so setPenColor on one canvas changes
 * the values that setPenType compares against on all of them. The canvas starts disabled, is
 * disabled again before and on detach, and is cleared on detach.
 */
package com.taldaro.viewer.pen;

import android.content.Context;
import android.graphics.Color;

import app.coreutils.FileOps;
import com.taldaro.database.DrawingStore;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.util.PageFiles;
import com.taldaro.viewer.util.PageIconRenderer;

import java.io.File;

public class PenCanvasView extends DrawingView implements CanvasInterface {

  public PenCanvasView(Context context) {
    super(context);
    setViewEnabled(false);
  }

  @Override
  public void unDo() {
    undo();
  }

  @Override
  public void reDo() {
    redo();
  }

  @Override
  public void trash() {
    super.clear();
  }

  /**
   * Only the seven listed entries can be changed; any other PenColor value hits default and is
   * ignored.
   */
  @Override
  public void setPenColor(PenColor penColor, int color) {
    switch (penColor) {
      case RED:
        PenCanvasView.redColor = color;
        break;
      case ORANGE:
        orangeColor = color;
        break;
      case BLUE:
        blueColor = color;
        break;
      case BLACK:
        blackColor = color;
        break;
      case GREEN_HLT:
        greenHighlightColor = color;
        break;
      case YELLOW_HLT:
        yellowHighlightColor = color;
        break;
      case PINK_HLT:
        pinkHighlightColor = color;
        break;
      default:
        break;
    }
  }

  @Override
  public boolean canUndo() {
    return super.canUndo();
  }

  @Override
  public boolean canRedo() {
    return super.canRedo();
  }

  @Override
  public void onPreDetached() {
    setViewEnabled(false);
  }

  @Override
  public void onDetached() {
    clear();
    setViewEnabled(false);
  }

  @Override
  public boolean isDrawn() {
    // Drawing counts as present only while there is undo history, so a canvas whose strokes have
    // all been undone reports false.
    return super.canUndo();
  }

  /**
   * Acts on getCanvasState. With strokes it adds the page to DrawingStore and writes the preview
   * and drawing files. With no strokes but an existing drawing file it deletes the record and both
   * files. Otherwise it does nothing. The icon cache is cleared after either change.
   */
  public void saveOrDeleteState(int page) {
    String preview = PageFiles.getPreviewPngPath(getContext(), page);
    String drawing = PageFiles.getPagePngPath(getContext(), page);

    switch (getCanvasState(drawing)) {
      case DRAWED:
        DrawingStore.getInstance(getContext()).addDrawingIfAbsent(ViewerConfig.bookId, page);
        savePreview(preview);
        saveDrawing(drawing);
        PageIconRenderer.clearCache();
        break;
      case ERASED:
        DrawingStore.getInstance(getContext()).deletePage(ViewerConfig.bookId, page);
        FileOps.deleteFilePath(preview);
        FileOps.deleteFilePath(drawing);
        PageIconRenderer.clearCache();
        break;
      case BLANK:
      default:
        break;
    }
  }

  @Override
  public CanvasState getCanvasState(String pagePath) {
    // With no objects and no file at pagePath the result is BLANK; with no objects and the file
    // present it is ERASED; any object gives DRAWED whether or not the file exists.
    if (getObjectInfos() == null || getObjectInfos().size() == 0) {
      File file = new File(pagePath);
      return file.exists() ? CanvasState.ERASED : CanvasState.BLANK;
    }
    return CanvasState.DRAWED;
  }


  @Override
  public void setMode(int mode) {
    // Mode 10 selects black ink and 11 the eraser; any other mode leaves the current tool as it
    // is.
    switch (mode) {
      case 10:
        setColor(Color.BLACK);
        break;
      case 11:
        setEraser();
        break;
      default:
        break;
    }
  }

  @Override
  public int getPenType() {
    // The current colour also serves as the pen type that setPenType accepts.
    return super.getColor();
  }

  @Override
  public void setPenType(int color) {
    // Branches are checked in order, so a colour that is both a palette entry and a highlight
    // entry draws normally. Because setPenColor can reassign the palette fields, a given int can
    // change branch at runtime. Colours that match nothing still draw as plain colours.
    if (color == PenCanvasView.blackColor ||
        color == PenCanvasView.redColor ||
        color == PenCanvasView.blueColor ||
        color == -13382401 ||
        color == PenCanvasView.brownColor ||
        color == -10079488 ||
        color == PenCanvasView.orangeColor ||
        color == PenCanvasView.yellowColor ||
        color == PenCanvasView.greenColor ||
        color == -6697984 ||
        color == PenCanvasView.navyColor ||
        color == PenCanvasView.purpleColor ||
        color == PenCanvasView.pinkColor ||
        color == -13159 ||
        color == PenCanvasView.whiteColor ||
        color == PenCanvasView.grayColor) {
      super.setColor(color);
    } else if (color == PenCanvasView.yellowHighlightColor ||
        color == PenCanvasView.greenHighlightColor ||
        color == PenCanvasView.pinkHighlightColor) {
      super.setColorBlur(color);
    } else if (color == 16777215) {
      super.setEraser();
    } else {
      super.setColor(color);
    }
  }


  /**
   * Packed ARGB ints; setPenColor can overwrite the named pen and highlight entries while the app
   * runs.
   */
  public static int translucentPurpleColor = 1350770562;
  public static int redColor = -37874;
  public static int orangeColor = -26317;
  public static int yellowColor = Color.YELLOW;
  public static int pinkColor = -39220;
  public static int greenColor = -16738048;
  public static int blueColor = -16733953;
  public static int navyColor = -16777063;
  public static int purpleColor = -10092340;
  public static int brownColor = -3368704;
  public static int blackColor = Color.BLACK;
  public static int whiteColor = Color.WHITE;
  public static int grayColor = -10066330;
  public static int translucentOrangeColor = 1358525696;
  public static int yellowHighlightColor = 1358290433;
  public static int pinkHighlightColor = 1358732750;
  public static int greenHighlightColor = 1355151415;
  public static int translucentBlueColor = 1342236159;
}
