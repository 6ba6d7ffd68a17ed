package com.fenvalio.viewer.word.viewmodel;

import com.fenvalio.model.words.repository.WordRepository;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

/**
 * The viewer's word list under the name the DI layer builds; the work is done by the complete
 * com.taldaro.viewer.word.viewmodel.WordViewModel.
 */
@HiltViewModel
public class WordViewModel extends com.taldaro.viewer.word.viewmodel.WordViewModel {

    @Inject
    public WordViewModel(WordRepository wordRepository) {
        super(wordRepository);
    }
}
