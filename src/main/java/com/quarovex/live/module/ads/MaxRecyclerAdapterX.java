/*
 * Interleaves native ads into another RecyclerView adapter's list. After headerCount leading rows,
 * every fifth row is an ad, and the other rows map back to the wrapped adapter's positions through
 * getOriginalPosition and getAdjustedPosition. Changes from the wrapped adapter arrive through
 * dataObserver and are re-issued at adjusted positions. Ad rows take a view from loadedAds or pop
 * one from NativeAdManager's cache, and when none is ready the row is kept in pendingAdPosition so
 * adListener can rebind it once an ad loads. A scroll listener releases ads far off screen, and
 * the owner must call onDestroy to unregister the listeners and destroy the ads that remain.
 */
package com.quarovex.live.module.ads;

import android.app.Activity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.quarovex.live.R;
import com.quarovex.live.module.message.BannerAdLimitViewGroup;

import java.util.HashMap;
import java.util.List;

import unnamed.LogUtil;
import unnamed.NativeAdManager;
import unnamed.NativeAdViewFixer;

/**
 * Wraps RecyclerView.Adapter instances with MaxAd native ad views.
 */
public final class MaxRecyclerAdapterX extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Nullable
    public RecyclerView attachedRecyclerView;
    @NonNull
    public final RecyclerView.AdapterDataObserver dataObserver;
    /**
     * Ads keyed by adjusted row position. The scroll listener sets a value to null when it
     * releases that ad, so the next bind of that row fetches a fresh one.
     */
    public HashMap<Integer, Pair<MaxAd, MaxNativeAdView>> loadedAds = new HashMap<Integer, Pair<MaxAd, MaxNativeAdView>>();
    @NonNull
    public final RecyclerView.Adapter wrappedAdapter;
    public NativeAdManager adManager;
    public NativeAdManager.AdLoadedListener adListener;
    /**
     * Last ad row that found no cached ad, or -1 before any such row; adListener asks for this row
     * to be rebound when an ad loads.
     */
    public int pendingAdPosition = -1;
    /**
     * Leading rows that keep the same position in both lists and are never ads.
     */
    public int headerCount = 0;
    /**
     * limitAction and showRate are pushed into the BannerAdLimitViewGroup on every ad bind, so a
     * change reaches only ad rows bound after it.
     */
    public int limitAction = 0;
    public int showRate = 100;
    /**
     * When false, loaded-ad notifications no longer rebind the pending row.
     */
    public boolean visible = true;
    @Nullable
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Obtains the NativeAdManager for adUnitId, copies the wrapped adapter's stable-id setting,
     * and registers the position-translating observer and the ad-loaded listener; both stay
     * registered until onDestroy.
     */
    public MaxRecyclerAdapterX(@NonNull Activity activity, @NonNull RecyclerView.Adapter adapter, @NonNull String adUnitId) {
        adManager = NativeAdManager.getInstance(adUnitId, activity);
        wrappedAdapter = adapter;
        // Calls the base setter directly, because the override unregisters and re-registers
        // dataObserver, which is not assigned yet at this point.
        setHasStableIdsInternal(adapter.hasStableIds());
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // The range is translated from its first to its last original position, so ad rows
                // in between are refreshed too; with headerCount 0, originals 3 and 4 become rows
                // 3 and 5, a span of 3 starting at row 3.
                int startPosition = getAdjustedPosition(positionStart + itemCount - 1);
                int endPosition = getAdjustedPosition(positionStart);
                int range = startPosition - endPosition + 1;
                notifyItemRangeChanged(endPosition, range);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                int startPosition = getAdjustedPosition(positionStart + itemCount - 1);
                int endPosition = getAdjustedPosition(positionStart);
                int itemCount2 = (startPosition - endPosition) + 1;
                // getItemCount already reflects the wrapped adapter's new size. With headerCount
                // 0, growing from 8 to 10 items by inserting 2 at 6 gives rows 7 to 8 and a total
                // of 12; 6 + 2 stays below 12, so a ranged insert of 2 at row 7 is sent instead of
                // a full refresh.
                boolean isChangeRequired = positionStart + itemCount2 >= getItemCount();
                if (isChangeRequired) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(endPosition, itemCount2);
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move can cross ad rows, so it is not translated, and the whole list rebinds.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                int startPosition = getAdjustedPosition(positionStart + itemCount - 1);
                int endPosition = getAdjustedPosition(positionStart);
                int itemCount2 = (startPosition - endPosition) + 1;
                // Same check as for inserts, with getItemCount already reduced by the removal.
                boolean isChangeRequired = positionStart + itemCount2 >= getItemCount();
                if (isChangeRequired) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeRemoved(endPosition, itemCount2);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                // Same translation as the plain change callback, with the payload passed on so it
                // reaches the wrapped adapter's payload bind.
                int startPosition = getAdjustedPosition(positionStart + itemCount - 1);
                int endPosition = getAdjustedPosition(positionStart);
                int itemCount2 = startPosition - endPosition + 1;
                notifyItemRangeChanged(endPosition, itemCount2, payload);
            }
        };
        wrappedAdapter.registerAdapterDataObserver(dataObserver);

        // Runs when the manager reports a loaded ad. The row update is posted to the RecyclerView,
        // and it reads pendingAdPosition when it runs, not when it is posted.
        this.adListener = () -> {
            if (this.visible)
                if (pendingAdPosition >= 0) {
                    RecyclerView recyclerView = attachedRecyclerView;
                    if (recyclerView != null)
                        recyclerView.post(() -> notifyItemChanged(pendingAdPosition));
                }
        };
        adManager.addRecyclerAdListener(adListener);
    }


    private void setHasStableIdsInternal(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * Destroys each stored ad and removes all views from the container holding its view, skipping
     * entries the scroll listener already released. The map is then emptied, so each ad row
     * fetches a new ad on its next bind.
     */
    public void clearAds() {
        for (Pair<MaxAd, MaxNativeAdView> ad : this.loadedAds.values()) {
            if (ad != null) {
                if (adManager != null) {
                    adManager.destroy(ad.first);
                    ViewParent parent = ad.second.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeAllViews();
                    }
                }
            }
        }
        this.loadedAds.clear();
    }

    /**
     * Maps a wrapped-adapter position to a row by inserting one ad after every four items past the
     * headers. With headerCount 0, 3 stays 3, 4 becomes 5 and 8 becomes 10, skipping ad rows 4 and
     * 9.
     */
    public int getAdjustedPosition(int position) {
        if (position < headerCount) return position;
        position -= headerCount;
        return position + (position / 4) + headerCount;
    }

    @Override
    public int getItemCount() {
        int totalCount = wrappedAdapter.getItemCount();
        // Adds one ad row per four non-header items, rounded down: with 2 headers and 10 items,
        // (10 - 2) / 4 = 2 ads make 12 rows. The max keeps the ad count from going negative when
        // there are more headers than items.
        totalCount += Math.max(wrappedAdapter.getItemCount() - headerCount, 0) / 4;
        return totalCount;
    }

    @Override
    public long getItemId(int position) {
        // Without stable ids in the wrapped adapter, no row reports an id, and ad rows use their
        // own row position as their id.
        if (!wrappedAdapter.hasStableIds()) {
            return RecyclerView.NO_ID;
        }
        if (isAd(position)) {
            return position;
        }
        return wrappedAdapter.getItemId(getOriginalPosition(position));
    }

    /**
     * onCreateViewHolder checks for the same -6, so a wrapped adapter view type of -6 would be
     * inflated with the ad layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (isAd(position)) {
            // view type of ad rows
            return -6;
        }
        return wrappedAdapter.getItemViewType(getOriginalPosition(position));
    }

    /**
     * Inverse of getAdjustedPosition: subtracts the ad rows before this row. With headerCount 0,
     * row 5 gives 5 - 6/5 = 4 and row 10 gives 10 - 11/5 = 8; an ad row such as 4 also yields 3,
     * so callers check isAd first.
     */
    public int getOriginalPosition(int adjustedPosition) {
        if (adjustedPosition < headerCount) return adjustedPosition;
        adjustedPosition -= headerCount;
        return (adjustedPosition - (adjustedPosition + 1) / 5) + headerCount;
    }

    // after the headers, every fifth row is an ad
    public boolean isAd(int position) {
        if (position < headerCount) return false;
        position = position - headerCount;
        // With headerCount 2, rows 6, 11, 16 and so on are ads.
        return position > 0 && (position + 1) % 5 == 0;
    }

    public void loadAds() {
        if (adManager != null) {
            adManager.loadAds();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.attachedRecyclerView = recyclerView;
        // When scrolling stops under a LinearLayoutManager, ads more than 40 rows outside the
        // visible range are destroyed and their views detached. With rows 100 to 110 visible, ads
        // below 60 or above 150 go. Their keys stay with null values; put on an existing key is
        // not a structural change, so the keySet iteration stays valid. With other layout
        // managers, nothing is released here.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // Scrolling has stopped
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                        int firstVisibleItem = llm.findFirstVisibleItemPosition();
                        int lastVisibleItem = llm.findLastVisibleItemPosition();
                        for (Integer adIndex : loadedAds.keySet()) {
                            if (adIndex < firstVisibleItem - 40 || adIndex > lastVisibleItem + 40) {
                                Pair<MaxAd, MaxNativeAdView> ad = loadedAds.get(adIndex);
                                loadedAds.put(adIndex, null);
                                if (ad != null) {
                                    if (adManager != null) {
                                        adManager.destroy(ad.first);

                                        ViewParent parent = ad.second.getParent();
                                        if (parent instanceof ViewGroup) {
                                            ((ViewGroup) parent).removeAllViews();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Picks the row from the holder's current adapter position rather than from the position
        // argument.
        int adjustedPosition = holder.getAdapterPosition();
        if (isAd(adjustedPosition)) {
            View view = holder.itemView.findViewById(R.id.bannerAdView);
            if (view instanceof BannerAdLimitViewGroup) {
                BannerAdLimitViewGroup admobview = (BannerAdLimitViewGroup) view;
                admobview.setLimitAction(limitAction);
                admobview.setShowRate(showRate);
                admobview.setLimitListener(() -> loadAds());
                // Clears whatever ad a recycled holder still shows before this row's ad is
                // attached.
                admobview.removeAllViews();
                Pair<MaxAd, MaxNativeAdView> entry = loadedAds.get(adjustedPosition);
                if (entry != null) {
                    // A view can have only one parent, so the stored ad view is detached from any
                    // earlier container before it is added here.
                    ViewParent parent = entry.second.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeAllViews();
                    }
                    admobview.addView(entry.second);
                    NativeAdViewFixer.fixGoogleNative(entry.second);
                } else {
                    if (adManager != null) {
                        // No ad is stored for this row, so one is taken from the manager's cache
                        // and kept under this row. If the cache is empty, the row is recorded so
                        // adListener rebinds it once an ad loads.
                        Pair<MaxAd, MaxNativeAdView> adPair = adManager.getAndPopCachedAd();
                        if (adPair != null) {
                            admobview.addView(adPair.second);
                            NativeAdViewFixer.fixGoogleNative(adPair.second);
                            loadedAds.put(adjustedPosition, adPair);
                        } else {
                            this.pendingAdPosition = adjustedPosition;
                        }
                    }
                    // Requested after every ad bind that had no stored ad, to refill the cache.
                    loadAds();
                }
            }

        } else {
            // Non-ad rows go to the wrapped adapter at their original position, payloads included.
            this.wrappedAdapter.onBindViewHolder(holder, getOriginalPosition(adjustedPosition), payloads);
        }

    }

    /**
     * Left empty because RecyclerView binds through the payload overload above, which handles
     * every row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad rows get the banner layout in a MaxRecyclerViewHolder, which the recycle and window
        // callbacks below use to tell them apart.
        if (viewType == -6) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_ads, parent, false);
            return new MaxRecyclerViewHolder(itemView);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * Stops forwarding wrapped-adapter changes, stops ad-loaded callbacks, and destroys the ads
     * still held.
     */
    public void onDestroy() {
        this.wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
        this.adManager.removeRecyclerAdListener(adListener);
        clearAds();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        // With no RecyclerView attached, adListener posts nothing.
        this.attachedRecyclerView = null;
    }

    /**
     * Ad holders get the base behaviour; any other holder was created by the wrapped adapter and
     * goes back to it, as in the two window callbacks and onViewRecycled below.
     */
    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MaxRecyclerViewHolder) {
            return super.onFailedToRecycleView(holder);
        } else {
            return wrappedAdapter.onFailedToRecycleView(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MaxRecyclerViewHolder) {
            super.onViewAttachedToWindow(holder);
        } else {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MaxRecyclerViewHolder) {
            super.onViewDetachedFromWindow(holder);
        } else {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MaxRecyclerViewHolder) {
            super.onViewRecycled(holder);
        } else {
            wrappedAdapter.onViewRecycled(holder);
        }
    }

    /**
     * Without an attached RecyclerView that has a layout manager, this only logs. Otherwise it
     * destroys every stored ad and asks the manager to load more.
     */
    @Deprecated
    public void refreshAds() {
        if (attachedRecyclerView == null) {
            LogUtil.d("This adapter is not attached to a RecyclerView and cannot be refreshed.");
            return;
        }
        RecyclerView.LayoutManager layoutManager = this.attachedRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            LogUtil.d("Can't refresh ads when there is no layout manager on a RecyclerView.");
            return;
        }
        this.clearAds();
        this.loadAds();
    }

    public void setAdItemId(int itemId) {
        if (adManager != null) {
            adManager.setAdItemId(itemId);
        }
    }

    /**
     * RecyclerView refuses to change this setting while an adapter has registered observers, so
     * dataObserver is detached from the wrapped adapter around its call.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        setHasStableIdsInternal(hasStableIds);
        this.wrappedAdapter.unregisterAdapterDataObserver(this.dataObserver);
        this.wrappedAdapter.setHasStableIds(hasStableIds);
        this.wrappedAdapter.registerAdapterDataObserver(this.dataObserver);
    }

    /**
     * Changes every position mapping; no change notification is sent from here.
     */
    public void setHeaderCount(int count) {
        headerCount = count;
    }

    public void setLimitAction(int action) {
        this.limitAction = action;
    }

    public void setShowRate(int showRate) {
        this.showRate = showRate;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
