// Stands in for the backend API server: gold balance and spending, commodities and unlocks, VIP and its daily reward, free diamonds, free calls, shop products, push offers, the VIP discount offer, orders and purchases.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class AssetApi {
    private AssetApi() {
    }

    static void routes(Router r, Store s) {
        r.add("GET", "api/asset/app/{v}/user/gold", c -> Json.obj("gold", c.user().gold));
        r.add("POST", "api/asset/app/{v}/user/gold", c -> {
            Store.Account a = c.user();
            JsonObject body = c.json();
            long amount = Json.num(body, "gold", 0);
            if (body.has("commodityId")) {
                amount = Json.num(commodity(s, Json.num(body, "commodityId", 0)), "value", 0) * Json.num(body, "count", 1);
            }
            Store.Account target = body.has("targetUid") ? s.find(Json.num(body, "targetUid", 0)) : null;
            s.spend(a, amount);
            if (target != null) {
                s.addIntimacy(a.uid, target.uid, amount);
            }
            return Json.obj("gold", a.gold, "consumed", amount);
        });
        Router.Handler commodities = c -> {
            List<String> kinds = Arrays.asList(c.q("types", "").split(","));
            // Asked for one user, a video call (kind 2) costs that user's own call price.
            JsonObject assigned = c.q("assignUid", null) == null ? null : s.find(c.qLong("assignUid")).profile;
            List<Object> result = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("commodities")) {
                JsonObject commodity = e.getAsJsonObject();
                if (kinds.contains(String.valueOf(Json.num(commodity, "kind", -1)))) {
                    if (assigned != null && Json.num(commodity, "kind", -1) == 2) {
                        commodity = commodity.deepCopy();
                        commodity.addProperty("value", Json.num(assigned, "boardVideoPrice", Json.num(commodity, "value", 0)));
                    }
                    result.add(commodity);
                }
            }
            return Json.obj("result", Json.arr(result));
        };
        r.add("GET", "api/asset/app/{v}/commodity", commodities);
        r.add("GET", "api/asset/app/{v}/commodity/chat", commodities);
        r.add("GET", "api/asset/app/{v}/commodityContact", c -> unlock(s, c, 9, c.user().contactUnlocked));
        r.add("GET", "api/asset/app/{v}/commodityLocation", c -> unlock(s, c, 10, c.user().locationUnlocked));
        r.add("POST", "api/asset/app/{v}/user/private/photo", c -> {
            Store.Account a = c.user();
            JsonObject body = c.json();
            long imageId = Json.num(body, "imageId", 0);
            boolean found = false;
            for (JsonElement e : s.find(Json.num(body, "toUid", 0)).profile.getAsJsonArray("images")) {
                found |= Json.num(e.getAsJsonObject(), "id", 0) == imageId;
            }
            if (!found) {
                throw new ApiError(ApiError.NOT_FOUND, "No image " + imageId);
            }
            if (!a.photosUnlocked.contains(imageId)) {
                s.spend(a, body.has("commodityId") && Json.num(body, "commodityId", 0) > 0
                        ? Json.num(commodity(s, Json.num(body, "commodityId", 0)), "value", 0) : s.price(11));
                a.photosUnlocked.add(imageId);
            }
            return Json.obj("imageId", imageId);
        });
        r.add("GET", "api/asset/app/{v}/user/vip", c ->
                Json.obj("isVip", c.user().isVip() ? 1 : 0, "startTime", c.user().vipStart, "expireTime", c.user().vipExpire));
        r.add("GET", "api/asset/app/{v}/user/vip/page", c -> {
            Store.Account a = c.user();
            return Json.obj("dailyRewardReceiveStatus", Store.today().equals(a.rewardDay) ? 1 : 0,
                    "countdown", untilTomorrow(), "edRewardGoldNum", s.config("vipDailyGold"));
        });
        r.add("PUT", "api/asset/app/{v}/vip/daily/reward", c -> {
            Store.Account a = c.user();
            if (!a.isVip()) {
                throw new ApiError(ApiError.NOT_VIP, "Only VIP members get the daily reward");
            }
            if (Store.today().equals(a.rewardDay)) {
                throw new ApiError(ApiError.REWARD_TAKEN, "Already received today");
            }
            a.rewardDay = Store.today();
            a.gold += s.config("vipDailyGold");
            return Json.obj("countdown", untilTomorrow());
        });
        // The day's free diamonds: offered every day, granted once a day; a repeat is refused.
        r.add("GET", "api/asset/app/{v}/user/award", c -> award(s, c.user()));
        r.add("POST", "api/asset/app/{v}/user/award", c -> {
            c.user().awardShows++;
            return null;
        });
        r.add("PUT", "api/asset/app/{v}/user/award", c -> {
            Store.Account a = c.user();
            if (Json.num(c.json(), "id", 0) != LocalDate.now().toEpochDay()) {
                throw new ApiError(ApiError.NOT_FOUND, "No such award");
            }
            if (Store.today().equals(a.awardDay)) {
                throw new ApiError(ApiError.AWARD_TAKEN, "Already claimed today");
            }
            a.awardDay = Store.today();
            a.gold += s.config("freeDiamondGold");
            return Json.obj("gold", a.gold);
        });
        // A free call to the target plays the target's recorded show video, empty when it has none.
        r.add("GET", "api/asset/app/{v}/free/calls", c -> {
            Store.Account a = c.user();
            String video = s.find(c.qLong("targetId")).showVideo;
            return Json.obj("remain", a.freeCalls, "hasRealVideoCall", 0, "showVideo", video == null ? "" : video,
                    "firstCall", a.freeCalls > 0 ? 1 : 0);
        });
        r.add("DELETE", "api/asset/app/{v}/free/calls", c -> {
            Store.Account a = c.user();
            if (a.freeCalls <= 0) {
                throw new ApiError(ApiError.BALANCE_LOW, "No free call left");
            }
            a.freeCalls--;
            return null;
        });
        r.add("GET", "api/payment/app/{v}/product", c -> Json.obj("result", Json.arr(products(s, c.qInt("type", 0)))));
        r.add("GET", "api/payment/app/{v}/payment/method", c -> {
            List<Object> channels = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("paymentMethods")) {
                JsonObject channel = e.getAsJsonObject().deepCopy();
                channel.add("packageList", Json.arr(products(s, c.qInt("type", 0))));
                channels.add(channel);
            }
            return Json.obj("result", Json.arr(channels));
        });
        // A web order waits unpaid: its pay page says so, as this stand-in has no payment provider
        // that could mark it paid.
        r.add("POST", "api/payment/app/{v}/order", c -> {
            JsonObject order = order(s, c, "unpaid");
            order.addProperty("payUrl", s.addFile("html", ("<html><body><h3>Order " + order.get("orderId")
                    + "</h3><p>" + order.get("price") + " " + Json.str(order, "currency", "")
                    + "</p><p>Awaiting payment</p></body></html>").getBytes(StandardCharsets.UTF_8)));
            return order;
        });
        // A Play purchase is granted once, and only when its receipt carries Play's signature and names
        // the product; any other is kept as unverified and refused. The IM server tells the buyer it
        // is paid (Play is pay channel 0).
        r.add("POST", "api/payment/app/{v}/google/order/product", c -> play(s, c));
        r.add("POST", "api/payment/app/{v}/google/order/subscription", c -> play(s, c));
        // Each push rule offers a product through every payment channel, a set time after the app starts.
        r.add("GET", "api/push/app/{v}/popup/push/rule/list", c -> {
            List<Object> rules = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("pushRules")) {
                JsonObject rule = e.getAsJsonObject();
                JsonObject info = product(s, Json.num(rule, "productId", -1)).deepCopy();
                info.add("remainSeconds", rule.get("remainSeconds"));
                List<Object> channels = new ArrayList<>();
                for (JsonElement m : s.seed.getAsJsonArray("paymentMethods")) {
                    JsonObject channel = m.getAsJsonObject().deepCopy();
                    channel.add("productId", info.get("productId"));
                    channel.add("platformProductId", info.get("platformProductId"));
                    channels.add(channel);
                }
                info.add("productChannels", Json.arr(channels));
                rules.add(Json.obj("delay", rule.get("delay"), "productInfo", info));
            }
            return Json.obj("list", Json.arr(rules));
        });
        // The VIP discount offer: the scenes and limits of the seed's vipDiscount, and for a user who
        // is no VIP the VIP plan with the largest share off.
        r.add("GET", "api/payment/app/product/discount/popup/config", c -> s.seed.get("vipDiscount"));
        r.add("POST", "api/payment/app/product/discount/popup", c -> {
            if (c.user().isVip()) {
                throw new ApiError(ApiError.FORBIDDEN, "No discount for a VIP member");
            }
            JsonObject best = null;
            for (Object e : products(s, 1)) {
                JsonObject p = (JsonObject) e;
                if (best == null || off(p) > off(best)) {
                    best = p;
                }
            }
            return Json.obj("productInfo", best);
        });
    }

    private static double off(JsonObject product) {
        return 1 - product.get("price").getAsDouble() / product.get("originalPrice").getAsDouble();
    }

    private static JsonObject award(Store s, Store.Account a) {
        return Json.obj("id", LocalDate.now().toEpochDay(), "code", "free-" + Store.today(),
                "gold", s.config("freeDiamondGold"), "showCount", a.awardShows, "nextTime",
                LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /** Charges the price of the commodity kind once per target and records the unlock. */
    private static Object unlock(Store s, Call c, int kind, java.util.Set<Long> unlocked) throws ApiError {
        long target = s.find(c.qLong("target")).uid;
        if (!unlocked.contains(target)) {
            s.spend(c.user(), s.price(kind));
            unlocked.add(target);
        }
        return null;
    }

    private static JsonObject commodity(Store s, long id) throws ApiError {
        for (JsonElement e : s.seed.getAsJsonArray("commodities")) {
            if (Json.num(e.getAsJsonObject(), "id", 0) == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No commodity " + id);
    }

    /** Shop products of a type (0 diamonds, 1 VIP). */
    private static List<Object> products(Store s, int type) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("products")) {
            if (Json.num(e.getAsJsonObject(), "type", 0) == type) {
                list.add(e);
            }
        }
        return list;
    }

    private static JsonObject order(Store s, Call c, String status) throws ApiError {
        JsonObject body = c.json();
        JsonObject product = product(s, Json.num(body, "productId", -1));
        JsonObject order = Json.obj("orderId", s.nextId(), "uid", c.user().uid, "productId", product.get("productId"),
                "price", product.get("price"), "currency", product.get("currency"), "status", status,
                "source", Json.str(body, "source", ""), "createTime", System.currentTimeMillis());
        s.orders.add(order);
        return order;
    }

    private static JsonObject product(Store s, long productId) throws ApiError {
        for (JsonElement e : s.seed.getAsJsonArray("products")) {
            if (Json.num(e.getAsJsonObject(), "productId", 0) == productId) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No product " + productId);
    }

    private static JsonObject play(Store s, Call c) throws ApiError {
        JsonObject body = c.json();
        JsonObject order = order(s, c, "unverified");
        JsonObject product = product(s, Json.num(body, "productId", -1));
        String receipt = Json.str(body, "receipt", "");
        JsonObject purchase;
        try {
            purchase = receipt.isEmpty() ? null : JsonParser.parseString(receipt).getAsJsonObject();
        } catch (RuntimeException e) {
            purchase = null;
        }
        if (purchase == null || !playSignature(receipt).equals(Json.str(body, "signature", ""))
                || !Json.str(product, "platformProductId", "").equals(Json.str(purchase, "productId", null))
                || !s.playTokens.add(Json.str(purchase, "purchaseToken", ""))) {
            throw new ApiError(ApiError.NOT_VERIFIED, "Purchase could not be verified");
        }
        Store.Account a = c.user();
        if (Json.num(product, "type", 0) == 1) {
            long now = System.currentTimeMillis();
            if (!a.isVip()) {
                a.vipStart = now;
                a.vipExpire = now;
            }
            long days = "week".equals(Json.str(product, "subUnit", "")) ? 7 : 30;
            a.vipExpire += Json.num(product, "subTime", 1) * days * 24 * 3600 * 1000;
        } else {
            a.gold += Json.num(product, "gold", 0) + Json.num(product, "extraGold", 0);
        }
        order.addProperty("status", "paid");
        ImPush.payment(a, order, product, 0);
        return order;
    }

    /** Play's signature of a receipt: what the billing stand-in signs purchases with. */
    private static String playSignature(String receipt) throws ApiError {
        try {
            // Google Play signs purchase data with RSA, checked against the app's public key; this
            // HMAC with a fixed key accepts only receipts signed the same way here.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("quarovex-play-stand-in".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(receipt.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new ApiError(ApiError.NOT_VERIFIED, e.getMessage());
        }
    }

    private static long untilTomorrow() {
        return Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
    }
}
