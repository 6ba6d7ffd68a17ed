package com.fenvalio.rest.response.dao;

import com.fenvalio.utils.AppInitializer;

import java.io.Serializable;

/**
 * A reading level of the bookshelf: id -2 stands for all levels. targetGroup and targetRow place
 * the level on the chart; count is the number of books it holds.
 */
public class Level implements Serializable {

    public int id;
    public String title;
    public String cefr;
    public int difficult;
    public int targetGroup;
    public int targetRow;
    public int count;

    public Level() {
    }

    public Level(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * The level last chosen on the playlist book list, kept by id ("level") and title
     * ("levelName"); all levels (-2) when none was chosen.
     */
    public static Level restore() {
        return new Level(AppInitializer.getInt("level", -2), AppInitializer.getString("levelName", "All"));
    }

    public String getTitle() {
        return title;
    }

    public String getCefr() {
        return cefr;
    }
}
