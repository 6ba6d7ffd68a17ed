/*
 * Tile that, when tapped, starts the exercise screen inside this app's own package for one
 * exercise and then posts a focus-mode event on the event bus. setData first applies the shared
 * Rect bounds, then reads the exercise id and its order.
 */
package com.taldaro.viewer.quiz.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fenvezo.wrapper.EventBusHolder;

import app.event.ActivityEvents;

import lib.xmlparser.LObject;

import com.taldaro.orc.R;

@SuppressLint("ViewConstructor")
public class ExerciseItem extends QuizGroupItem implements View.OnClickListener {
    // Values from the quiz info
    private String exerciseUid;
    private int order = 0;
    
    public ExerciseItem(Context context, int pageNumber) {
        super(context, pageNumber);

        setBackgroundResource(R.drawable.bg_quiz_group);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Send the exercise intent
        Intent intent = new Intent("spindle.intent.action.Exercise");
        intent.setPackage(v.getContext().getPackageName());
        // The activity receives the page given to the constructor, plus the order and id as
        // setData last stored them; order stays 0 unless an Order value was read.
        intent.putExtra("page", getPageNumber());
        intent.putExtra("order", order);
        intent.putExtra("exerciseUID", exerciseUid);
        getContext().startActivity(intent);
        
        EventBusHolder.post(new ActivityEvents.FocusModeEntered());
    }
    
    @Override
    public void setData(LObject data) {
        super.setData(data);
        
        exerciseUid = data.getValue("UniqueID");
        // An empty or missing Order keeps the previous value, and a non-numeric one throws
        // NumberFormatException; data itself must be non-null here.
        if (!TextUtils.isEmpty(data.getValue("Order"))) {
        	order = Integer.parseInt(data.getValue("Order"));
        }
    }
}
