/*
 * Event for the signed game-asset request: it unwraps the Games data from the body and carries the
 * request's two flags unchanged.
 */
package com.fenvalio.rest.delivery;

import com.fenvalio.rest.response.GamesResponse;
import com.fenvalio.rest.response.dao.Games;

/**
 * Result of the signed game-asset request, with the two flags the request was made with.
 */
public class GameDTO {

    public static class GameAssetSignedURLPrepared extends AbsDTO {
        public final Games games;
        public final boolean isRequestedByUser;
        public final boolean autoUpdate;

        public GameAssetSignedURLPrepared(int httpStatus, GamesResponse response,
                                          boolean isRequestedByUser, boolean autoUpdate) {
            super(httpStatus, response);
            // A null body gives null games rather than throwing; otherwise the body's data is
            // taken as is.
            this.games = response == null ? null : response.getData();
            // Copied from the request, so the subscriber sees the flags its request was made with.
            this.isRequestedByUser = isRequestedByUser;
            this.autoUpdate = autoUpdate;
        }
    }
}
