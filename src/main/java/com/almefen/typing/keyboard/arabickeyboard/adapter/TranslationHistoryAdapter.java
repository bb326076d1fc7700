/*
 * Lists translation history as RecyclerView rows, wrapping every TranslationEntry in an item
 * object that supplies the row's view type and does its own binding. setItems replaces the
 * wrappers and redraws. getItemViewType reads the wrapper's number, onCreateViewHolder builds a
 * TranslationHistoryViewHolder for type 1 and a NativeAdViewHolder for anything else, and
 * onBindViewHolder passes the holder back to the wrapper. Loaded native ads reach the adapter
 * through the NativeAdListener callback, are stored per position and are handed to an ad wrapper
 * right before it binds.
 */
package com.almefen.typing.keyboard.arabickeyboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.almefen.typing.keyboard.arabickeyboard.Model.NativeAdListener;
import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;
import com.almefen.typing.keyboard.arabickeyboard.holder.TranslationHistoryViewHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class TranslationHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NativeAdListener, KoinComponent {

    /**
     * Forwarded to every row holder, which reports taps with the entry and its position.
     */
    private Function2<? super TranslationEntry, ? super Integer, Unit> clickListener;
    /**
     * Also forwarded to each row holder; unlike clickListener it receives the tapped view as well
     * as the entry and position.
     */
    private Function3<? super View, ? super TranslationEntry, ? super Integer, Unit> moreOptionsListener;
    /**
     * Given to each NativeAdViewHolder along with this adapter as its NativeAdListener.
     */
    private String nativeAdId;
    /**
     * Ads keyed by adapter position; only onAdLoaded writes to this map.
     */
    private final HashMap<Integer, NativeAd> nativeAds;
    /**
     * Wrappers in display order, with each index equal to its adapter position.
     */
    private ArrayList<BaseAdapter> items;

    public TranslationHistoryAdapter(Function2<? super TranslationEntry, ? super Integer, Unit> clickListener, Function3<? super View, ? super TranslationEntry, ? super Integer, Unit> moreOptionsListener, String nativeAdId) {
        this.clickListener = clickListener;
        this.moreOptionsListener = moreOptionsListener;
        this.nativeAdId = nativeAdId;
        this.items = new ArrayList();
        this.nativeAds = new HashMap();
    }

    @Override
    public void onAdRemoved(int position) {
        // No action needed.
    }

    @Override
    public void onAdLoaded(NativeAd ad, int position) {
        // A later ad for the same position replaces the earlier one; because no notify is sent, it
        // shows on that position's next bind.
        nativeAds.put(position, ad);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public int getItemViewType(int position) {
        // A wrapper's getItemCount is its view type, not a count: TranslationItem gives 1 and
        // NativeAdItem gives 2.
        return items.get(position).getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseAdapter baseAdItem = items.get(position);
        if (baseAdItem instanceof NativeAdItem) {
            NativeAdItem item = (NativeAdItem) baseAdItem;
            // Positions with no stored ad give null, so an ad row binds with no ad until one
            // arrives.
            item.setNativeAd(nativeAds.get(position));
        }
        baseAdItem.bindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets the conversation row; every other value, 2 included, gets the native-ad
        // layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation2, parent, false);
            Function2<? super TranslationEntry, ? super Integer, Unit> clickListener = this.clickListener;
            Function3<? super View, ? super TranslationEntry, ? super Integer, Unit> moreOptionsListener = this.moreOptionsListener;

            return new TranslationHistoryViewHolder(view, clickListener, moreOptionsListener);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_native_ad, parent, false);
        String nativeAdId = this.nativeAdId;
        return new NativeAdViewHolder(view, nativeAdId, this);
    }

    /**
     * Clears first, so passing null leaves the list empty.
     */
    public final void setItems(List<? extends TranslationEntry> param) {
        items.clear();

        if (param != null) {
            int index = 0;
            for (TranslationEntry quickTranslate : param) {
                try {
                    ArrayList<BaseAdapter> itemList = getItems();
                    itemList.add(new TranslationItem(quickTranslate));
                } catch (Exception e) {
                    // Entries that fail to wrap are skipped.
                }
                index++;
            }
        }
        // Rebinds every row, because the positions of all rows may have shifted after the rebuild.
        notifyDataSetChanged();
    }

    /**
     * Exposes the live wrapper list; edits made through it show only after a notify call.
     */
    public final ArrayList<BaseAdapter> getItems() {
        return items;
    }

    /**
     * Ad wrapper holding whichever ad onBindViewHolder last gave it.
     */
    private static final class NativeAdItem extends BaseAdapter {
        private NativeAd nativeAd;

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NativeAdViewHolder item = (NativeAdViewHolder) holder;
            item.bind(nativeAd, position);
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        public final void setNativeAd(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }
    }

    /**
     * Row wrapper for one translation entry, reporting view type 1.
     */
    private static final class TranslationItem extends BaseAdapter {
        private TranslationEntry translation;

        public TranslationItem(TranslationEntry translationHistory) {
            translation = translationHistory;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // This cast holds because view type 1 always creates a TranslationHistoryViewHolder.
            TranslationHistoryViewHolder item = (TranslationHistoryViewHolder) holder;
            item.bind(translation, position);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
