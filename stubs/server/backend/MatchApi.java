// Stands in for the backend API server: random and group match, heartbeat match, strategy status, dream lover, nearby and fairy board feeds.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class MatchApi {
    /** A waiting user is offered a seeded user after this long without a partner. */
    private static final long SEED_AFTER_MS = 3000;
    /** A waiting user who stopped asking for this long has left the queue. */
    private static final long STALE_MS = 10000;
    /** After a say-hi, a seeded user shows as typing a reply for this long. */
    private static final long TYPING_MS = 10000;

    private final Store s;
    private final Random random = new Random();
    /** Waiting users by match type: uid to {first ask, last ask}. */
    private final Map<String, Map<Long, long[]>> queues = new HashMap<>();
    /** Matches made while a user waited, handed over on that user's next ask. */
    private final Map<Long, JsonObject> found = new HashMap<>();

    private MatchApi(Store s) {
        this.s = s;
    }

    static void routes(Router r, Store s) {
        MatchApi api = new MatchApi(s);
        r.add("GET", "api/match/app/{v}/random/match", c -> "0".equals(c.q("matchType", "1")) ? api.randomMatch(c) : api.groupMatch(c));
        r.add("GET", "api/match/app/{v}/random/match/acceleration/count", c -> Json.obj("result", api.speedUps(c.user())));
        // The limit's price buys the day's random matches again.
        r.add("PUT", "api/match/app/{v}/random/match/unblock", c -> {
            Store.Account a = c.user();
            s.spend(a, s.config("randomMatchUnblockPrice"));
            a.matchesToday = 0;
            return null;
        });
        r.add("DELETE", "api/match/app/{v}/random/match", c -> {
            long uid = c.user().uid;
            api.queues.values().forEach(q -> q.remove(uid));
            api.found.remove(uid);
            return null;
        });
        r.add("GET", "api/match/app/{v}/random/match/avatar", c -> {
            List<Object> avatars = new ArrayList<>();
            for (Store.Account t : s.others(c.user())) {
                if (t.online() == 1 && avatars.size() < 10) {
                    avatars.add(t.profile.get("avatar"));
                }
            }
            return Json.obj("result", Json.arr(avatars));
        });
        r.add("GET", "api/match/app/{v}/heat/beat/count", c ->
                Json.obj("count", api.heartViews(c.user()), "total", Json.num(s.seed.getAsJsonObject("userConfig"), "heartbeatMatchDailyViews", 0)));
        r.add("GET", "api/match/app/{v}/heat/beat/match/list", c -> Json.obj("result", Json.arr(List.of(api.heartCandidate(c.user())))));
        r.add("GET", "api/match/app/{v}/heat/beat/match", c -> api.heartCandidate(c.user()));
        r.add("POST", "api/match/app/{v}/heat/beat/like", c -> {
            Store.Account a = c.user();
            Store.Account t = s.find(Json.num(c.json(), "matchedUid", 0));
            boolean like = !c.json().has("like") || c.json().get("like").getAsBoolean();
            (like ? a.liked : a.passed).add(t.uid);
            (like ? a.passed : a.liked).remove(t.uid);
            return Json.obj("matchedUid", t.uid, "like", like, "matched", like && t.liked.contains(a.uid));
        });
        r.add("POST", "api/match/app/{v}/heat/beat/unlock", c -> {
            Store.Account a = c.user();
            long uid = s.find(Json.num(c.json(), "matchedUid", 0)).uid;
            if (!a.heartUnlocked.contains(uid)) {
                s.spend(a, s.price(4));
                a.heartUnlocked.add(uid);
            }
            return null;
        });
        r.add("GET", "api/message/app/{v}/strategy/status", c -> {
            Store.Account t = s.find(c.qLong("target"));
            Long hi = c.user().hiSent.get(t.uid);
            boolean typing = t.seeded && hi != null && System.currentTimeMillis() - hi < TYPING_MS;
            return Json.obj("result", typing ? 0 : 1);
        });
        r.add("GET", "api/feed/app/{v}/dream/lover", c -> {
            Store.Account a = c.user();
            List<Object> cards = new ArrayList<>();
            for (Store.Account t : api.byHot(a)) {
                JsonObject card = s.card(t, a);
                card.addProperty("lock", !a.isVip() && !a.dreamUnlocked.contains(t.uid));
                cards.add(card);
            }
            return Json.page(cards, c.qInt("page", 1), c.qInt("size", 10));
        });
        r.add("POST", "api/feed/app/{v}/dream/lover", c -> {
            Store.Account a = c.user();
            long uid = s.find(Json.num(c.json(), "showUid", 0)).uid;
            if (!a.isVip() && !a.dreamUnlocked.contains(uid)) {
                s.spend(a, s.price(3));
            }
            a.dreamUnlocked.add(uid);
            return null;
        });
        r.add("GET", "api/feed/app/{v}/strategy/users", c -> {
            Store.Account a = c.user();
            List<Store.Account> near = s.others(a);
            near.removeIf(t -> !t.profile.has("distance"));
            near.sort(Comparator.comparingDouble(t -> t.profile.get("distance").getAsDouble()));
            List<Object> records = new ArrayList<>();
            for (Store.Account t : near) {
                JsonObject card = s.card(t, a);
                card.addProperty("contextId", s.nextId());
                card.addProperty("ruleId", c.qInt("type", 0));
                records.add(card);
            }
            return Json.obj("records", Json.arr(records));
        });
        r.add("GET", "api/feed/app/{v}/strategy/users/number", c -> Json.obj("result", s.others(c.user()).size()));
        r.add("GET", "api/feed/app/{v}/recommend/fb/hot", c -> api.board(c, null));
        r.add("GET", "api/feed/app/{v}/recommend/fb/language", c -> api.board(c, c.q("tabLanguage", null)));
    }

    /**
     * Pairs the asking user with another who asks for the same match type at the same time, or,
     * after SEED_AFTER_MS without one, with an online seeded user. A group match (type 1) joins
     * three: the asking user meets two who wait, or after SEED_AFTER_MS those waiting and seeded
     * users in the places left. Until then the user list is empty and the app asks again.
     */
    private JsonObject match(Call c) throws ApiError {
        Store.Account a = c.user();
        JsonObject ready = found.remove(a.uid);
        if (ready != null) {
            return ready;
        }
        long now = System.currentTimeMillis();
        String type = c.q("matchType", "1");
        int places = "1".equals(type) ? 2 : 1;
        Map<Long, long[]> queue = queues.computeIfAbsent(type, k -> new LinkedHashMap<>());
        queue.values().removeIf(w -> now - w[1] > STALE_MS);
        List<Store.Account> others = new ArrayList<>();
        for (Long uid : queue.keySet()) {
            Store.Account other = s.find(uid);
            if (other != a && !Store.blocks(a, other) && others.size() < places) {
                others.add(other);
            }
        }
        long[] wait = queue.computeIfAbsent(a.uid, k -> new long[]{now, now});
        wait[1] = now;
        if (others.size() < places && now - wait[0] >= SEED_AFTER_MS) {
            List<Store.Account> seeded = s.others(a);
            seeded.removeIf(t -> !t.seeded || t.online() == 0);
            while (others.size() < places && !seeded.isEmpty()) {
                others.add(seeded.remove(random.nextInt(seeded.size())));
            }
        }
        if (others.isEmpty() || others.size() < places && now - wait[0] < SEED_AFTER_MS) {
            return Json.obj("userList", new JsonArray());
        }
        queue.remove(a.uid);
        others.forEach(t -> queue.remove(t.uid));
        return group(a, others);
    }

    /**
     * A random match (type 0). A non-VIP user makes as many a day as the user config's
     * videoMatchCount says (no bound when unset); past them the answer is 40001 with the limit,
     * which the user may unblock for randomMatchUnblockPrice diamonds and which ends with the day.
     */
    private JsonObject randomMatch(Call c) throws ApiError {
        Store.Account a = c.user();
        if (!Store.today().equals(a.matchDay)) {
            a.matchDay = Store.today();
            a.matchesToday = 0;
        }
        long allowed = Json.num(s.seed.getAsJsonObject("userConfig"), "videoMatchCount", 0);
        if (!a.isVip() && allowed > 0 && a.matchesToday >= allowed) {
            long expire = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            throw new ApiError(ApiError.MATCH_LIMIT, "No random matches left today", Json.obj("limit",
                    Json.obj("unblock", true, "gold", s.config("randomMatchUnblockPrice"), "expire", expire)));
        }
        JsonObject answer = match(c);
        if (answer.getAsJsonArray("userList").size() > 0) {
            a.matchesToday++;
        }
        return answer;
    }

    /**
     * A group match (type 1). Sped up (acceleration 1), the user config's freeMultipleMatchCount
     * matches a day are free, each later one costs the speed-up commodity's price (kind 6), charged
     * when the match is made; a user who can't pay is told so before waiting.
     */
    private JsonObject groupMatch(Call c) throws ApiError {
        Store.Account a = c.user();
        if (!"1".equals(c.q("acceleration", "0"))) {
            return match(c);
        }
        long price = speedUps(a) < Json.num(s.seed.getAsJsonObject("userConfig"), "freeMultipleMatchCount", 0)
                ? 0 : s.price(6);
        if (a.gold < price) {
            throw new ApiError(ApiError.BALANCE_LOW, "Balance not enough");
        }
        JsonObject answer = match(c);
        if (answer.getAsJsonArray("userList").size() > 0) {
            s.spend(a, price);
            a.speedUpsToday++;
        }
        return answer;
    }

    private int speedUps(Store.Account a) {
        if (!Store.today().equals(a.speedUpDay)) {
            a.speedUpDay = Store.today();
            a.speedUpsToday = 0;
        }
        return a.speedUpsToday;
    }

    /** One room for the user and the others; each registered one finds it on the next ask. */
    private JsonObject group(Store.Account a, List<Store.Account> others) {
        String room = "room" + s.nextId();
        List<Store.Account> all = new ArrayList<>(others);
        all.add(0, a);
        for (Store.Account t : all) {
            for (Store.Account met : all) {
                if (met != t) {
                    t.met.remove(met.uid);
                    t.met.add(met.uid);
                }
            }
            if (t != a && !t.seeded) {
                found.put(t.uid, users(t, all, room));
            }
        }
        return users(a, all, room);
    }

    /** RandomMatchEntity for self: self first, then the others, each with the room id. */
    private JsonObject users(Store.Account self, List<Store.Account> all, String room) {
        JsonArray list = new JsonArray();
        List<Store.Account> order = new ArrayList<>(all);
        order.remove(self);
        order.add(0, self);
        for (Store.Account t : order) {
            JsonObject card = s.card(t, self);
            card.addProperty("roomId", room);
            list.add(card);
        }
        return Json.obj("userList", list);
    }

    private int heartViews(Store.Account a) {
        if (!Store.today().equals(a.heartDay)) {
            a.heartDay = Store.today();
            a.heartViews = 0;
        }
        return a.heartViews;
    }

    /**
     * The next heartbeat candidate: someone the user has neither liked nor passed, first those who
     * liked the user. Locked until unlocked with gold, or for VIPs. Its count is the day's views
     * before it; with the limit on, one asked for past the daily views is not counted, since the
     * app then shows the limit instead.
     */
    private JsonObject heartCandidate(Store.Account a) throws ApiError {
        List<Store.Account> candidates = s.others(a);
        candidates.removeIf(t -> a.liked.contains(t.uid) || a.passed.contains(t.uid));
        if (candidates.isEmpty()) {
            throw new ApiError(ApiError.NO_CANDIDATE, "No one left for now");
        }
        candidates.sort(Comparator.comparing(t -> !t.liked.contains(a.uid)));
        Store.Account t = candidates.get(0);
        int views = heartViews(a);
        JsonObject config = s.seed.getAsJsonObject("userConfig");
        if (Json.num(config, "heartbeatMatchLimitSwitch", 0) != 1 || views < Json.num(config, "heartbeatMatchDailyViews", 0)) {
            a.heartViews++;
        }
        JsonObject card = s.card(t, a);
        card.addProperty("matchedUid", t.uid);
        card.addProperty("lock", !a.isVip() && !a.heartUnlocked.contains(t.uid));
        card.addProperty("count", views);
        return card;
    }

    /** Others by their "hot" score, highest first. */
    private List<Store.Account> byHot(Store.Account a) {
        List<Store.Account> list = s.others(a);
        list.sort(Comparator.comparingLong(t -> -Json.num(t.profile, "hot", 0)));
        return list;
    }

    /** The fairy board: users by hot score, in pages of ten, optionally of one language. */
    private JsonObject board(Call c, String language) throws ApiError {
        Store.Account a = c.user();
        List<Object> records = new ArrayList<>();
        for (Store.Account t : byHot(a)) {
            if (language == null || language.isEmpty() || language.equalsIgnoreCase(Json.str(t.profile, "speakLanguage", ""))) {
                records.add(s.card(t, a));
            }
        }
        return Json.page(records, c.qInt("page", 1), 10);
    }
}
