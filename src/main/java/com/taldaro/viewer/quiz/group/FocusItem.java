/*
 * Tile that, when tapped, starts the focus screen in this app's package with the group id, page
 * and raw Rect string, then posts a focus-mode event.
 */
package com.taldaro.viewer.quiz.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenvezo.wrapper.EventBusHolder;

import app.event.ActivityEvents;

import lib.xmlparser.LObject;

import com.taldaro.orc.R;

public class FocusItem extends QuizGroupItem implements View.OnClickListener {   
    private int groupId;
    
    public FocusItem(Context context, int pageNumber) {
        super(context, pageNumber);
        
        setBackgroundResource(R.drawable.bg_quiz_group);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("spindle.intent.action.Focus");
        intent.setPackage(v.getContext().getPackageName());
        intent.putExtra("group_id", groupId);
        intent.putExtra("page", getPageNumber());
        intent.putExtra("rect", getRect());
        getContext().startActivity(intent);
        
        EventBusHolder.post(new ActivityEvents.FocusModeEntered());
    }
    
    @Override
    public void setData(LObject data) {
        super.setData(data);
        
        // super.setData already copes with null data; here a missing Group keeps the previous id,
        // 0 at first.
        if(data == null || data.getValue("Group") == null) {
            return;
        }
        
        try {
            groupId = Integer.parseInt(data.getValue("Group"));
        } catch (NumberFormatException e) {
            // A non-numeric Group is only logged, and groupId keeps its previous value.
            e.printStackTrace();
        }
    }
}
