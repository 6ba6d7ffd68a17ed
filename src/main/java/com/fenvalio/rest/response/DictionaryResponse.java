package com.fenvalio.rest.response;

/**
 * Answer to a dictionary lookup: the entry text for the word, empty when the dictionary has none.
 */
public class DictionaryResponse extends BaseResponse {

    public String word;
    public String result;
}
