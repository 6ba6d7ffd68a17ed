/*
 * Shows the user's saved words as a grid of cards and closes when a footer button is pressed.
 * Words reach the screen through the view model's LiveData, and onWordsChanged hands each new list
 * to both the spacing decoration and the card adapter. Delete, forget and memorize results arrive
 * as bus events and are passed to the view model only when they succeed. Registration on the event
 * bus in onCreate is paired with unregistration in onDestroy, so the handlers run only while the
 * activity exists.
 */
package com.fenvalio.viewer.word;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvalio.rest.response.dao.Word;
import com.fenvalio.rest.delivery.WordDTO;
import com.fenvalio.utils.AppUtils;
import com.fenvezo.wrapper.EventBusHolder;
import device.DeviceUtils;
import com.taldaro.viewer.R;
import com.fenvalio.viewer.databinding.ActivityWordBinding;
import com.fenvalio.words.WordCardAdapter;
import com.fenvalio.viewer.word.viewmodel.WordViewModel;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import events.ViewerEvents;

@AndroidEntryPoint
public class WordActivity extends Hilt_WordActivity implements View.OnClickListener {

    private WordCardAdapter wordAdapter;
    private WordViewModel viewModel;
    private WordSpacingDecoration wordDecoration;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit);
    }

    public void onWordsChanged(List<Word> words) {
        // The decoration gets the new count before the adapter gets the list, so the decoration
        // already holds the new size when the adapter's update lays the grid out again.
        wordDecoration.setItemCount(words.size());
        wordAdapter.setWords(words);
    }

    @Override
    public void onClick(View target) {
        int id = target.getId();
        // Either footer button posts the current word list on the bus; LiveData.getValue may still
        // be null before any value has been set. Any click that reaches this listener then closes
        // the screen.
        if (id == R.id.first_button || id == R.id.second_button) {
            EventBusHolder.post(new ViewerEvents.ButtonActionEvent(viewModel.getWordsLiveData().getValue()));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_word);
        binding.setLifecycleOwner(this);

        // Landscape uses 2 columns and portrait 3, and the same count goes to both the decoration
        // and the layout manager so they agree on the grid.
        int columnCount = DeviceUtils.isLandscape(this) ? 2 : 3;

        wordAdapter = new WordCardAdapter();
        wordDecoration = new WordSpacingDecoration(this, columnCount);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, columnCount));
        binding.recyclerView.setAdapter(wordAdapter);
        binding.recyclerView.addItemDecoration(wordDecoration);
        binding.viewerWordFooter.firstButton.setOnClickListener(this);
        binding.viewerWordFooter.secondButton.setOnClickListener(this);

        viewModel = new ViewModelProvider(this).get(WordViewModel.class);
        viewModel.getWordsLiveData().observe(this, this::onWordsChanged);

        EventBusHolder.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHolder.unregister(this);
    }

    @Subscribe
    public void onSearchDictionary(ViewerEvents.ButtonActionEvent buttonActionEvent) {
        // Any ButtonActionEvent on the bus closes this screen, including the one its own footer
        // posts while it is registered.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Screen tracking runs on every start, but only for signed-in users.
        if (AppUtils.isSignedIn(this)) {
            Analytics.trackScreen(this, "BookWord");
        }
    }

    @Subscribe
    public void onWordDeleted(WordDTO.Deleted event) {
        // Failed results are ignored; only successful events reach the view model.
        if (event.success) {
            viewModel.removeWord(event);
        }
    }

    @Subscribe
    public void onWordForgotten(WordDTO.Forgot event) {
        if (event.success) {
            viewModel.markForgot(event);
        }
    }

    @Subscribe
    public void onWordMemorized(WordDTO.Memorize event) {
        if (event.success) {
            viewModel.markMemorized(event);
        }
    }
}
