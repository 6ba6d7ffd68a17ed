/*
 * Shows a picker of series and their levels in an expandable list built from intent extras. It
 * reports the user's choice by posting a SeriesSelectedEvent on the event bus and then closing.
 * onCreate reads the series list, the selected series id and level, and a list of series-id
 * strings whose own extras hold each series' level list, then hands them all to
 * SeriesExpandableAdapter. A group click on a series that is not folderble selects that series
 * with level -2 "All", and a child click selects that level of the group's series. Both click
 * handlers read seriesList and levelsBySeries, so onCreate must fill them first.
 */
package com.fenvalio.bookshelf;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ExpandableListView;

import com.fenvalio.BaseActivity;
import com.fenvalio.bookshelf.adapter.SeriesExpandableAdapter;
import session.BookshelfEvents;
import com.fenvalio.rest.response.dao.Level;
import com.fenvalio.rest.response.dao.Series;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.orc.R;

import app.resources.ResourceCompat;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {

    private ArrayList<Series> seriesList;
    /**
     * Keyed by series id rather than group position, so lookups go through series.id.
     */
    private SparseArray<List<Level>> levelsBySeries;
    /**
     * Stays 0 when the "selectedSeries" extra is absent.
     */
    private int selectedSeriesId;
    private Level selectedLevel;

    /**
     * Returns the group position of the series whose id is selectedSeriesId, but only if it is
     * folderble (expandable). It returns -1 when there is no such series or the list is null, and
     * onCreate then expands nothing.
     */
    private int findSelectedSeriesIndex() {
        if (seriesList != null) {
            for (int i = 0; i < seriesList.size(); i++) {
                if (seriesList.get(i).id == selectedSeriesId && seriesList.get(i).folderble) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returning true consumes the click, so the group does not toggle. A folderble series returns
     * false, which lets the list's default expand and collapse run. The size check ignores
     * positions past the end of seriesList.
     */
    private boolean onSeriesGroupClicked(ExpandableListView parent, View v, int groupPosition, long id) {
        if (seriesList != null && seriesList.size() > groupPosition) {
            Series series = seriesList.get(groupPosition);
            if (series != null && !series.folderble) {
                // Level -2 "All" is the same value SearchBookActivity passes to its adapter to
                // mean no level restriction.
                EventBusHolder.post(new BookshelfEvents.SeriesSelectedEvent(series, new Level(-2, "All")));
                finish();
                return true;
            }
        }
        return false;
    }

    private boolean onLevelChildClicked(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (seriesList != null && seriesList.size() > groupPosition) {
            Series series = seriesList.get(groupPosition);
            if (series != null) {
                // Levels are found by series.id, so a series with no entry in the "levels" extra
                // yields no selection and the click returns false.
                if (levelsBySeries.get(series.id) != null && levelsBySeries.get(series.id).size() > childPosition) {
                    EventBusHolder.post(new BookshelfEvents.SeriesSelectedEvent(series, levelsBySeries.get(series.id).get(childPosition)));
                    finish();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.category_back:
                finish();
                break;
        }
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        findViewById(R.id.category_back).setOnClickListener(this);

        // With no intent, nothing is read and the list gets no adapter.
        if (getIntent() != null) {
            selectedSeriesId = getIntent().getIntExtra("selectedSeries", 0);
            seriesList = (ArrayList<Series>) getIntent().getSerializableExtra("series");
            ArrayList<String> levelsBySeriesId = getIntent().getStringArrayListExtra("levels");
            levelsBySeries = new SparseArray<>();
            Object selectedLevelExtra = getIntent().getSerializableExtra("selectedLevel");
            // instanceof is also false for null, so selectedLevel stays null when the extra is
            // absent or holds another type.
            if (selectedLevelExtra instanceof Level) {
                selectedLevel = (Level) selectedLevelExtra;
            }

            // each entry of "levels" is a series id; the level list of that series is stored under the same key
            for (int i = 0; i < levelsBySeriesId.size(); i++) {
                ArrayList<Level> levels = (ArrayList<Level>) getIntent().getSerializableExtra(levelsBySeriesId.get(i));
                // Each key must be a decimal string: for example "12" is parsed to 12, and its
                // list goes under key 12. A non-numeric entry throws NumberFormatException.
                levelsBySeries.put(Integer.parseInt(levelsBySeriesId.get(i)), levels);
            }

            ExpandableListView list = findViewById(R.id.list_category);
            SeriesExpandableAdapter adapter = new SeriesExpandableAdapter(getLayoutInflater(), seriesList, levelsBySeries, selectedSeriesId, selectedLevel);
            list.setAdapter(adapter);
            // A transparent divider drawable with zero height removes the gaps between rows.
            list.setDivider(ResourceCompat.getDrawable(this, R.color.transparent));
            list.setDividerHeight(0);
            list.setOnGroupClickListener((parent, v, groupPosition, id) -> onSeriesGroupClicked(parent, v, groupPosition, id));
            list.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> onLevelChildClicked(parent, v, groupPosition, childPosition, id));
            // Pre-expands, with animation, the group of the series chosen earlier so its current
            // levels are visible.
            int selected = findSelectedSeriesIndex();
            if (selected >= 0) {
                list.expandGroup(selected, true);
            }
        }
    }
}
