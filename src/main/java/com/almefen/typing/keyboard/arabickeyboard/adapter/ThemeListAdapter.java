/*
 * Shows ThemeModel rows in a RecyclerView and, in edit mode, inserts native-ad slots at fixed
 * intervals. setThemes rebuilds items from theme wrappers and ad-slot wrappers, and each wrapper's
 * getItemCount code picks the view type. onCreateViewHolder builds either a theme holder or a
 * NativeAdViewHolder whose callbacks write loaded ads into, or delete them from, the shared
 * nativeAds map by position. onBindViewHolder copies the ad stored for that position into the slot
 * before binding, so keys in the map must line up with adapter positions.
 */
package com.almefen.typing.keyboard.arabickeyboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.almefen.typing.keyboard.arabickeyboard.Model.ThemeModel;
import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.holder.NativeAdViewHolder;
import com.almefen.typing.keyboard.arabickeyboard.holder.ThemeViewHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ordinals serve as view types and wrapper codes: NATIVE_AD is 0 and REAL_ITEM is 1, so
     * reordering the constants swaps them.
     */
    public enum ThemeViewType {
        NATIVE_AD,
        REAL_ITEM
    }

    private Function1<? super ThemeModel, Unit> clickListener;
    /**
     * Keyed by adapter position; filled and emptied by the ad holders' callbacks, read on bind and
     * exposed through getNativeAds.
     */
    private HashMap<Integer, NativeAd> nativeAds;
    private String nativeAdId;
    private ArrayList<BaseAdapter> items;

    public ThemeListAdapter(String nativeAdId, Function1<? super ThemeModel, Unit> onThemeClick) {
        Intrinsics.checkNotNullParameter(nativeAdId, "nativeAdId");
        Intrinsics.checkNotNullParameter(onThemeClick, "onThemeClick");

        this.nativeAdId = nativeAdId;
        clickListener = onThemeClick;
        items = new ArrayList<>();
        nativeAds = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        } else {
            return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A wrapper code of 1 gives REAL_ITEM; any other code, such as 0 from an ad slot, gives
        // NATIVE_AD.
        return items.get(position).getItemCount() == ThemeViewType.REAL_ITEM.ordinal()
                ? ThemeViewType.REAL_ITEM.ordinal()
                : ThemeViewType.NATIVE_AD.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        BaseAdapter item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "itemsList.get(position)");

        // The slot's ad is replaced on every bind; with nothing stored for this position it
        // becomes null.
        if (item instanceof ThemeNativeAdItem) {
            ThemeNativeAdItem nativeAdItem = (ThemeNativeAdItem) item;
            nativeAdItem.setNativeAd(nativeAds.get(position));
        }

        item.bindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Type 1 builds a theme row; every other type builds an ad holder.
        if (viewType == ThemeViewType.REAL_ITEM.ordinal()) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme2, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "v");
            return new ThemeViewHolder(inflate, clickListener);
        } else {
            View packItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad_theme, parent, false);
            Intrinsics.checkNotNullExpressionValue(packItemView, "packItemView");

            // Captures this adapter's map, so an ad the holder reports becomes available on the
            // next bind of that position.
            Function2<NativeAd, Integer, Unit> onAdLoaded = new Function2<NativeAd, Integer, Unit>() {
                @Override
                public Unit invoke(NativeAd nativeAd, Integer position) {
                    Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                    nativeAds.put(position, nativeAd);
                    return Unit.INSTANCE;
                }
            };

            Function1<Integer, Unit> onAdRemoved = new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer index) {
                    // index is an Integer, so Map.remove(Object) drops the entry keyed by that
                    // position.
                    nativeAds.remove(index);
                    return Unit.INSTANCE;
                }
            };

            // Each ad holder receives its own pair of callbacks, both writing to the same map.
            return new NativeAdViewHolder(packItemView, nativeAdId, onAdLoaded, onAdRemoved);
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    public final HashMap<Integer, NativeAd> getNativeAds() {
        return nativeAds;
    }

    public final void setThemes(boolean isEdit, ArrayList<ThemeModel> themes) {
        items.clear();

        if (themes != null) {
            int index = 0;
            for (Object item : themes) {
                // Negative only after the int counter overflows.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ThemeModel theme = (ThemeModel) item;

                // Ad slots go before position 2 and then every fourth position after it
                if (isEdit) {
                    // Worked example with isEdit true: theme indices 2, 6, 10, … get a slot, so
                    // the list runs t0, t1, ad, t2, t3, t4, t5, ad, t6, and ads land at adapter
                    // positions 2, 7, 12. Index 2 needs its own test because the index > 4
                    // condition leaves it out.
                    if (index == 2) {
                        items.add(new ThemeNativeAdItem(null));
                    } else if (index > 4 && (index - 2) % 4 == 0) {
                        items.add(new ThemeNativeAdItem(null));
                    }
                }

                // Added after any slot, so a slot always sits directly before the theme at its
                // index.
                items.add(new ThemeModelItem(theme));
                index++;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Theme wrapper whose getItemCount code 1 maps to the ThemeViewHolder row.
     */
    private static final class ThemeModelItem extends BaseAdapter {
        private ThemeModel themeModel;

        public ThemeModelItem(ThemeModel themeModel) {
            this.themeModel = themeModel;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            ((ThemeViewHolder) viewHolder).bind(themeModel, position);
        }

        @Override
        public int getItemCount() {
            return ThemeViewType.REAL_ITEM.ordinal();
        }
    }

    /**
     * Ad slot created with a null ad; onBindViewHolder assigns the stored ad right before each
     * bind.
     */
    private static final class ThemeNativeAdItem extends BaseAdapter {
        private NativeAd nativeAd;

        public ThemeNativeAdItem(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            ((NativeAdViewHolder) viewHolder).bind(nativeAd, position);
        }

        @Override
        public int getItemCount() {
            // Code 0 makes getItemViewType choose the ad holder.
            return ThemeViewType.NATIVE_AD.ordinal();
        }

        public final void setNativeAd(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }
    }
}
