/*
 * Static helpers that look up, filter and join lists of Book. Each filter fills a new ArrayList,
 * leaves the source list untouched and returns an empty list for a null source. findBook returns
 * null when nothing matches.
 */
package com.fenvalio.model.books;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BookUtils {

    /**
     * Returns the first book whose bid matches, ignoring case. A null bid never matches and gives
     * null. The source itself must be non-null because size() is called on it.
     */
    public static Book findBook(String bid, List<Book> source) {
        for (int i = 0, size = source.size(); i < size; i++) {
            if (bid != null && bid.equalsIgnoreCase(source.get(i).bid)) {
                return source.get(i);
            }
        }
        return null;
    }

    public static List<Book> filterByStatus(List<Book> source, int status) {
        List<Book> filtered = new ArrayList<>();
        if (source != null) {
            for (Book book : source) {
                if (book != null && book.status == status) {
                    filtered.add(book);
                }
            }
        }
        return filtered;
    }

    public static List<Book> filterByDownloadAvailable(List<Book> source) {
        List<Book> filtered = new ArrayList<>();
        if (source != null) {
            for (Book book : source) {
                // Unlike the other filters, each element is read without a null check, so the list
                // must hold no null books.
                if (book.status == Book.STATUS_NOT_DOWNLOADED && BookUtils.isDownloadUrlAvailable(book)) {
                    filtered.add(book);
                }
            }
        }
        return filtered;
    }

    public static List<Book> filterByGameSupport(List<Book> source) {
        List<Book> filtered = new ArrayList<>();
        if (source != null) {
            for (Book book : source) {
                // Keeps only books that support both stage1 and stage5. A book with just one of
                // the two is dropped.
                if (book != null && book.supported.stage1 && book.supported.stage5) {
                    filtered.add(book);
                }
            }
        }
        return filtered;
    }

    public static boolean isDownloadUrlAvailable(Book book) {
        // TextUtils.isEmpty is true for both null and "", so either value counts as unavailable.
        return !TextUtils.isEmpty(book.download.zipUrl);
    }

    /**
     * Writes a comma before every bid and then drops the first character. Bids "a" and "b" give
     * ",a,b" and then "a,b". A null or empty list gives "".
     */
    public static String serializeBids(List<Book> source) {
        StringBuilder serial = new StringBuilder();
        if (source != null && source.size() > 0) {
            for (Book book : source) {
                serial.append(",");
                serial.append(book.bid);
            }
            if (serial.length() > 0) {
                serial.deleteCharAt(0);
            }
        }
        return serial.toString();
    }

}
