/*
 * Feeds a RecyclerView with bookmark rows, each wrapped in a small item object that decides both
 * the row's view type and how it binds. setItems rebuilds the wrapper list and redraws everything.
 * getItemViewType asks the wrapper for its type, onCreateViewHolder inflates a bookmark row for
 * type 1 and a native-ad row otherwise, and onBindViewHolder hands the holder back to the wrapper.
 * Native ads arrive through the NativeAdListener callback, are kept by adapter position and are
 * attached to an ad wrapper just before it binds.
 */
package com.almefen.typing.keyboard.arabickeyboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.almefen.typing.keyboard.arabickeyboard.Model.NativeAdListener;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Bookmark;
import com.almefen.typing.keyboard.arabickeyboard.holder.RoomItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NativeAdListener, KoinComponent {
    /**
     * Loaded ads keyed by the adapter position that received them; entries are only ever added
     * here.
     */
    private final HashMap<Integer, NativeAd> nativeAds;
    /**
     * Passed unchanged into every RoomItemViewHolder, which calls it with the bookmark and its
     * position.
     */
    private Function2<? super Bookmark, ? super Integer, Unit> clickListener;
    /**
     * Handed to each NativeAdViewHolder together with this adapter as its listener.
     */
    private String nativeAdId;
    /**
     * Row wrappers in display order; a list index equals the adapter position, which is why
     * nativeAds and getItemViewType can share that key.
     */
    private ArrayList<BaseAdapter> items;
    private Function3<? super View, ? super Bookmark, ? super Integer, Unit> moreOptionsListener;

    public BookmarkAdapter(Function2<? super Bookmark, ? super Integer, Unit> clickListener, Function3<? super View, ? super Bookmark, ? super Integer, Unit> moreOptionsListener, String nativeAdId) {
        this.clickListener = clickListener;
        this.moreOptionsListener = moreOptionsListener;
        this.nativeAdId = nativeAdId;
        this.items = new ArrayList<>();
        this.nativeAds = new HashMap<>();
    }

    @Override
    public void onAdRemoved(int i) {
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd, int i) {
        // Stores the ad under position i without notifying the view, so it appears only when that
        // position is bound again.
        this.nativeAds.put(i, nativeAd);
    }

    @Override 
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override 
    public int getItemViewType(int i) {
        // The wrapper's getItemCount doubles as the view type: 1 for a bookmark row, 2 for an ad
        // row, matching the check in onCreateViewHolder.
        return this.items.get(i).getItemCount();
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BaseAdapter item = this.items.get(i);
        // Ad wrappers get the ad stored for this position first; a position with no loaded ad gets
        // null from the map.
        if (item instanceof AdItem) {
            ((AdItem) item).setNativeAd(this.nativeAds.get(i));
        }
        item.bindViewHolder(holder, i);
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (i == 1) {
            // Type 1 inflates the layout for RoomItemViewHolder and wires both listeners into it;
            // any other type falls through to the ad layout below.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558525, parent, false);
            return new RoomItemViewHolder(view, this.clickListener, this.moreOptionsListener);
        }
        View adView = LayoutInflater.from(parent.getContext()).inflate(2131558532, parent, false);
        return new NativeAdViewHolder(adView, this.nativeAdId, this);
    }

    public final void setItems(List<Bookmark> list) {
        this.items.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            for (Bookmark bookmark : list) {
                // An exception while wrapping one bookmark skips only that bookmark; the rest are
                // still added.
                try {
                    getItems().add(new BookmarkItem(bookmark));
                } catch (Exception ignored) {
                }
            }
        }
        // Every position rebinds, which also attaches any ads stored since the last bind.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after a notify call.
     */
    public final ArrayList<BaseAdapter> getItems() {
        return this.items;
    }

    /**
     * Wrapper for one bookmark; it reports view type 1 and binds through RoomItemViewHolder.
     */
    private static final class BookmarkItem extends BaseAdapter {
        private Bookmark bookmark;

        public BookmarkItem(Bookmark bookmark) {
            this.bookmark = bookmark;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ((RoomItemViewHolder) holder).bind(this.bookmark, i);
        }
    }

    /**
     * Wrapper for an ad row; it reports view type 2 and binds whatever ad onBindViewHolder last
     * set, null when none has loaded.
     */
    private static final class AdItem extends BaseAdapter {
        private NativeAd nativeAd;

        @Override
        public int getItemCount() {
            return 2;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ((NativeAdViewHolder) holder).bind(this.nativeAd, i);
        }

        public final void setNativeAd(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }
    }
}
