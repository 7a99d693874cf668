// Stands in for the backend API server: everything it keeps while it runs (users, tokens, files, relations, orders), seeded from stubs/server/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

final class Store {
    /** The friend type of two users who both asked (see relation). */
    static final int FRIENDS = 1;

    static final class Account {
        final long uid;
        /** The public profile, with UserInfoEntity's field names. */
        final JsonObject profile;
        final boolean seeded;
        String token;
        String email;
        long gold;
        long vipStart;
        long vipExpire;
        long lastSeen;
        int freeCalls;
        /** The recorded video a free call to this user plays; null when there is none. */
        String showVideo;
        boolean emailRewarded;
        String rewardDay;
        String awardDay;
        int awardShows;
        String heartDay;
        int heartViews;
        String matchDay;
        int matchesToday;
        String speedUpDay;
        int speedUpsToday;
        String hiDay;
        int hisToday;
        long visitorsSeenAt;
        final Set<Long> added = new HashSet<>();
        final Set<Long> collected = new HashSet<>();
        /** Friends whose coming online this user asked not to hear of. */
        final Set<Long> unnoticed = new HashSet<>();
        final Set<Long> blocked = new HashSet<>();
        final Set<Long> liked = new HashSet<>();
        final Set<Long> passed = new HashSet<>();
        final Set<Long> heartUnlocked = new HashSet<>();
        final Set<Long> dreamUnlocked = new HashSet<>();
        final Set<Long> contactUnlocked = new HashSet<>();
        final Set<Long> locationUnlocked = new HashSet<>();
        final Set<Long> photosUnlocked = new HashSet<>();
        /** Users met in matches, the latest last. */
        final Set<Long> met = new LinkedHashSet<>();
        /** Say-hi times by the greeted uid. */
        final Map<Long, Long> hiSent = new HashMap<>();
        /** Visitor uid to {view count, last view time}. */
        final Map<Long, long[]> visitors = new LinkedHashMap<>();
        final JsonObject push = Json.obj("messageNotice", 1, "callNotice", 1, "friendRequestNotice", 1,
                "friendOnlineNotice", 1);
        final JsonArray pushTokens = new JsonArray();

        Account(long uid, JsonObject profile, boolean seeded) {
            this.uid = uid;
            this.profile = profile;
            this.seeded = seeded;
            profile.addProperty("uid", uid);
        }

        boolean isVip() {
            return vipExpire > System.currentTimeMillis();
        }

        /** Seeded users are online as their data says; others while they made a request in the last minute. */
        int online() {
            return seeded ? (int) Json.num(profile, "onlineStatus", 0)
                    : System.currentTimeMillis() - lastSeen < 60_000 ? 1 : 0;
        }
    }

    final JsonObject seed;
    final String baseUrl;
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> tokens = new HashMap<>();
    /** Served files by name: {content type, bytes}. */
    final Map<String, byte[][]> files = new HashMap<>();
    final Map<String, String> emailCodes = new HashMap<>();
    final Map<String, Long> intimacy = new HashMap<>();
    /** When each pair first gained intimacy. */
    final Map<String, Long> intimacySince = new HashMap<>();
    /** Each pair's gain and gifts by day, keyed pair and day: {value, gifts}. */
    final Map<String, long[]> intimacyDaily = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    /** Purchase tokens of the Play purchases granted, each once. */
    final Set<String> playTokens = new HashSet<>();
    final List<JsonObject> reports = new ArrayList<>();
    /** Ratings of the app with what the user said, oldest first. */
    final List<JsonObject> evaluations = new ArrayList<>();
    private long nextUid = 100001;
    private long nextId = 1;

    Store(JsonObject seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            Account a = new Account(p.get("uid").getAsLong(), p, true);
            a.gold = Json.num(p, "gold", 0);
            // A sample account can be used signed in: its token stands in for a sign-in.
            if (p.has("token")) {
                a.token = p.remove("token").getAsString();
                tokens.put(a.token, a);
            }
            if (p.has("showVideo")) {
                a.showVideo = p.remove("showVideo").getAsString();
            }
            if (p.has("vip") && p.remove("vip").getAsBoolean()) {
                a.vipStart = System.currentTimeMillis();
                a.vipExpire = a.vipStart + 30L * 24 * 3600 * 1000;
            }
            Color color = Color.decode(p.remove("color").getAsString());
            p.addProperty("avatar", addFile("png", png(color)));
            JsonArray images = new JsonArray();
            images.add(Json.obj("id", nextId(), "image", p.get("avatar").getAsString(), "imageType", 0));
            if (p.has("privatePhoto") && p.remove("privatePhoto").getAsBoolean()) {
                images.add(Json.obj("id", nextId(), "image", addFile("png", png(color.darker())), "imageType", 1));
            }
            p.add("images", images);
            p.remove("gold");
            accounts.put(a.uid, a);
        }
    }

    long nextId() {
        return nextId++;
    }

    long config(String name) {
        return Json.num(seed, name, 0);
    }

    Account newAccount(JsonObject profile) {
        Account a = new Account(nextUid++, profile, false);
        a.gold = config("newUserGold");
        a.freeCalls = (int) config("freeCalls");
        a.lastSeen = System.currentTimeMillis();
        accounts.put(a.uid, a);
        return a;
    }

    /** Gives the account a new access token, dropping its old one. */
    void signIn(Account a) {
        if (a.token != null) {
            tokens.remove(a.token);
        }
        a.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(a.token, a);
    }

    Account find(long uid) throws ApiError {
        Account a = accounts.get(uid);
        if (a == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user " + uid);
        }
        return a;
    }

    /** Stores bytes and answers the URL this server serves them at. */
    String addFile(String extension, byte[] bytes) {
        String name = "f" + nextId() + "." + extension;
        String type = "png".equals(extension) ? "image/png" : "jpg".equals(extension) ? "image/jpeg"
                : "html".equals(extension) ? "text/html; charset=utf-8" : "application/octet-stream";
        files.put(name, new byte[][]{type.getBytes(StandardCharsets.UTF_8), bytes});
        return baseUrl + "files/" + name;
    }

    String addFile(Call.Part part) {
        String n = part.filename == null ? "" : part.filename;
        return addFile(n.contains(".") ? n.substring(n.lastIndexOf('.') + 1).toLowerCase() : "jpg", part.data);
    }

    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Takes gold from the account, refusing with 20000 past its balance. */
    void spend(Account a, long amount) throws ApiError {
        if (amount < 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "Negative amount");
        }
        if (a.gold < amount) {
            throw new ApiError(ApiError.BALANCE_LOW, "Balance not enough");
        }
        a.gold -= amount;
    }

    /** The price (value) of the first commodity of this kind. */
    long price(int kind) throws ApiError {
        for (JsonElement e : seed.getAsJsonArray("commodities")) {
            if (Json.num(e.getAsJsonObject(), "kind", -1) == kind) {
                return Json.num(e.getAsJsonObject(), "value", 0);
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No commodity of kind " + kind);
    }

    /** The friend type as the app reads it: 0 none, 1 friends (both asked), 2 b asked a, 3 a asked b, unanswered. */
    static int relation(Account a, Account b) {
        boolean asked = a.added.contains(b.uid);
        boolean askedBack = b.added.contains(a.uid);
        return asked && askedBack ? FRIENDS : askedBack ? 2 : asked ? 3 : 0;
    }

    static boolean blocks(Account a, Account b) {
        return a.blocked.contains(b.uid) || b.blocked.contains(a.uid);
    }

    private static String pair(long a, long b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    long intimacy(long a, long b) {
        return intimacy.getOrDefault(pair(a, b), 0L);
    }

    void addIntimacy(long a, long b, long value) {
        intimacy.merge(pair(a, b), value, Long::sum);
        intimacySince.putIfAbsent(pair(a, b), System.currentTimeMillis());
        long[] today = intimacyDaily.computeIfAbsent(pair(a, b) + "@" + today(), k -> new long[2]);
        today[0] += value;
        today[1]++;
    }

    /** When the pair first gained intimacy; now if never. */
    long intimacySince(long a, long b) {
        return intimacySince.getOrDefault(pair(a, b), System.currentTimeMillis());
    }

    /** The pair's gain and gifts today: {value, gifts}. */
    long[] intimacyToday(long a, long b) {
        return intimacyDaily.getOrDefault(pair(a, b) + "@" + today(), new long[2]);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** The signed-in user's own record, with the access token that later requests carry. */
    JsonObject self(Account a) {
        JsonObject o = a.profile.deepCopy();
        o.addProperty("accessToken", a.token);
        o.addProperty("isVip", a.isVip() ? 1 : 0);
        o.addProperty("bindEmail", a.email);
        o.addProperty("onlineStatus", 1);
        return o;
    }

    /** Another user's record as the viewer may see it: contact masked until the viewer unlocked it. */
    JsonObject seenBy(Account t, Account viewer) {
        JsonObject o = t.profile.deepCopy();
        o.addProperty("isVip", t.isVip() ? 1 : 0);
        o.addProperty("onlineStatus", t.online());
        o.addProperty("sayHi", viewer.hiSent.containsKey(t.uid) ? 1 : 0);
        o.addProperty("friendType", relation(viewer, t));
        if (!viewer.contactUnlocked.contains(t.uid)) {
            for (String key : new String[]{"whatsapp", "snapchat"}) {
                String v = Json.str(o, key, "");
                if (!v.isEmpty()) {
                    o.addProperty(key, v.substring(0, Math.min(3, v.length())) + "***");
                }
            }
        }
        if (o.has("images")) {
            for (JsonElement e : o.getAsJsonArray("images")) {
                JsonObject image = e.getAsJsonObject();
                image.addProperty("unlockPrivatePhoto", viewer.photosUnlocked.contains(image.get("id").getAsLong()) ? 1 : 0);
            }
        }
        return o;
    }

    /** A user as feeds, matches and lists show one. */
    JsonObject card(Account t, Account viewer) {
        JsonObject full = seenBy(t, viewer);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"uid", "name", "avatar", "gender", "birthday", "country", "userType", "isVip",
                "onlineStatus", "friendType", "sayHi", "distance", "boardVideoPrice", "speakLanguage", "video", "cover"}) {
            if (full.has(key)) {
                o.add(key, full.get(key));
            }
        }
        o.addProperty("price", Json.num(full, "boardVideoPrice", 0));
        o.add("images", full.has("images") ? full.get("images") : new JsonArray());
        return o;
    }

    /** Accounts other than the viewer that neither blocked the other, seeded and registered alike. */
    List<Account> others(Account viewer) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a != viewer && !blocks(a, viewer)) {
                list.add(a);
            }
        }
        return list;
    }
}
