package com.fenvalio.rest.response;

import com.fenvalio.model.books.Book;
import com.fenvalio.rest.response.dao.Keyword;
import com.fenvalio.rest.response.dao.Sentence;
import com.fenvalio.rest.response.dao.Study;

import java.util.ArrayList;

/**
 * Answer to the book detail request: the book as the shelf has it, the user's study progress on
 * it, the book's keywords and the sentences the user recorded.
 */
public class BookDetailResponse extends BaseResponse {

    public Book refineBook;

    public Study study;

    public ArrayList<Keyword> keywords;

    public ArrayList<Sentence> sentences;
}
