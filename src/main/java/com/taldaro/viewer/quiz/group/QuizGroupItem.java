/*
 * Base for page overlays built from quiz data: setData stores the Rect string and turns it into
 * position and size, and the nested Factory maps a type constant to one of the three subclasses
 * and feeds it the data. Position and size are scaled from page units by dividing by
 * PageLayout.scale.
 */
package com.taldaro.viewer.quiz.group;

import android.content.Context;
import android.graphics.PointF;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taldaro.viewer.PageLayout;

import lib.xmlparser.LObject;

public abstract class QuizGroupItem extends FrameLayout {
    public static final int TYPE_FOCUS = 0;
    public static final int TYPE_EXERCISE = 1;
    public static final int TYPE_MARKER = 2;
    
    private int pageNumber;
    private String rect;
    
    public QuizGroupItem(Context context, int pageNumber) {
        super(context);
        setPageNumber(pageNumber);
    }

    /**
     * Uses the layout-params size set by applyRect, so layout params must exist; bounds are
     * strict, e.g. x 100 and width 50 match only x between 100 and 150, both ends excluded.
     */
    public boolean containsPoint(PointF point) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        return (getX() < point.x && point.x < (getX()) + layoutParams.width)
                && (getY() < point.y && point.y < getY() + layoutParams.height);
    }
    
    protected void applyRect(String boundStr) {
        // Requires all 4 - left, top, width, height
        if(boundStr == null || boundStr.split(",").length < 4) {
            return;
        }
        
        String[] results = boundStr.split(",");
        // Example: "200,100,61,40" with scale 2 gives x 100, y 50, width 30 (30.5 truncated) and
        // height 20.
        float l = Float.parseFloat(results[0]) / PageLayout.scale;
        float t = Float.parseFloat(results[1]) / PageLayout.scale;
        int w = (int) (Float.parseFloat(results[2]) / PageLayout.scale);
        int h = (int) (Float.parseFloat(results[3]) / PageLayout.scale);
        
        setX(l);
        setY(t);
        
        LayoutParams lp = new LayoutParams(w, h);
        setLayoutParams(lp);
    }
    
    public int getPageNumber() {
        return pageNumber;
    }
    
    protected String getRect() {
        return rect;
    }
    
    public void setData(LObject data) {
        setRect(data);
        
        applyRect(getRect());
    }
    
    protected void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
    
    protected void setRect(LObject data) {
        // Missing data or Rect keeps the previously stored string, null at first.
        if(data == null || data.getValue("Rect") == null) {
            return;
        }
        
        rect = data.getValue("Rect");   
    }
    
    public static class Factory {
        public static QuizGroupItem create(Context context, int type, int pageNumber, LObject data) {
            // An unknown type returns null without calling setData.
            QuizGroupItem view = null;
            switch (type) {
                case TYPE_FOCUS:
                    view = new FocusItem(context, pageNumber);
                    break;
                case TYPE_EXERCISE:
                    view = new ExerciseItem(context, pageNumber);
                    break;
                case TYPE_MARKER:
                    view = new ExerciseMarker(context, pageNumber);
                    break;
            }
            
            if(view != null) {
                view.setData(data);
            }
            
            return view;
        }
        
        /**
         * Returns the class create would build for the same type, or null for an unknown one.
         */
        public static Class getViewClass(int type) {
            switch (type) {
                case TYPE_FOCUS:
                    return FocusItem.class;
                case TYPE_EXERCISE:
                    return ExerciseItem.class;
                case TYPE_MARKER:
                    return ExerciseMarker.class;
            }
            
            return null;
        }
    }
}
