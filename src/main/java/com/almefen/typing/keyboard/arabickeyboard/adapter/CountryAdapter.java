/*
 * Fills a RecyclerView with language rows and, in one mode, a single native-ad placeholder slot.
 * setCountries or setCountriesFiltered rebuild the items list of wrapper objects and refresh the
 * whole view. getItemViewType reads each wrapper's getItemCount as its view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands binding back to the
 * wrapper. Ads delivered through onAdLoaded are kept in nativeAds by index and copied into the ad
 * wrapper at bind time, so a stored key must equal the adapter position of the ad slot for that ad
 * to be shown.
 */
package com.almefen.typing.keyboard.arabickeyboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.almefen.typing.keyboard.arabickeyboard.Model.Language;
import com.almefen.typing.keyboard.arabickeyboard.Model.NativeAdListener;
import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.holder.LanguageViewHolder;
import com.almefen.typing.keyboard.arabickeyboard.holder.ShimmerAdViewHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.util.ArrayList;
import java.util.HashMap;

public final class CountryAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements NativeAdListener, KoinComponent {

    private Function2<? super Language, ? super Integer, Unit> clickListener;
    private String nativeAdId;
    /**
     * Rebuilt from scratch by each setter; its order is the display order, so a list index is an
     * adapter position.
     */
    private ArrayList<BaseAdapter> items;
    /**
     * Keyed by adapter position; written in onAdLoaded and read in onBindViewHolder.
     */
    private final HashMap<Integer, NativeAd> nativeAds;

    /**
     * Wraps one Language; its getItemCount value is used as the row's view type, not as a count.
     */
    private static final class CountryItem extends BaseAdapter {
        private Language country;

        public CountryItem(Language country) {
            // A null country throws here, and the setters' catch blocks swallow it, so null
            // entries are simply left out of the list.
            Intrinsics.checkNotNullParameter(country, "country");

            this.country = country;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");

            ((LanguageViewHolder) viewHolder).bind(country, position);
        }

        @Override
        public int getItemCount() {
            // 1 is the view type that onCreateViewHolder maps to the country row layout.
            return 1;
        }
    }

    /**
     * Ad slot that starts with a null ad and gets its ad assigned in onBindViewHolder just before
     * each bind.
     */
    private static final class NativeAdItem extends BaseAdapter {
        private NativeAd nativeAd;

        public NativeAdItem(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");

            ((ShimmerAdViewHolder) viewHolder).bind(nativeAd, position);
        }

        @Override
        public int getItemCount() {
            // Any value other than 1 sends onCreateViewHolder to the shimmer-ad branch; 2 is the
            // value used for this slot.
            return 2;
        }

        public final void setNativeAd(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }
    }

    public CountryAdapter(Function2<? super Language, ? super Integer, Unit> clickListener, String nativeAdId) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(nativeAdId, "nativeAdId");

        this.clickListener = clickListener;
        this.nativeAdId = nativeAdId;
        this.items = new ArrayList<>();
        this.nativeAds = new HashMap<>();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd, int index) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        // A later ad for the same index replaces the earlier one.
        nativeAds.put(index, nativeAd);
    }

    @Override
    public void onAdRemoved(int index) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Yields 1 for language rows and 2 for the ad slot.
        return items.get(position).getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        BaseAdapter item = items.get(position);
        // The ad is refreshed on every bind; if nothing is stored for this position, get returns
        // null and the slot is bound with null.
        if (item instanceof NativeAdItem) {
            ((NativeAdItem) item).setNativeAd(nativeAds.get(position));
        }
        item.bindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        if (viewType == 1) { // 1: country row
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_country, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new LanguageViewHolder(view, clickListener);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.shimmer_ad, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            // The holder receives callbacks that do nothing, so ads it reports are not written
            // into nativeAds; only onAdLoaded fills that map.
            return new ShimmerAdViewHolder(view, nativeAdId, NoOpNativeAdListener.INSTANCE, NoOpIndexListener.INSTANCE);
        }
    }

    public final void setCountries(ArrayList<Language> countries) {
        items.clear();

        if (countries != null) {
            int i = 0;
            for (Object obj : countries) {
                // i can go negative only through int overflow after Integer.MAX_VALUE entries.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Language country = (Language) obj;
                try {
                    this.getItems().add(new CountryItem(country));
                } catch (Exception unused) {
                    // Exception caught; no action needed
                }
                // i advances even when an add failed, so it stays equal to the index in countries.
                i++;
            }
        }
        // The whole list was replaced, so every row is invalidated.
        notifyDataSetChanged();
    }

    public final void setCountriesFiltered(ArrayList<Language> countries, boolean isEdit, boolean dragActionOnHome, String selectedLanguageCode) {
        Intrinsics.checkNotNullParameter(selectedLanguageCode, "selectedLanguageCode");

        items.clear();

        if (countries != null) {
            int i = 0;
            for (Object obj : countries) {
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Language country = (Language) obj;
                try {
                    // Example with isEdit false and dragActionOnHome true: languages A, B, C, D
                    // become A, B, ad, C, D, putting the single ad slot at adapter position 2;
                    // with two or fewer languages no slot is added.
                    if (!isEdit && dragActionOnHome) {
                        if (i == 2) {
                            this.getItems().add(new NativeAdItem(null));
                        }
                        this.getItems().add(new CountryItem(country));
                    } else {
                        // The flag is only ever set to true here; languages that do not match keep
                        // whatever selected value they already carry, and this branch adds no ad
                        // slot.
                        if (Intrinsics.areEqual(country.getCode(), selectedLanguageCode)) {
                            country.setSelected(true);
                        }
                        this.getItems().add(new CountryItem(country));
                    }
                } catch (Exception unused) {
                    // Exception caught; no action needed
                }
                i++;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it appear only after a notify
     * call.
     */
    public final ArrayList<BaseAdapter> getItems() {
        return items;
    }
}
