/*
 * Wraps a redeem result as a status code plus an optional RedeemResponse, passed to AbsDTO and
 * also kept in a typed public field.
 */
package com.fenvalio.rest.delivery;

import com.fenvalio.rest.response.RedeemResponse;

public class ProductDTO {

	public static class Redeem extends AbsDTO
	{
		public RedeemResponse response;

		public Redeem(int status_code) {
			super(status_code);
		}

		public Redeem(int status_code, RedeemResponse response) {
			super(status_code,response);
			this.response = response;
		}
	}

}
