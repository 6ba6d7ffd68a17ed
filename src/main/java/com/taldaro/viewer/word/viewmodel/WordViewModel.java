/*
 * Keeps an alphabetically sorted list of Word objects for observers. The constructor asks the
 * repository for the words of ViewerConstants.contentUid, and the callback stores, sorts and
 * publishes them through wordsLiveData. The same list object backs the LiveData, so removeWord,
 * markForgot and markMemorized edit it in place and publish it again. Each of them looks the word
 * up by id first and does nothing when no word matches.
 */
package com.taldaro.viewer.word.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvalio.rest.response.dao.Word;
import com.fenvalio.model.words.datasource.WordDataSource;
import com.fenvalio.model.words.repository.WordRepository;
import com.fenvalio.rest.delivery.WordDTO;
import com.taldaro.viewer.ViewerConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;

@HiltViewModel
public class WordViewModel extends ViewModel {

    /**
     * Starts with an empty list so observers see a non-null value before the repository answers.
     */
    private final MutableLiveData<List<Word>> wordsLiveData = new MutableLiveData<>(new ArrayList<>());
    /**
     * Stays null until one of the two callbacks runs; findWordById iterates it, so the edit
     * methods rely on loading having finished.
     */
    private List<Word> wordList;

    @Inject
    public WordViewModel(WordRepository wordRepository) {
        loadWords(wordRepository, ViewerConstants.contentUid);
    }

    private Word findWordById(int wordId) {
        for (Word word : wordList) {
            if (word.id == wordId) {
                return word;
            }
        }
        return null;
    }

    private static int compareByWord(Word a, Word b) {
        return a.word.compareTo(b.word);
    }

    private void loadWords(WordRepository wordRepository, String contentUid) {
        wordRepository.getWords(new WordDataSource.LoadWordCallback() {
            @Override
            public void onWordsLoaded(List<Word> words) {
                wordList = words;
                sortWords();
                wordsLiveData.setValue(wordList);
            }

            @Override
            public void onWordsNotAvailable() {
                wordList = new ArrayList<>();
                wordsLiveData.setValue(wordList);
            }
        }, contentUid);
    }

    private void sortWords() {
        // String.compareTo orders by character code, so uppercase comes first: "Zebra" sorts
        // before "apple".
        Collections.sort(wordList, (first, second) -> compareByWord(first, second));
    }

    public LiveData<List<Word>> getWordsLiveData() {
        return wordsLiveData;
    }

    public void removeWord(WordDTO.Deleted data) {
        if (findWordById(data.wordId) != null) {
            wordList.remove(findWordById(data.wordId));
            // setValue notifies observers even though the list reference is unchanged.
            wordsLiveData.setValue(wordList);
        }
    }

    public void markForgot(WordDTO.Forgot data) {
        if (findWordById(data.wordId) != null) {
            findWordById(data.wordId).memory = 0;
            wordsLiveData.setValue(wordList);
        }
    }

    public void markMemorized(WordDTO.Memorize data) {
        if (findWordById(data.wordId) != null) {
            findWordById(data.wordId).memory = 1;
            wordsLiveData.setValue(wordList);
        }
    }
}
