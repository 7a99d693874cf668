// Stands in for the backend API server: register and sign-in (multipart and email code), user info and update, uploads, configs, push settings, app ratings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class UserApi {
    /** Profile fields a user may set on register and update. */
    private static final String[] EDITABLE = {"name", "birthday", "gender", "country", "timezone", "introduce",
            "speakLanguage", "whatsapp", "snapchat", "language"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserApi() {
    }

    static void routes(Router r, Store s) {
        r.add("GET", "api/user/app/{v}/config", c -> {
            JsonObject config = s.seed.getAsJsonObject("appConfig").deepCopy();
            config.addProperty("serverTime", System.currentTimeMillis());
            return config;
        });
        r.add("GET", "api/user/app/{v}/user/config", c -> s.seed.get("userConfig"));
        r.add("GET", "api/user/app/{v}/ad/config", c -> s.seed.get("adConfig"));
        r.add("GET", "api/user/app/{v}/ad/config/scene", c -> s.seed.get("adConfigScene"));
        r.add("GET", "api/user/app/sensitive/word/list", c -> Json.obj("result", s.seed.get("sensitiveWords")));
        r.add("POST", "api/user/app/{v}/users", c -> register(s, c));
        r.add("PATCH", "api/user/app/{v}/users", c -> s.self(c.user()));
        r.add("DELETE", "api/user/app/{v}/users", c -> {
            s.tokens.remove(c.user().token);
            c.user().token = null;
            return null;
        });
        r.add("PUT", "api/user/app/{v}/users", c -> {
            Store.Account a = c.user();
            edit(s, a, c);
            return s.self(a);
        });
        r.add("GET", "api/user/app/{v}/users", c -> {
            Store.Account viewer = c.user();
            Store.Account t = s.find(c.qLong("uid"));
            if (t == viewer) {
                return s.self(t);
            }
            long[] visit = t.visitors.remove(viewer.uid);
            t.visitors.put(viewer.uid, new long[]{visit == null ? 1 : visit[0] + 1, System.currentTimeMillis()});
            return s.seenBy(t, viewer);
        });
        r.add("POST", "api/user/app/{v}/users/image", c -> {
            Store.Account a = c.user();
            Call.Part file = c.file();
            if (file == null) {
                throw new ApiError(ApiError.BAD_REQUEST, "No image");
            }
            JsonObject image = Json.obj("id", s.nextId(), "image", s.addFile(file), "imageType", 0);
            a.profile.getAsJsonArray("images").add(image);
            return image;
        });
        r.add("POST", "api/user/app/{v}/email", c -> {
            String email = email(c.json());
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.emailCodes.put(email, code);
            // No mail goes out from here: the code is shown on the server's console.
            System.out.println("Backend stand-in: sign-in code for " + email + " is " + code);
            return null;
        });
        r.add("PUT", "api/user/app/{v}/email", c -> {
            Store.Account a = c.user();
            String email = checkCode(s, c.json());
            for (Store.Account other : s.accounts.values()) {
                if (other != a && email.equals(other.email)) {
                    throw new ApiError(ApiError.FORBIDDEN, "Email bound to another user");
                }
            }
            a.email = email;
            s.emailCodes.remove(email);
            long reward = a.emailRewarded ? 0 : Json.num(s.seed.getAsJsonObject("userConfig"), "bingingEmailGoldAward", 0);
            a.emailRewarded = true;
            a.gold += reward;
            return Json.obj("email", email, "gold", reward);
        });
        r.add("GET", "api/push/app/{v}/setting", c -> pushSetting(c.user()));
        r.add("POST", "api/push/app/{v}/setting", c -> {
            Store.Account a = c.user();
            JsonObject body = c.json();
            for (String key : a.push.keySet()) {
                if (body.has("status") || body.has(key)) {
                    a.push.add(key, body.has(key) ? body.get(key) : body.get("status"));
                }
            }
            return pushSetting(a);
        });
        r.add("POST", "api/user/app/evaluation", c -> {
            JsonObject body = c.json();
            long score = Json.num(body, "score", 0);
            if (score < 1 || score > 5) {
                throw new ApiError(ApiError.BAD_REQUEST, "The score is 1 to 5");
            }
            s.evaluations.add(Json.obj("uid", c.user().uid, "score", score, "remark", Json.str(body, "remark", ""),
                    "createTime", System.currentTimeMillis()));
            return null;
        });
        r.add("POST", "api/push/app/token", c -> {
            Store.Account a = c.user();
            if (c.json().has("tokens")) {
                for (JsonElement token : c.json().getAsJsonArray("tokens")) {
                    a.pushTokens.remove(token);
                    a.pushTokens.add(token);
                }
            }
            return null;
        });
    }

    /**
     * Multipart "data" (LoginRequestBean: name, birthday, gender, avatar, accountType) and an
     * optional image. With email and code (account type 4) it signs in the user bound to that
     * email, or registers one bound to it.
     */
    private static JsonObject register(Store s, Call c) throws ApiError {
        JsonObject data = c.json();
        String email = data.has("email") ? checkCode(s, data) : null;
        Store.Account a = null;
        for (Store.Account other : s.accounts.values()) {
            if (email != null && email.equals(other.email)) {
                a = other;
            }
        }
        if (a == null) {
            String name = Json.str(data, "name", email == null ? "" : email.substring(0, email.indexOf('@')));
            if (name.isBlank()) {
                throw new ApiError(ApiError.BAD_REQUEST, "name is required");
            }
            String type = Json.str(data, "accountType", "1");
            a = s.newAccount(Json.obj("name", name, "avatar", Json.str(data, "avatar", ""), "images", new JsonArray(),
                    "accountType", type.matches("\\d+") ? Integer.parseInt(type) : 1, "userType", 0, "country", "US",
                    "gender", 0, "boardVideoPrice", s.price(2)));
            a.email = email;
            edit(s, a, c);
        }
        s.emailCodes.remove(email);
        s.signIn(a);
        return s.self(a);
    }

    /** Sets the editable fields present in the data part, and a sent image as the avatar. */
    private static void edit(Store s, Store.Account a, Call c) throws ApiError {
        JsonObject data = c.json();
        for (String key : EDITABLE) {
            if (data.has(key) && !data.get(key).isJsonNull()) {
                a.profile.add(key, data.get(key));
            }
        }
        Call.Part file = c.file();
        if (file != null && file.data.length > 0) {
            a.profile.addProperty("avatar", s.addFile(file));
        }
    }

    private static String email(JsonObject body) throws ApiError {
        String email = Json.str(body, "email", "").trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(ApiError.BAD_REQUEST, "Not an email address");
        }
        return email;
    }

    /** The email of a body whose code matches the one last sent there (the caller uses the code up). */
    private static String checkCode(Store s, JsonObject body) throws ApiError {
        String email = email(body);
        if (!Json.str(body, "code", "").equals(s.emailCodes.get(email))) {
            throw new ApiError(ApiError.WRONG_CODE, "Wrong code");
        }
        return email;
    }

    private static JsonObject pushSetting(Store.Account a) {
        JsonObject o = a.push.deepCopy();
        o.addProperty("uid", a.uid);
        return o;
    }
}
