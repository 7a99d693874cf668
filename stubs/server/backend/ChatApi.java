// Stands in for the backend API server: the free messages a user may send to people who are not friends, and the
// pictures and voice files that chat messages carry.
package backend;

import java.util.HashMap;
import java.util.Map;

final class ChatApi {
    private final Store s;
    /** Messages sent today to non-friends, by sender uid; the day they count for. */
    private final Map<Long, Integer> sent = new HashMap<>();
    private final Map<Long, String> days = new HashMap<>();

    private ChatApi(Store s) {
        this.s = s;
    }

    static void routes(Router r, Store s) {
        ChatApi api = new ChatApi(s);
        r.add("GET", "api/user/app/{v}/user/free/count", c -> Json.obj("result", api.left(c.user())));
        // Before each message: friends write freely; anyone else spends one of the day's free
        // messages, and with none left the answer carries no data.
        r.add("PUT", "api/user/app/{v}/user/desc/participants", c -> {
            Store.Account a = c.user();
            if (Store.relation(a, s.find(c.qLong("targetId"))) == Store.FRIENDS) {
                return Json.obj("result", api.left(a));
            }
            int left = api.left(a);
            if (left <= 0) {
                return null;
            }
            api.sent.merge(a.uid, 1, Integer::sum);
            return Json.obj("result", left - 1);
        });
        // A chat message's file, stored and served as avatars are; the message carries its URL.
        r.add("POST", "api/message/app/{v}/media", c -> {
            c.user();
            Call.Part file = c.file();
            if (file == null) {
                throw new ApiError(ApiError.BAD_REQUEST, "No file");
            }
            return Json.obj("url", s.addFile(file));
        });
    }

    private int left(Store.Account a) {
        if (!Store.today().equals(days.get(a.uid))) {
            days.put(a.uid, Store.today());
            sent.put(a.uid, 0);
        }
        return (int) s.config("messageFreeCount") - sent.get(a.uid);
    }
}
