/*
 * Event objects for the account requests; request helpers build them from answers and post them on
 * the event bus for the screens. All but IssuedFcmToken extend AbsDTO, passing the status and body
 * to its constructor and keeping the body again as a typed public field, so subscribers read it
 * without a cast. Where a class has a success field, it is computed once in the constructor from
 * isSuccess() and does not follow later changes to the public fields. The one-argument
 * constructors serve calls that got no body, leaving response null.
 */
package com.fenvalio.rest.delivery;

import com.fenvalio.rest.response.BaseResponse;
import com.fenvalio.rest.response.LoginResponse;
import com.fenvalio.rest.response.ProfileResponse;
import com.fenvalio.rest.response.RegionResponse;
import com.fenvalio.rest.response.RoleResponse;
import com.fenvalio.rest.response.UserResponse;
import com.fenvalio.rest.response.dao.User;

/**
 * Results of the account requests, posted on the event bus. Each keeps the HTTP status (-1 when
 * the request never got an answer) and the typed body; success needs status 200 and body code 200.
 */
public class AuthDTO {

    public static class Login extends AbsDTO {
        public LoginResponse response;

        /**
         * Only a two-argument constructor, so a failed login must still pass a status, with a null
         * body.
         */
        public Login(int httpStatus, LoginResponse response) {
            super(httpStatus, response);
            this.response = response;
        }
    }

    public static class Register extends AbsDTO {
        public BaseResponse response;

        /**
         * For a call with no body, such as a transport failure: only the status reaches AbsDTO.
         */
        public Register(int httpStatus) {
            super(httpStatus);
        }

        public Register(int httpStatus, BaseResponse response) {
            super(httpStatus, response);
            this.response = response;
        }
    }

    /**
     * Built by requestRegions and requestRoles, which set the body's code to 200 only when the
     * call succeeded with a body and otherwise copy the HTTP status, so a 404 becomes code 404; a
     * thrown call gives a null body.
     */
    public static class Role extends AbsDTO {
        /**
         * Final and fixed at construction, after super has received the status and body.
         */
        public final boolean success;
        public RoleResponse response;

        public Role(int httpStatus, RoleResponse response) {
            super(httpStatus, response);
            this.response = response;
            this.success = isSuccess();
        }
    }

    public static class Region extends AbsDTO {
        public final boolean success;
        public RegionResponse response;

        public Region(int httpStatus, RegionResponse response) {
            super(httpStatus, response);
            this.response = response;
            this.success = isSuccess();
        }
    }

    public static class FindID extends AbsDTO {
        public BaseResponse response;

        public FindID(int httpStatus) {
            super(httpStatus);
        }

        /**
         * The body goes both to AbsDTO and to the typed field below.
         */
        public FindID(int httpStatus, BaseResponse response) {
            super(httpStatus, response);
            this.response = response;
        }
    }

    public static class FindPassword extends AbsDTO {
        public BaseResponse response;

        public FindPassword(int httpStatus) {
            super(httpStatus);
        }

        public FindPassword(int httpStatus, BaseResponse response) {
            super(httpStatus, response);
            this.response = response;
        }
    }

    public static class ChangePassword extends AbsDTO {
        public BaseResponse response;

        /**
         * No one-argument form: a failure must still pass a status and a null body.
         */
        public ChangePassword(int httpStatus, BaseResponse response) {
            super(httpStatus, response);
            this.response = response;
        }
    }

    public static class UserInfo extends AbsDTO {
        public UserResponse response;

        public UserInfo(int httpStatus, UserResponse response) {
            super(httpStatus, response);
            this.response = response;
        }
    }

    /** The profile as sent to the server; user is the updated user. */
    public static class ProfileUpdated extends AbsDTO {
        public final boolean success;
        public BaseResponse response;
        /**
         * The user as sent, not as read back; updateProfile passes it even on transport failure,
         * and replaces a missing body with an empty BaseResponse when an answer came.
         */
        public User user;

        public ProfileUpdated(int httpStatus, BaseResponse response, User user) {
            super(httpStatus, response);
            this.response = response;
            this.user = user;
            this.success = isSuccess();
        }
    }

    public static class ProfileImageUpdated extends AbsDTO {
        public final boolean success;
        public ProfileResponse response;

        /**
         * The body, including the new image's address, is read from response by subscribers.
         */
        public ProfileImageUpdated(int httpStatus, ProfileResponse response) {
            super(httpStatus, response);
            this.response = response;
            this.success = isSuccess();
        }
    }

    public static class ProfileImageDeleted extends AbsDTO {
        public final boolean success;
        public BaseResponse response;

        /**
         * Success is computed here with no body at all.
         */
        public ProfileImageDeleted(int httpStatus) {
            super(httpStatus);
            this.success = isSuccess();
        }

        public ProfileImageDeleted(int httpStatus, BaseResponse response) {
            super(httpStatus, response);
            this.response = response;
            this.success = isSuccess();
        }
    }

    /** requestCode names the request to retry with the new key; -1 when none waits. */
    public static class AccessKeyRenewed extends AbsDTO {
        /**
         * When true and a body came, the re-login stores the body's access key before posting this
         * event.
         */
        public final boolean success;
        public LoginResponse response;
        /**
         * The constructor leaves it at -1; the silent re-login sets it right after construction,
         * so only the posted event holds the real code.
         */
        public int requestCode = -1;

        public AccessKeyRenewed(int httpStatus, LoginResponse response) {
            super(httpStatus, response);
            this.response = response;
            this.success = isSuccess();
        }
    }

    /** A new push token, or null when none could be had. */
    public static class IssuedFcmToken {
        /**
         * Not an AbsDTO: it has no HTTP status or success flag, only the token and the request
         * code it answers.
         */
        public final String token;
        public final int requestCode;

        public IssuedFcmToken(String token, int requestCode) {
            this.token = token;
            this.requestCode = requestCode;
        }
    }

    public static class LeaveUser extends AbsDTO {
        public BaseResponse response;

        public LeaveUser(int httpStatus) {
            super(httpStatus);
        }

        /**
         * Leaving and inquiry events, like the others, keep the body in both AbsDTO and response.
         */
        public LeaveUser(int httpStatus, BaseResponse response) {
            super(httpStatus, response);
            this.response = response;
        }
    }

    public static class InquirySent extends AbsDTO {
        public BaseResponse response;

        public InquirySent(int httpStatus) {
            super(httpStatus);
        }

        public InquirySent(int httpStatus, BaseResponse response) {
            super(httpStatus, response);
            this.response = response;
        }
    }
}
