/*
 * Shows DeviceInfoModel entries in a RecyclerView with one row layout and a click callback.
 * setThemes clears items, wraps each entry in a ThemeItem and refreshes the view;
 * onCreateViewHolder builds a ThemeInfoViewHolder for every row, and onBindViewHolder lets the
 * wrapper at that position bind its model to it.
 */
package com.almefen.typing.keyboard.arabickeyboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.Model.DeviceInfoModel;
import com.almefen.typing.keyboard.arabickeyboard.Model.ThemeModel;
import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.holder.ThemeInfoViewHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * REAL_ITEM's ordinal, 1, is what ThemeItem returns from getItemCount; NATIVE_AD is not read
     * here.
     */
    public enum ThemeItemType {
        NATIVE_AD,
        REAL_ITEM
    }

    private ArrayList<BaseAdapter> items;
    /**
     * Typed for ThemeModel and passed unchanged into each ThemeInfoViewHolder.
     */
    private Function1<? super ThemeModel, Unit> themeClickListener;

    private static final class ThemeItem extends BaseAdapter {
        private DeviceInfoModel theme;

        /**
         * Unlike the other wrappers, no null check is made, so a null entry is wrapped and handed
         * to bind.
         */
        public ThemeItem(DeviceInfoModel theme) {
            this.theme = theme;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ((ThemeInfoViewHolder) viewHolder).bind(theme, position);
        }

        @Override
        public int getItemCount() {
            // getItemViewType is not overridden, so this code does not decide the layout.
            return ThemeItemType.REAL_ITEM.ordinal();
        }
    }

    public ThemeAdapter(String nativeAdId, Function1<? super ThemeModel, Unit> onThemeClick) {
        Intrinsics.checkNotNullParameter(nativeAdId, "nativeAdId");
        Intrinsics.checkNotNullParameter(onThemeClick, "onThemeClick");

        themeClickListener = onThemeClick;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            // Already known non-null from the branch above, so this check cannot fail.
            Intrinsics.checkNotNull(items);
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        BaseAdapter item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "itemsList.get(position)");

        item.bindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // type is not consulted; every row uses item_theme.
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_theme, viewGroup, false);

        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new ThemeInfoViewHolder(inflate, themeClickListener);
    }

    public final void setThemes(ArrayList<DeviceInfoModel> themes) {
        items.clear();

        if (themes != null) {
            int i = 0;
            for (Object item : themes) {
                // Reached only through int overflow of the counter.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                DeviceInfoModel theme = (DeviceInfoModel) item;

                // One wrapper per entry in list order, so adapter position equals the entry's
                // index in themes.
                items.add(new ThemeItem(theme));
                i++;
            }
        }

        // Whole-list refresh after the rebuild.
        notifyDataSetChanged();
    }
}
