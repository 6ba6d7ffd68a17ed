package com.fenvalio.rest.response;

/**
 * Answer to a redeem-code request; the result code and message tell whether the code was taken.
 */
public class RedeemResponse extends BaseResponse {
}
