/*
 * Static shape checks on an element's Rect (and Icon or CheckRect) attributes, which
 * BookContentCache uses to decide which page elements to cache. A rectangle counts as valid when
 * its value splits into exactly four comma-separated parts; the parts themselves are not checked
 * for digits.
 */
package com.taldaro.viewer.util;

import java.util.regex.Pattern;

import lib.xmlparser.LObject;

class RectValidator {
  /**
   * Needs a four-part Rect and an Icon whose first comma-separated part is all digits; Icon "12,3"
   * passes, while "" fails because its single empty part does not match.
   */
  static boolean hasValidRectAndIcon(LObject object) {
    boolean valid = false;
    if (object != null) {
      String[] rectPosition = object.getValue("Rect").split(",");
      String[] icon = object.getValue("Icon").split(",");

      if (rectPosition.length == 4 && icon.length >= 1) {
        String rectRegex = "^[0-9]+$";
        valid = Pattern.matches(rectRegex, icon[0]);
      }
    }
    return valid;
  }


  /**
   * For cbq elements, an empty or missing Rect falls back to CheckRect; every other element is
   * judged by Rect alone.
   */
  static boolean hasValidRect(LObject object) {
    boolean valid = false;
    if (object != null) {
      String[] rects;
      if ("cbq".equals(object.name)) {
        if (object.getValue("Rect") != null && !object.getValue("Rect").equals("")) {
          rects = object.getValue("Rect").split(",");
        } else {
          rects = object.getValue("CheckRect").split(",");
        }
      } else {
        rects = object.getValue("Rect").split(",");
      }

      if (rects.length == 4) {
        valid = true;
      }
    }

    return valid;
  }


  /**
   * For example, "10,20,30,40" passes and "10,20,30" fails, and "10,20,30," also fails because
   * split drops trailing empty strings and leaves three parts.
   */
  static boolean hasRect(LObject object) {
    boolean valid = false;
    if (object != null) {
      String[] rect = object.getValue("Rect").split(",");
      if (rect.length == 4) {
        valid = true;
      }
    }

    return valid;
  }
}
