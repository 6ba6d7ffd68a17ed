package com.fenvalio.rest.response;

/**
 * Answer to a redeem-code request; the result code and message tell whether the code was taken.
 */
public class RedeemResponse extends BaseResponse {
    /** What the code added; set when the code was taken. */
    public com.fenvalio.rest.response.dao.Product product;
    /** Expiry (epoch ms) of the collection already in use, with code 1015. */
    public long expiredDate;
}
