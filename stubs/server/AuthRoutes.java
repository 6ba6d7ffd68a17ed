// Stand-in for the app's backend (its REST server cannot be had here), written from the app's
// callers (com.fenvalio.rest.AuthService, VersionService, DeviceService, RenewAccessKeyCallback,
// the auth screens): accounts, access keys, devices (at most two per account), regions, roles,
// push tokens, profile, inquiries and the version check. Failures answer HTTP 200 with the result
// code in the body, as RestClient expects; an unknown or expired access key answers HTTP 401.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static server.Http.Reply;
import static server.Http.Req;
import static server.Http.ok;
import static server.Http.result;

final class AuthRoutes {
    private final Store store;

    AuthRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.on("POST", "v2/auth/login", this::login);
        s.on("POST", "v2/auth/logout", this::logout);
        s.on("POST", "v2/auth/registration", this::registration);
        s.on("POST", "auth/validate", this::validateId);
        s.on("PUT,POST", "v2/auth/update", this::update);
        s.on("PUT,POST", "v2/auth/change_password", this::changePassword);
        s.on("POST", "auth/find_id", this::findId);
        s.on("POST", "auth/find_password", this::findPassword);
        s.on("POST,GET", "auth/userinfo", this::userInfo);
        s.on("POST", "auth/pushtoken", this::pushToken);
        s.on("POST", "auth/update_profile", this::updateProfile);
        s.on("POST", "auth/delete_profile", this::deleteProfile);
        s.on("GET", "profile/{id}", this::profileImage);
        s.on("POST", "v2/auth/leave", this::leave);
        s.on("GET", "v2/auth/role", r -> Reply.json(store.seed().getAsJsonArray("roles")));
        s.on("GET", "v2/regions", r -> Reply.json(store.seed().getAsJsonArray("regions")));
        s.on("POST", "v2/inquiry", this::inquiry);
        s.on("POST", "v2/version", this::version);
        // DeviceService: the user's devices, looked up by id and password (RenewAccessKeyCallback)
        // or by access key (device management screen), and deregistration.
        s.on("GET,POST", "v2/auth/devices", this::devices);
        s.on("DELETE,POST", "v2/auth/devices/{deviceId}", this::deregister);
        s.on("GET", "static/terms.html", r -> Reply.bytes("text/html; charset=utf-8",
                "<html><body><h1>Terms</h1><p>Local test server.</p></body></html>".getBytes(StandardCharsets.UTF_8)));
    }

    // The request bodies are rest.request.UserRequest; these are the names its builder sets.
    static String userId(Req r) {
        return r.param("userId", "id", "user_id", "username");
    }

    static String password(Req r) {
        return r.param("password", "pw", "passwd");
    }

    private static String deviceId(Req r) {
        return r.param("deviceId", "deviceid", "device_id");
    }

    /** Checks id and password the way login does; returns the account or a reply with its code. */
    private Object authenticate(String id, String password) {
        Store.Account a = id == null ? null : store.accounts.get(id);
        if (a == null) return result(Store.ID_NOT_EXIST, "id does not exist");
        if (Store.STATE_LEFT.equals(a.state)) return result(Store.ACCOUNT_LEFT, "account has left");
        if (password == null || !password.equals(a.password)) return result(Store.PASSWORD_NOT_MATCH, "id or password does not match");
        if (Store.STATE_DORMANT.equals(a.state)) return result(Store.ACCOUNT_DORMANT, "account is dormant");
        return a;
    }

    private Reply login(Req r) {
        synchronized (store) {
            Object auth = authenticate(userId(r), password(r));
            if (!(auth instanceof Store.Account)) return Reply.json(auth);
            Store.Account a = (Store.Account) auth;
            String deviceId = deviceId(r);
            if (deviceId == null || deviceId.isEmpty()) deviceId = "unknown-device";
            Store.Device d = a.devices.get(deviceId);
            if (d == null) {
                if (a.devices.size() >= Store.MAX_DEVICES) {
                    JsonObject o = result(Store.DEVICE_LIMIT_EXCEEDED, "enrolled devices exceed " + Store.MAX_DEVICES);
                    return Reply.json(o);
                }
                d = new Store.Device();
                d.deviceId = deviceId;
                d.registeredAt = System.currentTimeMillis();
                a.devices.put(deviceId, d);
            }
            d.model = r.param("model");
            d.os = r.param("os");
            String push = r.param("pushToken", "push_token");
            if (push != null) d.pushToken = push;
            d.lastLogin = System.currentTimeMillis();
            Store.Session s = store.issueKey(a, deviceId);
            JsonObject o = ok();
            o.addProperty("accessKey", s.accessKey);
            o.add("user", store.userJson(a));
            return Reply.json(o);
        }
    }

    private Reply logout(Req r) {
        synchronized (store) {
            String key = r.accessKey();
            store.sessions.remove(key);
            return Reply.json(ok());
        }
    }

    private Reply validateId(Req r) {
        synchronized (store) {
            String id = userId(r);
            if (id == null || id.isBlank()) return Reply.json(result(Store.ID_NOT_EXIST, "id is empty"));
            if (store.accounts.containsKey(id)) return Reply.json(result(Store.ID_ALREADY_USED, "id is already in use"));
            return Reply.json(ok());
        }
    }

    /** Profile fields may come flat in the body or inside a "user" object. */
    private static void applyProfile(Store.Account a, Req r) {
        JsonObject u = r.json != null && r.json.has("user") && r.json.get("user").isJsonObject()
                ? r.json.getAsJsonObject("user") : r.json;
        if (u == null) return;
        if (u.has("name")) a.name = Store.str(u, "name");
        if (u.has("email")) a.email = Store.str(u, "email");
        if (u.has("phonetic_name")) a.phoneticName = Store.str(u, "phonetic_name");
        if (u.has("phoneticName")) a.phoneticName = Store.str(u, "phoneticName");
        if (u.has("school")) a.school = Store.str(u, "school");
        if (u.has("region")) a.region = Store.str(u, "region");
        if (u.has("role")) a.role = Store.str(u, "role");
        if (u.has("marketingReception") && !u.get("marketingReception").isJsonNull()) {
            a.marketing = u.get("marketingReception").getAsBoolean();
        }
    }

    private Reply registration(Req r) {
        synchronized (store) {
            String id = userId(r);
            String pw = password(r);
            if (id == null || id.isBlank() || pw == null || pw.isEmpty()) {
                return Reply.json(result(Store.ID_NOT_EXIST, "id and password are required"));
            }
            if (store.accounts.containsKey(id)) return Reply.json(result(Store.ID_ALREADY_USED, "id is already in use"));
            Store.Account a = new Store.Account();
            a.id = id;
            a.password = pw;
            a.regTime = System.currentTimeMillis();
            applyProfile(a, r);
            if (a.region == null) return Reply.json(result(Store.ID_NOT_EXIST, "region is required"));
            // A new account starts with the catalog's free books.
            for (JsonElement e : store.seed().getAsJsonArray("freeBooks")) store.addBook(a, e.getAsString());
            store.accounts.put(id, a);
            return Reply.json(ok());
        }
    }

    private Reply update(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            applyProfile(a, r);
            return Reply.json(ok());
        }
    }

    private Reply changePassword(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            String current = r.param("password", "orgPassword", "oldPassword", "currentPassword");
            String next = r.param("newPassword", "new_password", "changePassword");
            if (current == null || !current.equals(a.password)) {
                return Reply.json(result(Store.PASSWORD_NOT_MATCH, "current password does not match"));
            }
            if (next == null || next.isEmpty()) return Reply.json(result(Store.PASSWORD_NOT_MATCH, "new password is empty"));
            if (next.equals(a.password)) {
                return Reply.json(result(Store.CANNOT_CHANGE_CURRENT_PASSWORD, "new password equals the current one"));
            }
            a.password = next;
            return Reply.json(ok());
        }
    }

    private void mail(String to, String subject, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("text", text);
        m.addProperty("time", System.currentTimeMillis());
        store.outbox.add(m);
    }

    private Reply findId(Req r) {
        synchronized (store) {
            String email = r.param("email");
            StringBuilder ids = new StringBuilder();
            for (Store.Account a : store.accounts.values()) {
                if (email != null && email.equalsIgnoreCase(a.email) && !Store.STATE_LEFT.equals(a.state)) {
                    if (ids.length() > 0) ids.append(", ");
                    ids.append(a.id);
                }
            }
            if (ids.length() == 0) return Reply.json(result(Store.ID_NOT_EXIST, "no account uses this email"));
            mail(email, "Your id", "Your id: " + ids);
            return Reply.json(result(Store.OK, "Your id was sent to " + email));
        }
    }

    private Reply findPassword(Req r) {
        synchronized (store) {
            Store.Account a = store.accounts.get(userId(r));
            String email = r.param("email");
            if (a == null || Store.STATE_LEFT.equals(a.state) || email == null || !email.equalsIgnoreCase(a.email)) {
                return Reply.json(result(Store.ID_NOT_EXIST, "no account with this id and email"));
            }
            // The temporary password replaces the old one and is "mailed" (kept in the outbox).
            String temporary = store.token().substring(0, 10);
            // The app sends passwords as the SHA-256 hex of what the user types (AuthRequestHelper.encrypt).
            a.password = sha256Hex(temporary);
            mail(email, "Temporary password", "Your temporary password: " + temporary);
            return Reply.json(result(Store.OK, "A temporary password was sent to " + email));
        }
    }

    private static String sha256Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply userInfo(Req r) {
        synchronized (store) {
            String key = r.accessKey();
            Store.Account a = store.accountForKey(key);
            if (a == null) return Reply.unauthorized();
            JsonObject o = ok();
            o.add("user", store.userJson(a));
            o.addProperty("accessKey", key);
            return Reply.json(o);
        }
    }

    private Reply pushToken(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            String deviceId = deviceId(r);
            Store.Device d = a.devices.get(deviceId);
            if (d == null) return Reply.json(result(Store.ID_NOT_EXIST, "device is not registered"));
            d.pushToken = r.param("token");
            d.os = r.param("os");
            return Reply.json(ok());
        }
    }

    private Reply updateProfile(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            Http.Part photo = r.parts.get("file");
            if (photo == null) photo = r.parts.get("photo");
            if (photo == null || photo.bytes.length == 0) return Reply.json(result(400, "no image"));
            a.profileImage = photo.bytes;
            a.profileImg = store.baseUrl() + "profile/" + a.id + "?v=" + System.currentTimeMillis();
            JsonObject o = ok();
            o.addProperty("profile_url", a.profileImg);
            return Reply.json(o);
        }
    }

    private Reply deleteProfile(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            a.profileImage = null;
            a.profileImg = null;
            return Reply.json(ok());
        }
    }

    private Reply profileImage(Req r) {
        synchronized (store) {
            Store.Account a = store.accounts.get(r.param("id"));
            if (a == null || a.profileImage == null) return Reply.json(404, result(404, "no image"));
            return Reply.bytes("image/jpeg", a.profileImage);
        }
    }

    private Reply leave(Req r) {
        synchronized (store) {
            Store.Account a = store.accountForKey(r.accessKey());
            if (a == null) return Reply.unauthorized();
            a.state = Store.STATE_LEFT;
            a.devices.clear();
            store.expireAccessKeys(a.id);
            return Reply.json(ok());
        }
    }

    private Reply inquiry(Req r) {
        synchronized (store) {
            JsonObject q = new JsonObject();
            for (java.util.Map.Entry<String, Http.Part> e : r.parts.entrySet()) {
                if (e.getValue().filename == null) q.addProperty(e.getKey(), e.getValue().text());
                else q.addProperty(e.getKey() + "Bytes", e.getValue().bytes.length);
            }
            String email = q.has("email") ? q.get("email").getAsString() : null;
            if (email == null || email.isBlank() || !q.has("details")) return Reply.json(result(400, "email and details are required"));
            q.addProperty("time", System.currentTimeMillis());
            store.inquiries.add(q);
            return Reply.json(ok());
        }
    }

    /**
     * The update level the app acts on (VersionChecker / UpdateRequiredDialog, levels 0-3, 3 has no
     * cancel): 0 when the app is current, 1 when a newer version exists, 3 when it is below the
     * minimum version.
     */
    private Reply version(Req r) {
        JsonObject v = store.seed().getAsJsonObject("version");
        String app = r.param("version", "appVersion");
        String latest = v.get("latest").getAsString();
        String minimum = v.get("minimum").getAsString();
        int level = 0;
        if (app != null && !app.isEmpty()) {
            if (compare(app, minimum) < 0) level = 3;
            else if (compare(app, latest) < 0) level = 1;
        }
        JsonObject o = ok();
        o.addProperty("version", latest);
        o.addProperty("latestVersion", latest);
        o.addProperty("minimumVersion", minimum);
        o.addProperty("level", level);
        o.addProperty("updateLevel", level);
        o.addProperty("os", r.param("os"));
        o.addProperty("storeUrl", Store.str(v, "storeUrl"));
        return Reply.json(o);
    }

    static int compare(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private JsonObject devicesJson(Store.Account a) {
        JsonArray list = new JsonArray();
        for (Store.Device d : a.devices.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", d.deviceId);
            o.addProperty("model", d.model);
            o.addProperty("os", d.os);
            o.addProperty("registeredAt", d.registeredAt);
            o.addProperty("regTime", d.registeredAt);
            o.addProperty("lastLogin", d.lastLogin);
            list.add(o);
        }
        JsonObject container = new JsonObject();
        container.add("userDevices", list);
        container.addProperty("maxDevices", Store.MAX_DEVICES);
        JsonObject o = ok();
        o.add("userDeviceContainer", container);
        return o;
    }

    /** The account named by id+password, else the one behind the access key. */
    private Object deviceOwner(Req r) {
        String id = userId(r);
        if (id != null) return authenticate(id, password(r));
        Store.Account a = store.accountForKey(r.accessKey());
        return a != null ? a : Reply.unauthorized();
    }

    private Reply devices(Req r) {
        synchronized (store) {
            Object owner = deviceOwner(r);
            if (owner instanceof Reply) return (Reply) owner;
            if (!(owner instanceof Store.Account)) return Reply.json(owner);
            return Reply.json(devicesJson((Store.Account) owner));
        }
    }

    private Reply deregister(Req r) {
        synchronized (store) {
            Object owner = deviceOwner(r);
            if (owner instanceof Reply) return (Reply) owner;
            if (!(owner instanceof Store.Account)) return Reply.json(owner);
            Store.Account a = (Store.Account) owner;
            String deviceId = r.param("deviceId");
            if (a.devices.remove(deviceId) == null) return Reply.json(result(Store.ID_NOT_EXIST, "device is not registered"));
            // Keys issued to that device end with it.
            store.sessions.values().removeIf(s -> s.userId.equals(a.id) && deviceId.equals(s.deviceId));
            return Reply.json(devicesJson(a));
        }
    }
}
