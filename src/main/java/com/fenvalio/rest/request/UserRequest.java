package com.fenvalio.rest.request;

import com.fenvalio.rest.response.dao.User;

/**
 * Body of the account calls (login, logout, registration, update, version): the user's login id and
 * password with the device it signs in from. Built with {@link Builder}; fields left unset are
 * null and Gson leaves them out of the JSON.
 */
public class UserRequest {
    public final String userId;
    public final String password;
    public final String deviceId;
    public final String model;
    public final String os;
    public final String pushToken;
    public final String version;
    /** Set on change_password: the new (encrypted) password; password then holds the current one. */
    public final String newPassword;
    /** Profile fields, set on registration from the filled-in user. */
    public final String name;
    public final String email;
    public final String phonetic_name;
    public final String school;
    public final String region;
    public final String role;
    public final Boolean marketingReception;

    private UserRequest(Builder builder) {
        this.userId = builder.userId;
        this.password = builder.password;
        this.deviceId = builder.deviceId;
        this.model = builder.model;
        this.os = builder.os;
        this.pushToken = builder.pushToken;
        this.version = builder.version;
        this.newPassword = builder.newPassword;
        this.name = builder.name;
        this.email = builder.email;
        this.phonetic_name = builder.phoneticName;
        this.school = builder.school;
        this.region = builder.region;
        this.role = builder.role;
        this.marketingReception = builder.marketingReception;
    }

    public static class Builder {
        private String userId;
        private String password;
        private String deviceId;
        private String model;
        private String os;
        private String pushToken;
        private String version;
        private String newPassword;
        private String name;
        private String email;
        private String phoneticName;
        private String school;
        private String region;
        private String role;
        private Boolean marketingReception;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder os(String os) {
            this.os = os;
            return this;
        }

        public Builder pushToken(String pushToken) {
            this.pushToken = pushToken;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder newPassword(String newPassword) {
            this.newPassword = newPassword;
            return this;
        }

        /** Copies the profile fields of the user (name, email, school, region, role, marketing). */
        public Builder user(User user) {
            this.name = user.name;
            this.email = user.email;
            this.phoneticName = user.phonetic_name;
            this.school = user.school;
            this.region = user.region;
            this.role = user.role;
            this.marketingReception = user.marketingReception;
            return this;
        }

        public UserRequest build() {
            return new UserRequest(this);
        }
    }
}
