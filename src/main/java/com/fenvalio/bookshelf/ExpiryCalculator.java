package com.fenvalio.bookshelf;

import java.util.concurrent.TimeUnit;

/**
 * Days left until a book's use ends.
 */
public final class ExpiryCalculator {

    private ExpiryCalculator() {
    }

    /**
     * Whole days from now until expireTime (epoch milliseconds), a started day counting as one;
     * 0 once the time has passed.
     */
    public static int getDaysLeft(long expireTime) {
        long left = expireTime - System.currentTimeMillis();
        if (left <= 0) {
            return 0;
        }
        long day = TimeUnit.DAYS.toMillis(1);
        return (int) ((left + day - 1) / day);
    }
}
