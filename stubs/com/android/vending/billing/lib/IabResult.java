// Stand-in for com.android.vending.billing.lib.IabResult, the result class of Google's in-app
// billing v3 sample helper (not served by any registry); written from its callers in
// com.taldaro.container: a billing response code and a message.
package com.android.vending.billing.lib;

public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    /** Response 0 is BILLING_RESPONSE_RESULT_OK. */
    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
