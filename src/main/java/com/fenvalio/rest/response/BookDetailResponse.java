package com.fenvalio.rest.response;

import com.fenvalio.rest.response.dao.Keyword;

import java.util.ArrayList;

/** Answer of MdrService.fetchBookDetail: the book's speaking sentences. */
public class BookDetailResponse extends BaseResponse {

    public ArrayList<Keyword> keywords;
}
