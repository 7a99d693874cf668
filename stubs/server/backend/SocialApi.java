// Stands in for the backend API server: friends and close friends, block and report, say hi, visitors, moments and comments, templates, translate.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SocialApi {
    private final Store s;
    private final List<JsonObject> moments = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();

    private SocialApi(Store s) {
        this.s = s;
    }

    static void routes(Router r, Store s) {
        SocialApi api = new SocialApi(s);
        r.add("POST", "api/friend/app/{v}/type/friend", api::addFriend);
        r.add("POST", "api/friend/app/{v}/friend", api::addFriend);
        r.add("GET", "api/friend/app/{v}/friend", c -> {
            Store.Account a = c.user();
            List<Object> list = new ArrayList<>();
            for (Long uid : a.added) {
                Store.Account t = s.find(uid);
                if (Store.relation(a, t) == Store.FRIENDS) {
                    JsonObject card = s.card(t, a);
                    card.addProperty("collect", a.collected.contains(uid) ? 1 : 0);
                    list.add(card);
                }
            }
            return Json.obj("result", Json.arr(Json.slice(list, c.qInt("page", 1), c.qInt("size", 20))));
        });
        r.add("GET", "api/friend/app/{v}/friend/recentness", c -> {
            // Whom a party can invite: the user's friends, then those met in matches, latest first.
            Store.Account a = c.user();
            List<Long> met = new ArrayList<>(a.met);
            Collections.reverse(met);
            Set<Long> uids = new LinkedHashSet<>(a.added);
            uids.addAll(met);
            List<Object> list = new ArrayList<>();
            for (long uid : uids) {
                Store.Account t = s.find(uid);
                if (!Store.blocks(a, t)) {
                    JsonObject card = s.card(t, a);
                    list.add(Json.obj("uid", t.uid, "nickname", card.get("name"), "avatar", card.get("avatar"),
                            "gender", card.get("gender"), "country", card.get("country"), "userType", card.get("userType")));
                }
            }
            return Json.obj("result", Json.arr(Json.slice(list, c.qInt("page", 1), 20)));
        });
        r.add("GET", "api/friend/app/{v}/friend/relations", c -> {
            List<Object> list = new ArrayList<>();
            for (String uid : c.q("friends", "").split(",")) {
                Store.Account t = uid.isBlank() ? null : s.accounts.get(Long.parseLong(uid.trim()));
                if (t != null) {
                    list.add(Json.obj("friendUid", t.uid, "type", Store.relation(c.user(), t), "multipleCall", false));
                }
            }
            return Json.obj("result", Json.arr(list));
        });
        r.add("GET", "api/friend/app/{v}/friend/{friendUid}", c -> api.relation(c.user(), s.find(c.pathLong("friendUid"))));
        r.add("DELETE", "api/friend/app/{v}/friend/{friendUid}", c -> {
            c.user().added.remove(c.pathLong("friendUid"));
            c.user().collected.remove(c.pathLong("friendUid"));
            return null;
        });
        r.add("PUT", "api/friend/app/{v}/friend", c -> {
            Store.Account a = c.user();
            long uid = Json.num(c.json(), "friendUid", 0);
            if (!a.added.contains(uid)) {
                throw new ApiError(ApiError.FORBIDDEN, "Not a friend");
            }
            if (c.json().has("collect")) {
                if (Json.num(c.json(), "collect", 1) == 1) {
                    a.collected.add(uid);
                } else {
                    a.collected.remove(uid);
                }
            }
            if (c.json().has("onlineNotification")) {
                if (Json.num(c.json(), "onlineNotification", 1) == 1) {
                    a.unnoticed.remove(uid);
                } else {
                    a.unnoticed.add(uid);
                }
            }
            return api.relation(a, s.find(uid));
        });
        r.add("GET", "api/friend/app/{v}/friend/collect/{friendUid}", c ->
                Json.obj("friendUid", c.pathLong("friendUid"), "collect", c.user().collected.contains(c.pathLong("friendUid")) ? 1 : 0));
        r.add("GET", "api/friend/app/{v}/close/friend", c -> {
            Store.Account a = c.user();
            List<Object> list = new ArrayList<>();
            for (Store.Account t : s.others(a)) {
                long value = s.intimacy(a.uid, t.uid);
                if (Store.relation(a, t) != 0 && value >= Json.num(s.seed.getAsJsonObject("intimacyConfig"), "closeFriendListIntimacyMinimum", 0)) {
                    JsonObject card = s.card(t, a);
                    card.addProperty("intimacyValue", value);
                    list.add(card);
                }
            }
            list.sort(Comparator.comparingLong(o -> -((JsonObject) o).get("intimacyValue").getAsLong()));
            int page = c.qInt("page", 1);
            int size = c.qInt("size", 20);
            return Json.obj("list", Json.arr(Json.slice(list, page, size)), "page", page, "size", size, "total", list.size());
        });
        r.add("GET", "api/friend/app/{v}/close/friend/detail", c -> {
            long uid = c.qLong("uid");
            long other = c.qLong("otherUid");
            long[] today = s.intimacyToday(uid, other);
            JsonObject detail = Json.obj("uid", uid, "otherUid", other, "intimacyValue", s.intimacy(uid, other),
                    "todayIntimacyValue", today[0], "createTime", s.intimacySince(uid, other));
            // The ways to gain intimacy, with today's progress; messages and calls go past this
            // server (IM relay, call engine), so only gifts count here.
            JsonObject ways = s.seed.getAsJsonObject("intimacyConfig").getAsJsonObject("ways");
            for (String way : ways.keySet()) {
                JsonObject w = ways.getAsJsonObject(way);
                long max = Json.num(w, "maximum", 0);
                detail.addProperty(way + "IncrIntimacyCondition", Json.num(w, "condition", 0));
                detail.addProperty(way + "IncrIntimacy", Json.num(w, "incr", 0));
                detail.addProperty(way + "IncrIntimacyMaximum", max);
                detail.addProperty(way + "ProgressBar", way.equals("gift") ? Math.min(today[1], max) : 0);
            }
            return detail;
        });
        r.add("GET", "api/friend/app/{v}/close/friend/intimacy/batch", c -> {
            long uid = c.qLong("uid");
            List<Object> list = new ArrayList<>();
            for (String other : c.q("otherUidList", "").split(",")) {
                if (!other.isBlank()) {
                    long o = Long.parseLong(other.trim());
                    list.add(Json.obj("uid", o, "intimacyValue", s.intimacy(uid, o)));
                }
            }
            return Json.obj("list", Json.arr(list));
        });
        r.add("GET", "api/friend/app/{v}/close/friend/intimacy/config", c -> s.seed.get("intimacyConfig"));
        r.add("POST", "api/friend/app/{v}/blacklist", c -> {
            Store.Account a = c.user();
            long uid = s.find(Json.num(c.json(), "blockUid", 0)).uid;
            boolean block = Json.num(c.json(), "block", 1) == 1;
            if (block) {
                a.blocked.add(uid);
                a.added.remove(uid);
            } else {
                a.blocked.remove(uid);
            }
            return Json.obj("blockUid", uid, "block", block ? 1 : 0);
        });
        r.add("GET", "api/friend/app/{v}/blacklist", c -> {
            List<Object> list = new ArrayList<>();
            for (Long uid : c.user().blocked) {
                list.add(s.card(s.find(uid), c.user()));
            }
            return Json.obj("result", Json.arr(Json.slice(list, c.qInt("page", 1), c.qInt("size", 20))));
        });
        r.add("DELETE", "api/friend/app/{v}/blacklist/{blockUid}", c -> {
            c.user().blocked.remove(c.pathLong("blockUid"));
            return null;
        });
        r.add("POST", "api/video/app/{v}/report", c -> {
            JsonObject report = c.json();
            s.find(Json.num(report, "reportedUid", 0));
            report.addProperty("uid", c.user().uid);
            Call.Part image = c.file();
            if (image != null) {
                report.addProperty("image", s.addFile(image));
            }
            s.reports.add(report);
            return null;
        });
        r.add("POST", "api/hi/app/{v}/user/hi", c -> {
            Store.Account a = c.user();
            Store.Account t = s.find(Json.num(c.json(), "otherUid", 0));
            if (Store.blocks(a, t)) {
                throw new ApiError(ApiError.FORBIDDEN, "Blocked");
            }
            if (!Store.today().equals(a.hiDay)) {
                a.hiDay = Store.today();
                a.hisToday = 0;
            }
            if (!a.isVip() && a.hisToday >= s.config("sayHiDailyLimit")) {
                throw new ApiError(ApiError.SAY_HI_LIMIT, "Say-hi limit reached");
            }
            a.hisToday++;
            a.hiSent.put(t.uid, System.currentTimeMillis());
            return null;
        });
        r.add("GET", "api/look/app/{v}/count/look", c -> {
            long seenAt = c.user().visitorsSeenAt;
            List<JsonObject> visitors = api.visitors(c.user());
            visitors.removeIf(v -> v.get("lastViewTime").getAsLong() <= seenAt);
            return Json.obj("count", visitors.size(), "visitors", Json.arr(Json.slice(visitors, 1, 3)));
        });
        r.add("DELETE", "api/look/app/{v}/count/look", c -> {
            c.user().visitorsSeenAt = System.currentTimeMillis();
            return null;
        });
        r.add("GET", "api/look/app/{v}/list/look", c ->
                Json.obj("result", Json.arr(Json.slice(api.visitors(c.user()), c.qInt("page", 1), c.qInt("size", 20)))));
        r.add("POST", "api/moment/app/moment", c -> {
            Store.Account a = c.user();
            JsonObject body = c.json();
            if (Json.str(body, "content", "").isBlank() && !body.has("images")) {
                throw new ApiError(ApiError.BAD_REQUEST, "Empty moment");
            }
            JsonObject m = Json.obj("id", s.nextId(), "uid", a.uid, "name", a.profile.get("name"), "avatar", a.profile.get("avatar"),
                    "content", Json.str(body, "content", ""), "images", body.get("images"),
                    "createTime", System.currentTimeMillis(), "commentCount", 0);
            api.moments.add(0, m);
            return m;
        });
        r.add("GET", "api/moment/app/moment", c -> {
            long uid = c.query.containsKey("uid") ? c.qLong("uid") : c.user().uid;
            List<JsonObject> list = new ArrayList<>(api.moments);
            list.removeIf(m -> m.get("uid").getAsLong() != uid);
            return Json.obj("list", Json.arr(Json.slice(list, c.qInt("page", 1), c.qInt("size", 20))));
        });
        r.add("GET", "api/moment/app/moment/comment", c -> {
            long momentId = c.qLong("momentId");
            long parent = Long.parseLong(c.q("parentId", "0"));
            // Top-level comments newest first, replies oldest first; with id, the page after that comment.
            long after = Long.parseLong(c.q("id", "0"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject comment : api.comments) {
                if (comment.get("momentId").getAsLong() == momentId && comment.get("parentId").getAsLong() == parent) {
                    list.add(parent == 0 ? api.withReplies(comment) : comment);
                }
            }
            if (parent == 0) {
                Collections.reverse(list);
            }
            if (after != 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).get("id").getAsLong() == after) {
                        list = list.subList(i + 1, list.size());
                        break;
                    }
                }
            }
            return Json.obj("list", Json.arr(Json.slice(list, after != 0 ? 1 : c.qInt("page", 1), c.qInt("size", 20))));
        });
        r.add("POST", "api/moment/app/moment/comment", c -> {
            Store.Account a = c.user();
            JsonObject body = c.json();
            JsonObject m = api.moment(Json.num(body, "momentId", 0));
            if (Json.str(body, "content", "").isBlank()) {
                throw new ApiError(ApiError.BAD_REQUEST, "Empty comment");
            }
            JsonObject comment = Json.obj("id", s.nextId(), "momentId", m.get("id"), "parentId", Json.num(body, "parentId", 0),
                    "uid", a.uid, "name", a.profile.get("name"), "avatar", a.profile.get("avatar"),
                    "country", a.profile.get("country"), "birthday", a.profile.get("birthday"),
                    "userType", a.profile.get("userType"), "content", Json.str(body, "content", ""),
                    "replyUid", Json.num(body, "replyUid", 0), "replyName", Json.str(body, "replyName", ""),
                    "createTime", System.currentTimeMillis(), "onlineStatus", 1);
            api.comments.add(comment);
            m.addProperty("commentCount", m.get("commentCount").getAsInt() + 1);
            return comment;
        });
        r.add("DELETE", "api/moment/app/moment/comment/{id}", c -> {
            long id = c.pathLong("id");
            JsonObject m = api.moment(c.qLong("momentId"));
            for (JsonObject comment : api.comments) {
                if (comment.get("id").getAsLong() == id) {
                    long owner = comment.get("uid").getAsLong();
                    if (owner != c.user().uid && m.get("uid").getAsLong() != c.user().uid) {
                        throw new ApiError(ApiError.FORBIDDEN, "Not your comment");
                    }
                    int before = api.comments.size();
                    api.comments.removeIf(x -> x.get("id").getAsLong() == id || x.get("parentId").getAsLong() == id);
                    m.addProperty("commentCount", m.get("commentCount").getAsInt() - (before - api.comments.size()));
                    return null;
                }
            }
            throw new ApiError(ApiError.NOT_FOUND, "No comment " + id);
        });
        r.add("GET", "api/moment/app/moment/{id}", c -> api.moment(c.pathLong("id")));
        r.add("DELETE", "api/moment/app/moment/{id}", c -> {
            JsonObject m = api.moment(c.pathLong("id"));
            if (m.get("uid").getAsLong() != c.user().uid) {
                throw new ApiError(ApiError.FORBIDDEN, "Not your moment");
            }
            api.moments.remove(m);
            api.comments.removeIf(x -> x.get("momentId").equals(m.get("id")));
            return null;
        });
        r.add("GET", "api/message/app/{v}/message/template", c -> {
            List<Object> list = new ArrayList<>();
            // The user's language, else English.
            for (String language : new String[]{c.q("language", "en"), "en"}) {
                if (!list.isEmpty()) {
                    break;
                }
                for (JsonElement e : s.seed.getAsJsonArray("templates")) {
                    JsonObject t = e.getAsJsonObject();
                    if (language.equals(Json.str(t, "language", "")) && Json.num(t, "type", 0) == c.qInt("type", 0)) {
                        list.add(t);
                    }
                }
            }
            return Json.obj("result", Json.arr(list.subList(0, Math.min(list.size(), c.qInt("count", list.size())))));
        });
        r.add("GET", "api/message/app/{v}/translate", c -> {
            String target = c.q("target", "en");
            JsonObject words = s.seed.getAsJsonObject("dictionary").getAsJsonObject(target);
            StringBuilder out = new StringBuilder();
            for (String word : c.q("text", "").split("((?<=\\W)|(?=\\W))")) {
                String known = words == null ? null : Json.str(words, word.toLowerCase(), null);
                out.append(known == null ? word : known);
            }
            return Json.obj("result", out.toString(), "target", target);
        });
    }

    /**
     * Asks to be friends with friendUid; asking back makes both friends. The IM server tells the
     * one asked of the request (ADD_FRIEND, 40), or both that they are friends now (AGREE_FRIEND, 41).
     */
    private Object addFriend(Call c) throws ApiError {
        Store.Account a = c.user();
        Store.Account t = s.find(Json.num(c.json(), "friendUid", 0));
        if (t == a || Store.blocks(a, t)) {
            throw new ApiError(ApiError.FORBIDDEN, "Cannot add this user");
        }
        if (a.added.add(t.uid)) {
            if (Store.relation(a, t) == Store.FRIENDS) {
                ImPush.message(t, a, 41, "You are friends now. Start chatting!");
                ImPush.message(a, t, 41, "You are friends now. Start chatting!");
            } else {
                ImPush.message(a, t, 40, "Hi " + Json.str(t.profile, "name", "") + ", let's be friends!");
            }
        }
        JsonObject answer = relation(a, t);
        answer.addProperty("block", 0);
        answer.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        return answer;
    }

    private JsonObject relation(Store.Account a, Store.Account t) {
        return Json.obj("friendUid", t.uid, "type", Store.relation(a, t), "collect", a.collected.contains(t.uid) ? 1 : 0,
                "onlineNotification", a.unnoticed.contains(t.uid) ? 0 : 1);
    }

    private List<JsonObject> visitors(Store.Account a) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, long[]> e : a.visitors.entrySet()) {
            Store.Account v = s.find(e.getKey());
            if (!Store.blocks(a, v)) {
                list.add(Json.obj("uid", v.uid, "name", v.profile.get("name"), "avatar", v.profile.get("avatar"),
                        "cover", v.profile.get("cover"), "userType", v.profile.get("userType"), "viewTimes", e.getValue()[0],
                        "onlineStatus", v.online(), "lastViewTime", e.getValue()[1], "gender", v.profile.get("gender")));
            }
        }
        list.sort(Comparator.comparingLong(v -> -v.get("lastViewTime").getAsLong()));
        return list;
    }

    private JsonObject moment(long id) throws ApiError {
        for (JsonObject m : moments) {
            if (m.get("id").getAsLong() == id) {
                return m;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No moment " + id);
    }

    /** A top-level comment with its reply count and first two replies. */
    private JsonObject withReplies(JsonObject comment) {
        List<Object> replies = new ArrayList<>();
        for (JsonObject x : comments) {
            if (x.get("parentId").equals(comment.get("id"))) {
                replies.add(x);
            }
        }
        JsonObject o = comment.deepCopy();
        o.addProperty("subCommentCount", replies.size());
        o.add("subCommentList", Json.arr(Json.slice(replies, 1, 2)));
        return o;
    }
}
