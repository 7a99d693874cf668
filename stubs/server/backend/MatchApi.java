// Stands in for the backend API server: random and group match, heartbeat match, strategy status, dream lover, nearby and fairy board feeds.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
        r.add("GET", "api/match/app/{v}/random/match", api::match);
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
     * after SEED_AFTER_MS without one, with an online seeded user. Until then the user list is empty
     * and the app asks again.
     */
    private Object match(Call c) throws ApiError {
        Store.Account a = c.user();
        JsonObject ready = found.remove(a.uid);
        if (ready != null) {
            return ready;
        }
        long now = System.currentTimeMillis();
        Map<Long, long[]> queue = queues.computeIfAbsent(c.q("matchType", "1"), k -> new LinkedHashMap<>());
        queue.values().removeIf(w -> now - w[1] > STALE_MS);
        for (Long uid : queue.keySet()) {
            Store.Account other = s.find(uid);
            if (other != a && !Store.blocks(a, other)) {
                queue.remove(uid);
                queue.remove(a.uid);
                return pair(a, other);
            }
        }
        long[] wait = queue.computeIfAbsent(a.uid, k -> new long[]{now, now});
        wait[1] = now;
        if (now - wait[0] >= SEED_AFTER_MS) {
            List<Store.Account> seeded = s.others(a);
            seeded.removeIf(t -> !t.seeded || t.online() == 0);
            if (!seeded.isEmpty()) {
                queue.remove(a.uid);
                return pair(a, seeded.get(random.nextInt(seeded.size())));
            }
        }
        return Json.obj("userList", new JsonArray());
    }

    private JsonObject pair(Store.Account a, Store.Account b) {
        String room = "room" + s.nextId();
        if (!b.seeded) {
            found.put(b.uid, users(b, a, room));
        }
        return users(a, b, room);
    }

    /** RandomMatchEntity for self: both users, each with the room id. */
    private JsonObject users(Store.Account self, Store.Account other, String room) {
        JsonArray list = new JsonArray();
        for (Store.Account t : new Store.Account[]{self, other}) {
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
