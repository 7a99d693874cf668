/*
 * Drives the in-app shop. It loads gold and VIP product lists into LiveData, showing the
 * repository cache first and then the server copy, and starts purchases either through Play
 * Billing or as server web orders. A Play purchase first writes a ServerSkuDetails record to the
 * local Room database and then opens the billing flow. When BillingManager calls onFinish, that
 * record is found by SKU, marked purchased and posted to the server; the server deletes it on
 * acceptance, and a transport error schedules a retry with a growing delay. The flags
 * isRequestGPOrder and isRequestWebOrder keep a second order from starting while one is in flight,
 * and the pay() entry brackets each attempt with AdCounter.onPayStart and onPayEnd. A separate
 * discount path fetches or restores a timed offer, keeps its remaining time in the repository, and
 * announces it with DiscountShowEvent.
 */
package com.quarovex.live.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.utils.NetworkUtils;
import com.google.gson.Gson;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.source.http.request.GooglePurchaseRequest;
import com.quarovex.live.data.source.http.request.GoogleSubscriptionRequest;
import com.quarovex.live.data.source.http.request.OrderRequest;
import com.quarovex.live.data.source.http.response.GooglePurchaseResponse;
import com.quarovex.live.data.source.http.response.GoogleSubscriptionResponse;
import com.quarovex.live.data.source.http.response.OrderResponse;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.http.response.ShopProductResponse;
import com.quarovex.live.data.source.http.response.ShopProductResponse2;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;
import com.quarovex.live.module.pay.event.PayResultEvent;
import com.quarovex.live.module.pay.event.ShopPayEvent;
import com.quarovex.live.module.pay.google.room.database.AppDatabase;
import com.quarovex.live.module.shop.discount.DiscountShowEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.BackgroundTask;
import unnamed.BillingCallback;
import unnamed.BillingManager;
import unnamed.CardEventTracker;
import unnamed.AdCounter;
import unnamed.ApkUtils;
import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.ListUtils;
import unnamed.ProductSku;
import unnamed.RoundingUtil;
import unnamed.ServerSkuDetails;
import unnamed.SkuItem;
import unnamed.StringUtils;
import unnamed.TaskExecutor;
import unnamed.TickTimerManager;
import unnamed.ToastUtil;
import unnamed.UpiShareUtils;

/**
 * Acts as both the BillingCallback and the success listener of its own BillingManager, so purchase
 * results come back into onFinish, onPending, onConsumeError and the cancel and error hooks
 * further down.
 */
@SuppressLint("MissingPermission")
public class ShopPayViewModel extends CommonViewModel<DataRepository> implements BillingCallback,
        BillingManager.BillingSuccessListener {

    /**
     * Upper bound on server re-posts of one Play receipt after transport errors. The delay is 5 s
     * times the attempt number, so the tenth and last retry waits 50 s, and all ten together add
     * up to 275 s.
     */
    private static final int GP_RETRY_COUNT = 10;

    /**
     * Gold (type 0) and VIP (type 1) lists: getShopList feeds the ShopProductInfo pair and
     * getShopList2 the ProductChannels pair. Each list is filled from the repository cache first
     * and replaced only when the server list differs.
     */
    private final MutableLiveData<List<ShopProductInfo>> mShopProductList = new MutableLiveData();
    private final MutableLiveData<List<ProductChannels>> mShopProductList2 = new MutableLiveData();
    private final MutableLiveData<List<ShopProductInfo>> mVipProductList = new MutableLiveData();
    private final MutableLiveData<List<ProductChannels>> mVipProductList2 = new MutableLiveData();
    /**
     * Holds the cached or freshly fetched discount offer list; only its first entry drives the
     * countdown and the dialog.
     */
    private final MutableLiveData<List<ShopProductInfo>> mDiscountProductList = new MutableLiveData();

    private BillingManager mBillingManager;
    /**
     * Room-backed SKU rows together with their purchases. If this is null, the getter below
     * substitutes an empty MutableLiveData, so lookups see no items instead of failing.
     */
    private LiveData<List<SkuItem>> skuProductsAndPurchasesList;
    /**
     * Pending server records that are written before each Play flow, read straight from the server
     * DAO.
     */
    public LiveData<List<ServerSkuDetails>> mServerDetailsLiveData;

    /**
     * mProductId, mType, mProfileFrom and mFrom are kept only so that onBillingCanceled can report
     * which product and entry point the cancelled flow belonged to.
     */
    private String mProductId;
    /**
     * Product id of a discount offer currently being paid. A PayResultEvent with a matching id
     * stops the discount timer and clears this field.
     */
    private String mDiscountProductId;
    private String mProfileFrom;
    /**
     * Currency prefix cut from the first Play price that is seen; once it is non-empty, it is
     * reused for every SKU.
     */
    private String mGpCurrency;
    /**
     * In-flight guards. The web flag is cleared by the order callbacks or by PayResultEvent. The
     * Play flag is cleared by the server callbacks, a cancel, a billing error or the cancel token.
     */
    private boolean isRequestWebOrder;
    private boolean isRequestGPOrder;
    /**
     * Keeps a second discount request from starting while one is outstanding. isRecoverDiscount
     * tells callers that the offer on show was restored from cache rather than fetched.
     */
    private boolean isRequestDiscount;
    private boolean isRecoverDiscount;
    private int mType;
    private int mFrom;
    /**
     * Number of server retries scheduled so far; retryGooglePay schedules no more once this
     * reaches GP_RETRY_COUNT.
     */
    private int mGPPayRetryCount = 0;

    /**
     * Registers the event handlers, creates the billing manager with this object as both
     * callbacks, then binds the two Room LiveData sources. Connecting to Play is left to
     * connectToBillingService.
     */
    public ShopPayViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        initEventBus();
        initPlayBilling();
        fetchFromDB();
        confirmServerFromDB();
    }

    private void confirmServerFromDB() {
        // This is a Room LiveData query, so observers receive a new list whenever the underlying
        // table changes.
        mServerDetailsLiveData = AppDatabase.getAppDatabase(getApplication()).getServerDao().getSkuServerPurchasesList();
    }

    private void fetchFromDB() {
        skuProductsAndPurchasesList = AppDatabase.getAppDatabase(getApplication()).getBillingDao().getSkuRelatedPurchases();
    }

    /**
     * Returns the first SKU of a purchase, or an empty string when it lists none; the local server
     * records are looked up by this value.
     */
    private String getSku(Purchase purchase) {
        if (purchase.getSkus().size() > 0) {
            return purchase.getSkus().get(0);
        }
        return "";
    }

    private void initEventBus() {
        // A cancel from anywhere releases the Play guard and hides the loading view. The failure
        // branches of payGPOrder send this same token.
        EventBus2.getDefault().register(this, "token_user_pay_cancel", () -> {
            isRequestGPOrder = false;
            postShowLoadingViewEvent(false);
        });

        // Arrives when a web payment reports back. It releases the web guard and ends the discount
        // countdown if the paid product is the pending discount one. It also stores the pay
        // channel in the repository and shows a toast. The id match ignores case, and a null
        // product id leaves the discount untouched.
        EventBus2.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, event -> {
            isRequestWebOrder = false;
            postShowLoadingViewEvent(false);
            String productId = event.getProductId();
            if (productId != null && productId.equalsIgnoreCase(mDiscountProductId)) {
                TickTimerManager.get().stopTimer();
                mDiscountProductId = null;
            }
            mModel.setPayChannelType(event.getPayChannel());
            ToastUtil.showShort(VideoChatApp.get().getString(2131887153));
        });
    }

    private void initPlayBilling() {
        // This object is passed as both the BillingCallback and the success listener, so purchase
        // events reach the overrides below.
        mBillingManager = new BillingManager(getApplication(), this);
        mBillingManager.setBillingSuccessListener(this);
    }

    /**
     * True only when billing is connected and the item's first channel is the Play channel (0).
     * While billing is down, every item reports false, so getDiscountPrice falls back to server
     * prices.
     */
    public boolean isItemShowGpOnly(ShopProductInfo item) {
        if (!mBillingManager.isServiceConnected()) {
            return false;
        }

        List<ProductChannels> channelsList = item.getProductChannels();
        return channelsList != null && channelsList.size() > 0 && channelsList.get(0).getChannel() == 0;
    }

    //5s 10s 15s..
    private void retryGooglePay(final int productId, final String type, final String sku,
                                final String signature, final String originalJson,
                                final ServerSkuDetails purchase, final int from, final int storeType,
                                final String notifyId, final long fakeUid) {
        // Each retry re-posts the same receipt and record unchanged. This method deletes nothing,
        // so the local record stays as onFinish wrote it until a post succeeds.
        if (mGPPayRetryCount < GP_RETRY_COUNT) {
            mGPPayRetryCount++;
            TaskExecutor.runOnUIThread(() -> payForGoogle(productId, type, sku, signature, originalJson, purchase, from, storeType, notifyId, fakeUid), 5000L * mGPPayRetryCount);
        }
    }

    /**
     * Posts a Play receipt (signature plus original JSON) to the server as a subscription or a
     * one-time order, chosen by the Play SKU type; any other type sends nothing. On acceptance it
     * deletes the local record and sends a VIP or gold refresh token. On rejection it reports
     * failure without retrying. On a transport error it reports failure and schedules a retry.
     */
    public void payForGoogle(final int productId, final String type, final String sku,
                             final String signature, final String originalJson,
                             final ServerSkuDetails purchase, final int from, final int storeType,
                             final String notifyId, final long fakeUid) {
        if ("subs".equals(type)) {
            GoogleSubscriptionRequest request = new GoogleSubscriptionRequest();
            request.setProductId(productId);
            request.setSignature(signature);
            request.setReceipt(originalJson);
            request.setSource(String.valueOf(from));
            request.setStoreType(String.valueOf(storeType));
            // A negative fakeUid, such as the -1 passed by the short pay() overload, is sent as 0.
            request.setFakeUid(Math.max(fakeUid, 0L));

            Gson gson = new Gson();
            String json = gson.toJson(request);
            // The request is serialized with Gson and sent as a text/plain body, as the other
            // order posts in this class do.
            RequestBody postRequest = RequestBody.create(json, MediaType.parse("text/plain"));

            mModel.postGoogleSubscriptionOrder("V1", postRequest).enqueue(new HttpCallback<BaseResponse<GoogleSubscriptionResponse>>() {
                @Override
                public void onStart(HttpCall<BaseResponse<GoogleSubscriptionResponse>> baseResponseHttpCall) {

                }

                @Override
                public void onSuccess(HttpCall<BaseResponse<GoogleSubscriptionResponse>> call, BaseResponse<GoogleSubscriptionResponse> response) {
                    postShowLoadingViewEvent(false);
                    isRequestGPOrder = false;
                    if (response.isSuccess()) {
                        if (purchase != null) {
                            // The delete runs off the main thread. Retries carry the same record
                            // object, so whichever post succeeds removes that row.
                            TaskExecutor.execute(() -> AppDatabase.getAppDatabase(getApplication()).getServerDao().deleteSkuDetails(purchase));
                        }
                        // The token asks listeners to reload VIP state now that the server has
                        // accepted the subscription.
                        EventBus2.getDefault().sendNoMsg("token_get_user_vip");
                    } else {
                        // A rejected receipt ends here, with no retry. The failure event is marked
                        // as VIP when the SKU name contains vip.
                        EventBus2.getDefault().send(new ShopPayEvent(sku.contains("vip"), false), ShopPayEvent.class);
                    }
                }

                @Override
                public void onError(HttpCall<BaseResponse<GoogleSubscriptionResponse>> call, HttpError ex) {
                    isRequestGPOrder = false;
                    postShowLoadingViewEvent(false);
                    EventBus2.getDefault().send(new ShopPayEvent(sku.contains("vip"), false), ShopPayEvent.class);
                    // Only transport errors retry. The loading view has already been hidden, so
                    // retries run without any visible progress.
                    retryGooglePay(productId, type, sku, signature, originalJson, purchase, from, storeType, notifyId, fakeUid);
                }
            });
        } else if ("inapp".equals(type)) {
            GooglePurchaseRequest request = new GooglePurchaseRequest();
            request.setProductId(productId);
            request.setSignature(signature);
            request.setReceipt(originalJson);
            request.setSource(String.valueOf(from));
            // Only the one-time order carries notifyId; the subscription request above does not
            // set it.
            request.setNotifyId(notifyId);
            request.setStoreType(String.valueOf(storeType));
            request.setFakeUid(Math.max(fakeUid, 0L));

            Gson gson = new Gson();
            String json = gson.toJson(request);
            RequestBody postRequest = RequestBody.create(json, MediaType.parse("text/plain"));

            mModel.postGoogleProductOrder("V1", postRequest).enqueue(new HttpCallback<BaseResponse<GooglePurchaseResponse>>() {
                @Override
                public void onStart(HttpCall<BaseResponse<GooglePurchaseResponse>> baseResponseHttpCall) {

                }

                @Override
                public void onSuccess(HttpCall<BaseResponse<GooglePurchaseResponse>> call, BaseResponse<GooglePurchaseResponse> response) {
                    postShowLoadingViewEvent(false);
                    isRequestGPOrder = false;
                    if (response.isSuccess()) {
                        if (purchase != null) {
                            TaskExecutor.execute(() -> AppDatabase.getAppDatabase(getApplication()).getServerDao().deleteSkuDetails(purchase));
                        }
                        // Accepted one-time purchases send the gold refresh token instead of the
                        // VIP one.
                        EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                    } else {
                        EventBus2.getDefault().send(new ShopPayEvent(sku.contains("vip"), false), ShopPayEvent.class);
                    }
                }

                @Override
                public void onError(HttpCall<BaseResponse<GooglePurchaseResponse>> call, HttpError ex) {
                    isRequestGPOrder = false;
                    postShowLoadingViewEvent(false);
                    EventBus2.getDefault().send(new ShopPayEvent(sku.contains("vip"), false), ShopPayEvent.class);
                    retryGooglePay(productId, type, sku, signature, originalJson, purchase, from, storeType, notifyId, fakeUid);
                }
            });
        }
    }

    /**
     * Overload that builds SkuDetails from stored JSON and opens the flow directly, queuing the
     * record write on a background thread. The tracking event reports 1 when the flow call
     * returned and 0 with the exception message otherwise.
     */
    private void payGPOrder(Activity activity, ProductChannels channelsBean, ProductSku productSku, int from, int type, String profileFrom, String notifyId) {
        if (isRequestGPOrder) {
            return;
        }

        mFrom = from;
        mType = type;
        mProfileFrom = profileFrom;
        mProductId = channelsBean.getPlatformProductId();

        // msg stays null when the flow starts, so a null message goes with a success report.
        String msg = null;
        String result;
        try {
            isRequestGPOrder = true;
            // The SkuDetails constructor parses the JSON and throws on malformed input, which
            // lands in the catch block and undoes the guard.
            SkuDetails skuDetails = new SkuDetails(productSku.skuDetailsJson);
            //初始化本地信息
            ServerSkuDetails purchase = new ServerSkuDetails();
            purchase.sku = skuDetails.getSku();
            purchase.productId = channelsBean.getProductId();
            purchase.type = skuDetails.getType();
            // purchaseState 0 marks a flow that was opened but not completed; onFinish raises it
            // to 1 once Play reports the purchase.
            purchase.purchaseState = 0;
            purchase.from = from;
            purchase.storeType = type;
            purchase.profileFrom = profileFrom;
            purchase.notifyId = notifyId == null ? "" : notifyId;
            TaskExecutor.execute(() -> AppDatabase.getAppDatabase(getApplication()).getServerDao().insertServerSkuDetails(purchase));
            // The user's uid is passed along as a string with the flow request.
            mBillingManager.initiatePurchaseFlow(activity, skuDetails, String.valueOf(mModel.getUserInfo().getUid()));
            result = "1";
        } catch (Exception e) {
            msg = e.getMessage();
            isRequestGPOrder = false;
            postShowLoadingViewEvent(false);
            EventBus2.getDefault().sendNoMsg("token_user_pay_cancel");
            AdCounter.getInstance().onPayEnd();
            result = "0";
        }

        CardEventTracker.gpPurchaseShowEvent(from, type, profileFrom, channelsBean.getPlatformProductId(), result, msg);
    }

    /**
     * Main Play path: it derives the SKU type from the product id, asks BillingManager for live
     * SkuDetails, writes the pending record and then opens the flow. Each failure branch releases
     * the guard, hides the loading view, sends the cancel token, ends the pay scene and reports
     * result 0.
     */
    private void payGPOrder(Activity activity, ProductChannels channelsBean, int from, int type, String profileFrom, String notifyId, long fakeUid) {
        // A tap while a purchase is in flight opens no flow, so it ends the pay scene pay() began.
        if (isRequestGPOrder) {
            AdCounter.getInstance().onPayEnd();
            return;
        }

        mType = type;
        mProfileFrom = profileFrom;

        isRequestGPOrder = true;
        String skuType;
        mProductId = channelsBean.getPlatformProductId();
        // Play ids that start with gem are one-time purchases, and any other id is treated as a
        // subscription. For example, gem_100 gives inapp and vip_month gives subs.
        if (channelsBean.getPlatformProductId().startsWith("gem")) {
            skuType = "inapp";
        } else {
            skuType = "subs";
        }

        // The callback may run after this method has returned. The guard stays set until one of
        // its branches or a later billing callback clears it.
        mBillingManager.singleBuy(skuType, channelsBean.getPlatformProductId(), list -> {
            if (list != null && list.size() > 0) {
                try {
                    // Only the first returned detail is used; a failed cast or any other exception
                    // in this block goes to the catch below.
                    SkuDetails skuDetails = (SkuDetails) list.get(0);
                    //初始化本地信息
                    ServerSkuDetails purchase = new ServerSkuDetails();
                    purchase.sku = skuDetails.getSku();
                    purchase.productId = channelsBean.getProductId();
                    purchase.type = skuDetails.getType();
                    purchase.purchaseState = 0;
                    purchase.from = from;
                    purchase.storeType = type;
                    purchase.profileFrom = profileFrom;
                    // Only this overload stores gold and fakeUid, so only its records carry them
                    // on to payForGoogle.
                    purchase.gold = channelsBean.getGold();
                    purchase.notifyId = notifyId != null ? notifyId : "";
                    // fakeUid is stored as given, including -1; payForGoogle clamps it when
                    // posting.
                    purchase.fakeUid = fakeUid;
                    // The flow opens only once the record is written: Play may finish at once, and
                    // onFinish drops a purchase whose record it cannot find.
                    TaskExecutor.execute(() -> {
                        AppDatabase.getAppDatabase(getApplication()).getServerDao().insertServerSkuDetails(purchase);
                        TaskExecutor.runOnUIThread(() -> mBillingManager.initiatePurchaseFlow(activity, skuDetails, String.valueOf(mModel.getUserInfo().getUid())));
                    });
                    // Reported as shown as soon as the write is queued, before the flow actually
                    // opens.
                    CardEventTracker.gpPurchaseShowEvent(from, type, profileFrom, channelsBean.getPlatformProductId(), "1", "");
                } catch (Exception e) {
                    isRequestGPOrder = false;
                    postShowLoadingViewEvent(false);
                    EventBus2.getDefault().sendNoMsg("token_user_pay_cancel");
                    AdCounter.getInstance().onPayEnd();
                    CardEventTracker.gpPurchaseShowEvent(from, type, profileFrom, channelsBean.getPlatformProductId(), "0", e.getMessage());
                }
            } else {
                // A null or empty result from singleBuy is handled the same way as a failure to
                // open the flow.
                isRequestGPOrder = false;
                postShowLoadingViewEvent(false);
                EventBus2.getDefault().sendNoMsg("token_user_pay_cancel");
                AdCounter.getInstance().onPayEnd();
                CardEventTracker.gpPurchaseShowEvent(from, type, profileFrom, channelsBean.getPlatformProductId(), "0", "");
            }
        });
    }

    /**
     * Asks the server to create a web order. On success it hands the OrderResponse, tagged with
     * the page node, to the pay page through the event bus.
     */
    private void payWebOrder(ProductChannels channelsBean, int from, int type, String pageNode,
                             String notifyId, long fakeUid) {
        // The app-wide flag is checked as well, so a web order started from another screen also
        // blocks this one. Blocked, it ends the pay scene pay() began; an order that opens its pay
        // page ends it when the page closes (WebViewActivity), one that fails at once.
        if (isRequestWebOrder || VideoChatApp.get().isRequestWebOrder()) {
            AdCounter.getInstance().onPayEnd();
            return;
        }

        // Set before the request. The success path clears it only after a 500 ms delay, while the
        // error path clears it at once.
        isRequestWebOrder = true;
        int productId = channelsBean.getProductId();
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setProductId(productId);
        orderRequest.setSource(String.valueOf(from));
        orderRequest.setNotifyId(notifyId);
        orderRequest.setStoreType(String.valueOf(type));
        // The -1 from the short pay() overload is sent as 0 here as well.
        orderRequest.setFakeUid(Math.max(fakeUid, 0L));
        Gson gson = new Gson();
        String json = gson.toJson(orderRequest);
        RequestBody postRequest = RequestBody.create(json, MediaType.parse("text/plain"));

        mModel.postOrder("V1", postRequest).enqueue(new HttpCallback<BaseResponse<OrderResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<OrderResponse>> baseResponseHttpCall) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<OrderResponse>> call, BaseResponse<OrderResponse> response) {
                postShowLoadingViewEvent(false);
                // A success response without data counts as a failure: the pay scene ends and a
                // failure event goes out.
                if (response.isSuccess() && response.getData() != null) {
                    OrderResponse result = response.getData();
                    result.setPageNode(pageNode);
                    EventBus2.getDefault().send(result, OrderResponse.class);
                } else {
                    AdCounter.getInstance().onPayEnd();
                    EventBus2.getDefault().send(new ShopPayEvent(channelsBean.getPlatformProductId().contains("vip"), false), ShopPayEvent.class);
                }

                // The guard stays up for 500 ms after the response, so a repeated tap in that
                // window starts no second order.
                TaskExecutor.runOnUIThread(() -> isRequestWebOrder = false, 500L);
            }

            @Override
            public void onError(HttpCall<BaseResponse<OrderResponse>> call, HttpError ex) {
                isRequestWebOrder = false;
                AdCounter.getInstance().onPayEnd();
                postShowLoadingViewEvent(false);
                EventBus2.getDefault().send(new ShopPayEvent(channelsBean.getPlatformProductId().contains("vip"), false), ShopPayEvent.class);
            }
        });
    }

    /**
     * Entry point for both channels. It checks the network, opens a pay scene, then dispatches on
     * channel 0 to Play and on any other channel to a web order. A null channel returns before
     * onPayStart, so no scene is left open.
     */
    public void pay(Activity activity, ProductChannels channelsBean, boolean isDiscount, int from, int type, String profileFrom, String pageNode, String notifyId, long fakeUid) {
        if (!NetworkUtils.isConnected()) {
            postShowNetWorkErrViewEvent(true);
            return;
        }

        if (channelsBean == null) {
            return;
        }

        AdCounter.getInstance().onPayStart();
        if (channelsBean.getChannel() == 0) {
            payGPOrder(activity, channelsBean, from, type, profileFrom, notifyId, fakeUid);
        } else {
            payWebOrder(channelsBean, from, type, pageNode, notifyId, fakeUid);
        }

        // Set after dispatch, whatever the outcome. The PayResultEvent handler compares it with
        // the paid product id.
        if (isDiscount) {
            mDiscountProductId = String.valueOf(channelsBean.getProductId());
        }
    }

    public void pay(Activity activity, ProductChannels channelsBean, boolean isDiscount, int from, int type, String profileFrom, String pageNode) {
        // Short form with an empty notify id and fakeUid -1, which the order requests send as 0.
        pay(activity, channelsBean, isDiscount, from, type, profileFrom, pageNode, "", -1L);
    }

    /**
     * Shows the cached list for the type at once and hides the loading view, or shows loading when
     * the cache is empty; then it fetches from the server. Type 0 means gold, and any other value
     * means VIP.
     */
    public void getShopList(int type) {
        if (!NetworkUtils.isConnected()) {
            postShowNetWorkErrViewEvent(true);
            return;
        }

        List<ShopProductInfo> localList;
        if (type == 0) {
            localList = mModel.getGoldHttpResponse();
        } else {
            localList = mModel.getVipHttpResponse();
        }

        if (localList != null && localList.size() > 0) {
            if (type == 0) {
                mShopProductList.setValue(localList);
            } else {
                mVipProductList.setValue(localList);
            }
            postShowLoadingViewEvent(false);
        } else {
            postShowLoadingViewEvent(true);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The upi entry is added only when the package string is non-empty.
        if (!TextUtils.isEmpty(UpiShareUtils.getsUpiPackages())) map.put("upi", UpiShareUtils.getsUpiPackages());

        mModel.getShopList("V1", map).enqueue(new HttpCallback<BaseResponse<ShopProductResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<ShopProductResponse>> baseResponseHttpCall) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<ShopProductResponse>> call, BaseResponse<ShopProductResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    List<ShopProductInfo> list = response.getData().getResult();
                    if (list != null && list.size() > 0) {
                        // LiveData is set only when the server list differs from the cache, which
                        // spares observers a redundant update; the server list is saved either
                        // way.
                        boolean isSame = ListUtils.compare2List(localList, list);

                        if (!isSame) {
                            if (type == 0) {
                                mShopProductList.setValue(list);
                            } else {
                                mVipProductList.setValue(list);
                            }
                        }

                        if (type == 0) {
                            mModel.saveGoldHttpResponse(list);
                        } else {
                            mModel.saveVipHttpResponse(list);
                        }
                        postShowLoadingViewEvent(false);
                    } else {
                        // An empty list, or a failed or empty response, posts the no-data event
                        // even when a cached list was already set above.
                        postShowNoDataViewEvent(true);
                    }
                } else {
                    postShowNoDataViewEvent(true);
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<ShopProductResponse>> call, HttpError ex) {
                postShowNetWorkErrViewEvent(true);
            }
        });
    }

    /**
     * Same flow as getShopList, but for the ProductChannels lists, using the second cache pair,
     * the second endpoint and compare2List2.
     */
    public void getShopList2(int type) {
        if (!NetworkUtils.isConnected()) {
            postShowNetWorkErrViewEvent(true);
            return;
        }

        List<ProductChannels> localList;
        if (type == 0) {
            localList = mModel.getGoldHttpResponse2();
        } else {
            localList = mModel.getVipHttpResponse2();
        }

        if (localList != null && localList.size() > 0) {
            if (type == 0) {
                mShopProductList2.setValue(localList);
            } else {
                mVipProductList2.setValue(localList);
            }
            postShowLoadingViewEvent(false);
        } else {
            postShowLoadingViewEvent(true);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (!TextUtils.isEmpty(UpiShareUtils.getsUpiPackages())) map.put("upi", UpiShareUtils.getsUpiPackages());

        mModel.getShopList2("V1", map).enqueue(new HttpCallback<BaseResponse<ShopProductResponse2>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<ShopProductResponse2>> baseResponseHttpCall) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<ShopProductResponse2>> call, BaseResponse<ShopProductResponse2> response) {
                if (response.isSuccess() && response.getData() != null) {
                    List<ProductChannels> list = response.getData().getResult();
                    if (list != null && list.size() > 0) {
                        boolean isSame = ListUtils.compare2List2(localList, list);

                        if (!isSame) {
                            if (type == 0) {
                                mShopProductList2.setValue(list);
                            } else {
                                mVipProductList2.setValue(list);
                            }
                        }

                        if (type == 0) {
                            mModel.saveGoldHttpResponse2(list);
                        } else {
                            mModel.saveVipHttpResponse2(list);
                        }
                        postShowLoadingViewEvent(false);
                    } else {
                        postShowNoDataViewEvent(true);
                    }
                } else {
                    postShowNoDataViewEvent(true);
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<ShopProductResponse2>> call, HttpError ex) {
                postShowNetWorkErrViewEvent(true);
            }
        });
    }

    /**
     * Works in two stages. First, if a saved discount still has time left, the cached offer is
     * restored and may be shown again within the dialog limits; otherwise all discount state is
     * reset. Second, unless a countdown is already running or a request is outstanding, a fresh
     * offer is fetched from the server.
     */
    public void requestDiscountDiamond(String position) {
        long exitTs = mModel.getExitAppTime();
        long discountTs = mModel.getDiscountLeftTime();
        // Example: discountTs is 600000 ms, saved at exitTs. 200000 ms later, the elapsed 200000
        // is below 600000, so the offer is restored with 400000 ms left. At 600000 ms or more, the
        // else branch clears all four values.
        if (discountTs > 0 && (System.currentTimeMillis() - exitTs) < discountTs) {
            //恢复折扣
            List<ShopProductInfo> cache = mModel.getDiscountHttpResponse();
            if (cache != null && cache.size() > 0) {
                ShopProductInfo info = cache.get(0);
                info.setPosition(position);

                //恢复剩余时间
                long left = discountTs - (System.currentTimeMillis() - exitTs);
                long showTime = info.getRemainSeconds();
                String triggerScene = info.getTriggerScene();
                if (showTime > 0 && shouldRequestDiscount(position, triggerScene)) {
                    isRecoverDiscount = true;
                    mBillingManager.queryDiscountSkuDetails();
                    // A running timer keeps its own time; only a stopped one is started with the
                    // computed remainder.
                    if (!TickTimerManager.get().isStart()) {
                        TickTimerManager.get().initTimer(left);
                    }
                    mDiscountProductList.setValue(cache);
                    String showConfig = mModel.getUserConfig().getDiscountDialogShowConfig();
                    if (!TextUtils.isEmpty(showConfig)) {
                        // The config has the form count,seconds. For 3,60 the dialog shows at most
                        // 3 times and at least 60 s apart, because the seconds are multiplied by
                        // 1000 to compare with the millisecond gap since the last show.
                        String[] rules = showConfig.split(",");
                        if (rules.length > 0 && StringUtils.isNumeric(rules[0])) {
                            int limitNum = Integer.parseInt(rules[0]);
                            int duration = Integer.parseInt(rules[1]);
                            int discountNum = mModel.getShownDiscountNum();
                            long discountTime = mModel.getShownDiscountTime();
                            if (discountNum < limitNum && (System.currentTimeMillis() - discountTime) > duration * 1000L) {
                                EventBus2.getDefault().send(new DiscountShowEvent(info), DiscountShowEvent.class);
                                // Each show raises the count and restarts the spacing window; the
                                // else branch below resets both values.
                                mModel.setShownDiscountNum(discountNum + 1);
                                mModel.setShownDiscountTime(System.currentTimeMillis());
                            }
                        }
                    }
                }
            }
        } else {
            // No live discount remains, so the saved window and the show counters are cleared and
            // the next offer starts fresh.
            mModel.setExitAppTime(0);
            mModel.setDiscountLeftTime(0);
            mModel.setShownDiscountNum(0);
            mModel.setShownDiscountTime(0);
        }

        // A running countdown means an offer is already active. Nothing new is fetched, and
        // isRecoverDiscount keeps the value set above.
        if (TickTimerManager.get().isStart()) {
            return;
        }

        isRecoverDiscount = false;

        if (isRequestDiscount) {
            return;
        }

        isRequestDiscount = true;

        Map<String, Object> map = new HashMap<>();
        // The discount request reuses the list endpoint with type 0, plus kind 2 and trigger set.
        map.put("type", 0);
        map.put("kind", 2);
        map.put("trigger", true);
        if (!TextUtils.isEmpty(UpiShareUtils.getsUpiPackages())) map.put("upi", UpiShareUtils.getsUpiPackages());

        mModel.getShopList("V1", map).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<ShopProductResponse>>() {

            @Override
            public void onStart(HttpCall<BaseResponse<ShopProductResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<ShopProductResponse>> call, BaseResponse<ShopProductResponse> response) {
                // The guard is released before the response is inspected, so any outcome allows
                // another request.
                isRequestDiscount = false;
                if (response.isSuccess()) {
                    ShopProductResponse data = response.getData();
                    if (data != null) {
                        List<ShopProductInfo> list = data.getResult();
                        if (list != null && list.size() > 0) {
                            //保存折扣缓存
                            mModel.saveDiscountHttpResponse(list);
                            ShopProductInfo info = list.get(0);
                            info.setPosition(position); //加入位置信息
                            // remainSeconds decides whether the offer is shown and sets the
                            // countdown (seconds times 1000). A zero or negative value still saves
                            // the cache and queries the SKU details.
                            long showTime = info.getRemainSeconds();
                            String triggerScene = info.getTriggerScene();

                            //查询折扣商品信息
                            mBillingManager.queryDiscountSkuDetails();
                            //检测开关是否打开
                            if (showTime > 0 && shouldRequestDiscount(position, triggerScene)) {
                                //开启倒计时
                                TickTimerManager.get().initTimer(info.getRemainSeconds() * 1000L);
                                // exitTs and discountTs are written together when the countdown
                                // starts, and the restore stage measures elapsed time from this
                                // moment.
                                mModel.setExitAppTime(System.currentTimeMillis());
                                mModel.setDiscountLeftTime(info.getRemainSeconds() * 1000L);
                                mDiscountProductList.setValue(list);
                                EventBus2.getDefault().send(new DiscountShowEvent(info), DiscountShowEvent.class);
                            }
                        }

                    }
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<ShopProductResponse>> call, HttpError ex) {
                isRequestDiscount = false;
            }
        });
    }

    /**
     * Matches the position against a comma-separated scene list, ignoring case: position Chat
     * matches a,chat, and an empty list matches nothing. Entries are not trimmed, so the list a,
     * chat holds " chat" with a leading space and does not match chat.
     */
    private boolean shouldRequestDiscount(String position, String triggerScene) {
        if (TextUtils.isEmpty(triggerScene)) {
            return false;
        }
        boolean isInScene = false;
        List<String> list = new ArrayList<>(Arrays.asList(triggerScene.split(",")));
        for (String scene : list) {
            if (position.equalsIgnoreCase(scene)) {
                isInScene = true;
                break;
            }
        }

        return isInScene;
    }

    // 连接Google Play
    public void connectToBillingService() {
        // The manager is created in the constructor, so this null check only matters if that step
        // failed.
        if (mBillingManager != null) {
            mBillingManager.connectToPlayBillingService();
        }
    }

    @NonNull
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    @NonNull
    public LiveData<List<SkuItem>> getSkuProductsAndPurchasesList() {
        // Falls back to an empty LiveData so that callers always get a non-null source to read.
        if (skuProductsAndPurchasesList == null) {
            skuProductsAndPurchasesList = new MutableLiveData<>();
        }
        return skuProductsAndPurchasesList;
    }

    public boolean isBillingServiceConnected() {
        return mBillingManager != null && mBillingManager.isServiceConnected();
    }

    public MutableLiveData<List<ShopProductInfo>> getDiamondProductList() {
        return mShopProductList;
    }

    public MutableLiveData<List<ProductChannels>> getDiamondProductList2() {
        return mShopProductList2;
    }

    public MutableLiveData<List<ShopProductInfo>> getVipProductList() {
        return mVipProductList;
    }

    public MutableLiveData<List<ProductChannels>> getVipProductList2() {
        return mVipProductList2;
    }

    /**
     * Picks the highlighted VIP package from the cached VIP list by the configured position: 1
     * gives the first item, 3 the third, and anything else the second. A list with fewer than
     * three items gives null.
     */
    public ShopProductInfo getVipReward() {
        UserConfigResponse config = mModel.getUserConfig();
        List<ShopProductInfo> list = mModel.getVipHttpResponse();
        if (list.size() >= 3) {
            if ("1".equals(config.getVipSelectPosition())) {
                return list.get(0);
            }
            if ("3".equals(config.getVipSelectPosition())) {
                return list.get(2);
            }
            return list.get(1);
        }
        return null;
    }

    public MutableLiveData<List<ShopProductInfo>> getDiscountProductList() {
        return mDiscountProductList;
    }

    public boolean isRequestWebOrder() {
        return isRequestWebOrder;
    }

    public boolean isRequestGPOrder() {
        return isRequestGPOrder;
    }

    public boolean isRecoverDiscount() {
        return isRecoverDiscount;
    }

    /**
     * True for a non-VIP user when the switch string contains 1 and the reward config contains the
     * from string as a substring. For example, from vip also matches a config that holds vip_home.
     */
    public boolean isShowVipReward(String from) {
        String rewardConfig = getUserConfig().getVipConfiguration();
        String showSwitch = getUserConfig().getVipSwitch();
        if (!isVipUser()
                && !TextUtils.isEmpty(showSwitch)
                && showSwitch.contains("1")
                && !TextUtils.isEmpty(rewardConfig)
                && rewardConfig.contains(from)) {
            return true;
        }
        return false;
    }

    public boolean isRequestGpData(ShopProductInfo info) {
        // Only the first channel is checked against the stored SKU rows.
        ProductChannels channelsBean = info.getProductChannels().get(0);
        if (channelsBean != null && getSkuProductsAndPurchasesList().getValue() != null) {
            for (SkuItem item : getSkuProductsAndPurchasesList().getValue()) {
                if (channelsBean.getPlatformProductId().equals(item.productSku.platformProductId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Linear search that returns the first SKU row whose Play id matches, or null when there is no
     * match or the rows have not loaded yet.
     */
    public SkuItem getBillingSku(ProductChannels channelsBean) {
        if (getSkuProductsAndPurchasesList().getValue() != null) {
            for (SkuItem item : getSkuProductsAndPurchasesList().getValue()) {
                if (channelsBean.getPlatformProductId().equals(item.productSku.platformProductId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Parses the first matching row only; a parse failure yields null, just as no match does.
     */
    public SkuDetails getItemProductSku(ProductChannels channelsBean) {
        SkuDetails details = null;
        if (getSkuProductsAndPurchasesList().getValue() != null) {
            for (SkuItem item : getSkuProductsAndPurchasesList().getValue()) {
                if (channelsBean != null && channelsBean.getPlatformProductId().equals(item.productSku.platformProductId)) {
                    // only the first matching item is parsed
                    try {
                        details = new SkuDetails(item.productSku.skuDetailsJson);
                    } catch (Exception e) {
                    }
                    break;
                }
            }
        }
        return details;
    }

    /**
     * For Play-only items with loaded details, the original price shown is the Play price scaled
     * back up by the server's discount ratio. Otherwise it is the server's original price with its
     * currency symbol.
     */
    public String getDiscountPrice(ShopProductInfo info) {
        String price;
        if (isItemShowGpOnly(info)) {
            SkuDetails skuDetails = getItemProductSku(info.getProductChannels().get(0));
            if (skuDetails != null) {
                // Converts micros to units: 4990000 becomes 4.99.
                double showPrice = skuDetails.getPriceAmountMicros() / 1000000.0;
                if (info.getOriginalPrice() > info.getPrice()) {
                    // Dividing by 1 minus the discount fraction restores the undiscounted price.
                    // Original 10.0 and price 5.0 give a fraction of 0.5, so 4.99 becomes 9.98.
                    // Both branches prefix the Play currency.
                    showPrice = showPrice / (1 - (info.getOriginalPrice() - info.getPrice()) / info.getOriginalPrice());
                    price = getGpCurrency(skuDetails) + RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(showPrice));
                } else {
                    price = getGpCurrency(skuDetails) + RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(showPrice));
                }
            } else {
                price = String.format("%s%s", info.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(info.getOriginalPrice())));
            }
        } else {
            price = String.format("%s%s", info.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(info.getOriginalPrice())));
        }

        return price;
    }

    /**
     * Same scaling for callers that already hold SkuDetails; no Play-only or connection check is
     * made.
     */
    public String getDiscountPrice(SkuDetails skuDetails, ShopProductInfo item) {
        String price;
        double showPrice = skuDetails.getPriceAmountMicros() / 1000000.0;
        if (item.getOriginalPrice() > item.getPrice()) {
            showPrice = showPrice / (1 - (item.getOriginalPrice() - item.getPrice()) / item.getOriginalPrice());
            price = getGpCurrency(skuDetails) + RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(showPrice));
        } else {
            price = getGpCurrency(skuDetails) + RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(showPrice));
        }
        return price;
    }

    /**
     * Takes everything before the first digit of the formatted Play price, so $4.99 yields $ and
     * US$4.99 yields US$. A price without a digit leaves the field as it was, and an exception
     * falls back to the ISO currency code.
     */
    public String getGpCurrency(SkuDetails skuDetails) {
        if (!TextUtils.isEmpty(mGpCurrency)) {
            return mGpCurrency;
        }

        try {
            String price = skuDetails.getPrice();
            Matcher matcher = Pattern.compile("[0-9]").matcher(price);
            if (matcher.find()) {
                int indexOfFirstDigit = matcher.start();//截取第一个数字前的字符串
                mGpCurrency = price.substring(0, indexOfFirstDigit);
            }
        } catch (Exception e) {
            mGpCurrency = skuDetails.getPriceCurrencyCode();
        }
        return mGpCurrency;
    }

    //Google 回调监听
    @Override
    public void onFinish(Purchase purchase) {
        // Purchase completion from BillingManager. On a background task, the record for the first
        // SKU gets the signature, the receipt and state 1 and is written back; onSuccess then
        // posts the receipt through payForGoogle. A purchase with no matching record is not
        // posted. A null purchase only releases the Play guard, while with a record the server
        // callbacks release it.
        if (purchase != null) {
            TaskExecutor.execute(new BackgroundTask<ServerSkuDetails>() {

                @Override
                public ServerSkuDetails doInBackground() {
                    String sku = getSku(purchase);
                    ServerSkuDetails local = AppDatabase.getAppDatabase(getApplication()).getServerDao().getSkuServerPurchases(sku);
                    if (local != null) {
                        local.signature = purchase.getSignature();
                        local.originalJson = purchase.getOriginalJson();
                        local.purchaseState = 1;
                        AppDatabase.getAppDatabase(getApplication()).getServerDao().insertServerSkuDetails(local);
                    }
                    return local;
                }

                @Override
                public void onSuccess(ServerSkuDetails details) {
                    if (details != null) {
                        payForGoogle(details.productId, details.type, details.sku, purchase.getSignature(), purchase.getOriginalJson(),
                                details, details.from, details.storeType, details.notifyId, details.fakeUid);
                        CardEventTracker.gpPurchaseStatusEvent(details.from, details.storeType, getSku(purchase), "0", details.profileFrom, "1", "");
                    }
                }
            });
        } else {
            isRequestGPOrder = false;
        }

        // Runs right after the background task is queued, before the server has received the
        // receipt.
        AdCounter.getInstance().onPayEnd();
        EventBus2.getDefault().sendNoMsg("token_google_pay_success");
    }

    @Override
    public void onPending(Purchase purchase) {
        // Pending purchases are only tracked; the record stays at state 0 and nothing is posted to
        // the server.
        TaskExecutor.execute(() -> {
            ServerSkuDetails details = AppDatabase.getAppDatabase(getApplication()).getServerDao().getSkuServerPurchases(getSku(purchase));
            if (details != null) {
                CardEventTracker.gpPurchaseStatusEvent(details.from, details.storeType, getSku(purchase), "0", details.profileFrom, "0", "Received a pending purchase of SKU");
            }
        });
    }

    @Override
    public void onConsumeError(Purchase purchase, String msg) {
        TaskExecutor.execute(() -> {
            if (purchase != null) {
                ServerSkuDetails local = AppDatabase.getAppDatabase(getApplication()).getServerDao().getSkuServerPurchases(getSku(purchase));
                if (local != null) {
                    CardEventTracker.gpPurchaseStatusEvent(local.from, local.storeType, getSku(purchase), "0", local.profileFrom, "0", msg);
                }
            } else {
                // Without a purchase, the event is tracked with -1 for the entry point and store
                // type and no SKU.
                CardEventTracker.gpPurchaseStatusEvent(-1, -1, null, "0", "-1", "0", msg);
            }
        });
    }

    @Override
    public void onBillingNotReady() {
        ToastUtil.showShort(VideoChatApp.get().getString(2131886702));
    }

    @Override
    public void onBillingError(@NonNull String msg) {
        // Only the Play guard is released here; the loading view and the pay scene are left
        // unchanged.
        isRequestGPOrder = false;
    }

    @Override
    public void onBillingCanceled() {
        // A cancelled flow undoes what the start did and reports the product and entry point saved
        // by payGPOrder.
        EventBus2.getDefault().sendNoMsg("token_user_pay_cancel");
        AdCounter.getInstance().onPayEnd();
        CardEventTracker.gpPurchaseCancelEvent(mFrom, mType, mProductId, mProfileFrom);
        isRequestGPOrder = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the shared database instance after the base cleanup.
        AppDatabase.destroyAppDatabase();
    }

    public void unsubscribe(Context context, String productId) {
        mBillingManager.unsubscribe(context, productId);
    }

    public void unsubscribe(Context context) {
        mBillingManager.unsubscribe(context);
    }

    public String getSubSKu() {
        // Takes the first subscription purchase known to the manager and reduces it to its first
        // SKU; returns null when there is none.
        List<Purchase> purchaseList = mBillingManager.getMyPurchasesSubsList();
        if (purchaseList != null && purchaseList.size() > 0) {
            Purchase purchase = purchaseList.get(0);
            return getSku(purchase);
        }
        return null;
    }

    public boolean isGooglePlayAvailable(Context context, ShopProductInfo info) {
        // The checks apply only when the item has exactly one channel and that channel is Play;
        // items with several channels or a web channel pass unchecked. The store package is
        // checked first, then the billing connection, each failure with its own toast.
        if (info != null && info.getProductChannels() != null && info.getProductChannels().size() == 1 && info.getProductChannels().get(0).getChannel() == 0) {
            if (!ApkUtils.isApkInstalled("com.android.vending")) {
                ToastUtil.showShort(context.getString(2131886704));
                return false;
            }
            if (!getBillingManager().isServiceConnected()) {
                ToastUtil.showShort(context.getString(2131887179));
                return false;
            }
        }
        return true;
    }

    public boolean isGooglePlayAvailable2(Context context, ProductChannels item) {
        // Single-channel form: any Play channel is checked, whatever other channels the product
        // has.
        if (item != null && item.getChannel() == 0) {
            if (!ApkUtils.isApkInstalled("com.android.vending")) {
                ToastUtil.showShort(context.getString(2131886704));
                return false;
            }
            if (!getBillingManager().isServiceConnected()) {
                ToastUtil.showShort(context.getString(2131887179));
                return false;
            }
        }
        return true;
    }

    public boolean isGooglePlayAvailable(Context context, List<ProductChannels> items) {
        // Same rule as the ShopProductInfo form: only a list holding exactly one Play channel is
        // checked.
        if (items != null && items.size() == 1 && items.get(0).getChannel() == 0) {
            if (!ApkUtils.isApkInstalled("com.android.vending")) {
                ToastUtil.showShort(context.getString(2131886704));
                return false;
            }
            if (!getBillingManager().isServiceConnected()) {
                ToastUtil.showShort(context.getString(2131887179));
                return false;
            }
        }
        return true;
    }

    /**
     * Background warm-up of the gold cache that leaves the LiveData untouched. It queries SKU
     * details only when billing is already connected, and any error is discarded.
     */
    public void preloadShopList() {
        if (!NetworkUtils.isConnected()) {
            return;
        }

        TaskExecutor.execute(() -> {
            Map<String, Object> map = new HashMap<>();
            map.put("type", 0);

            try {
                // execute runs the call synchronously, which is why the whole block is handed to
                // TaskExecutor.
                ShopProductResponse res = mModel.getShopList("V1", map).execute().getData();
                if (res != null && res.getResult() != null) {
                    mModel.saveGoldHttpResponse(res.getResult());
                    if (mBillingManager != null && mBillingManager.isServiceConnected()) {
                        mBillingManager.querySkuDetailsAndPurchases();
                    }
                }
            } catch (Throwable t) {
            }
        });
    }

    /**
     * Warms both caches in sequence: VIP (type 1, with upi when known) and then gold (type 0,
     * without upi). Each saved list triggers its own SKU query when billing is connected. An
     * exception in the first call skips the second call and both saves.
     */
    public void preloadShopList2() {
        if (!NetworkUtils.isConnected()) {
            return;
        }

        TaskExecutor.execute(() -> {
            Map<String, Object> map = new HashMap<>();
            map.put("type", 1);
            if (!TextUtils.isEmpty(UpiShareUtils.getsUpiPackages())) map.put("upi", UpiShareUtils.getsUpiPackages());

            Map<String, Object> map3 = new HashMap<>();
            map3.put("type", 0);
            try {
                ShopProductResponse2 res = mModel.getShopList2("V1", map).execute().getData();
                ShopProductResponse2 res2 = mModel.getShopList2("V1", map3).execute().getData();
                if (res != null && res.getResult() != null) {
                    mModel.saveVipHttpResponse2(res.getResult());
                    if (mBillingManager != null && mBillingManager.isServiceConnected()) {
                        mBillingManager.querySkuDetailsAndPurchases2();
                    }
                }
                if (res2 != null && res2.getResult() != null) {
                    mModel.saveGoldHttpResponse2(res2.getResult());
                    if (mBillingManager != null && mBillingManager.isServiceConnected()) {
                        mBillingManager.querySkuDetailsAndPurchases();
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
