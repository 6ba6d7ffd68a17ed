/*
 * Deserializes objects while swapping class descriptors. readClassDescriptor looks up each
 * descriptor's name in classMap and, on a match, returns the local descriptor of the mapped class,
 * so streams that use the listed names load as CanvasStorage.LineInfo or PathPoint. Names not in
 * the map pass through unchanged.
 */
package com.taldaro.viewer.pen;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ClassMapInputStream extends ObjectInputStream {

  // Maps class names found in older saved drawings to the current classes.
  public static Map<String, Class> classMap = buildClassMap();

  public ClassMapInputStream(InputStream in) throws IOException {
    super(in);
  }

  /**
   * The map is read-only once built, and each name maps to one of the two CanvasStorage classes.
   */
  public static Map<String, Class> buildClassMap() {

    Map<String, Class> transients = new HashMap<String, Class>();

    transients.put("com.taldaro.viewer.e.g", CanvasStorage.LineInfo.class);
    transients.put("com.taldaro.viewer.e.h", CanvasStorage.PathPoint.class);
    transients.put("com.taldaro.viewer.pen.f", CanvasStorage.LineInfo.class);
    transients.put("com.taldaro.viewer.pen.g", CanvasStorage.PathPoint.class);
    transients.put("com.taldaro.viewer.pen.FingerPaintView$LineInfo", CanvasStorage.LineInfo.class);
    transients.put("com.taldaro.viewer.pen.FingerPaintView$PathPoint", CanvasStorage.PathPoint.class);

    return Collections.unmodifiableMap(transients);

  }

  @Override
  protected ObjectStreamClass readClassDescriptor()
      throws IOException, ClassNotFoundException {
    // After a substitution the stream's field data is read using the local class's descriptor,
    // including its fields and serialVersionUID.
    ObjectStreamClass resultClassDescriptor = super.readClassDescriptor();
    if (classMap != null
        && classMap.containsKey(resultClassDescriptor.getName())) {
      return ObjectStreamClass.lookup(classMap.get(resultClassDescriptor
          .getName()));
    } else {
      return resultClassDescriptor;
    }
  }
}
