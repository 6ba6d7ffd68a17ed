/*
 * Checked-change listener that captures one stage row's label, position, group, index and Subunit
 * along with its MdlStageListAdapter. When the button's checked state changes, it forwards all
 * captured values, the button and the new state to the adapter's static onStageChecked, so the
 * handling itself lives in the adapter.
 */
package com.fenvalio.bookshelf.view.model;

import android.widget.CompoundButton;

import com.fenvalio.rest.response.mdl.Subunit;

public final class SubunitCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final com.fenvalio.bookshelf.view.model.MdlStageListAdapter host;

    public final String label;

    public final int position;

    public final int group;

    public final int index;

    public final Subunit subunit;

    public SubunitCheckedChangeListener(com.fenvalio.bookshelf.view.model.MdlStageListAdapter host, String label, int position, int group, int index, Subunit subunit) {
        this.host = host;
        this.label = label;
        this.position = position;
        this.group = group;
        this.index = index;
        this.subunit = subunit;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
        // All captured values are final, so each listener always reports the row data it was built
        // with, even if the adapter later shows something else in that row.
        com.fenvalio.bookshelf.view.model.MdlStageListAdapter adapter = this.host;
        String stageLabel = this.label;
        int stagePosition = this.position;
        int stageGroup = this.group;
        int stageIndex = this.index;
        Subunit stageSubunit = this.subunit;
        com.fenvalio.bookshelf.view.model.MdlStageListAdapter.onStageChecked(adapter,stageLabel,stagePosition,stageGroup,stageIndex,stageSubunit,button,isChecked);
    }
}
