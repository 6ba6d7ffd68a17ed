package com.taldaro.viewer.util;

import java.util.List;

import lib.xmlparser.LObject;

/** Facts about the exercises of the open book's content. */
public class ExerciseDataUtils {

    /** Whether the page (one-based page number) holds at least one exercise. */
    public static boolean hasExercise(int pageNumber) {
        List<LObject> exercises = BookContentCache.getExercises(pageNumber);
        return exercises != null && !exercises.isEmpty();
    }
}
