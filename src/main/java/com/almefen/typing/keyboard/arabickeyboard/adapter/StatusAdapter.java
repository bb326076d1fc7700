/*
 * Shows SearchDashBoardModel entries as a RecyclerView list with a single row type. setStatuses
 * wraps each entry in a StatusItem and refreshes the whole view. onCreateViewHolder always
 * inflates the same dashboard layout with the click callback, and onBindViewHolder passes each row
 * to its wrapper, which casts the holder to InfoItemViewHolder.
 */
package com.almefen.typing.keyboard.arabickeyboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.Model.SearchDashBoardModel;
import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.holder.InfoItemViewHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only REAL_ITEM's ordinal is read in this class, as the wrapper's getItemCount value.
     */
    public enum StatusItemType {
        NATIVE_AD,
        REAL_ITEM
    }

    private Function1<? super Integer, Unit> statusClickListener;
    private ArrayList<BaseAdapter> items;

    private static final class StatusItem extends BaseAdapter {

        private SearchDashBoardModel status;

        public StatusItem(SearchDashBoardModel status) {
            Intrinsics.checkNotNullParameter(status, "status");

            this.status = status;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            ((InfoItemViewHolder) viewHolder).bind(status, position);
        }

        @Override
        public int getItemCount() {
            // REAL_ITEM.ordinal() is 1; getItemViewType is not overridden, so this value plays no
            // part in choosing a layout.
            return StatusItemType.REAL_ITEM.ordinal();
        }
    }

    public StatusAdapter(String nativeAdId, Function1<? super Integer, Unit> onThemeClick) {
        Intrinsics.checkNotNullParameter(nativeAdId, "nativeAdId");
        Intrinsics.checkNotNullParameter(onThemeClick, "onThemeClick");

        // Handed to every InfoItemViewHolder created in onCreateViewHolder.
        statusClickListener = onThemeClick;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // items is set in the constructor; this guard only returns 0 if it is ever null.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        BaseAdapter item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "itemsList.get(position)");
        item.bindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // viewType is ignored, since every row uses the one holder type that StatusItem casts to.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_dashboard, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");

        return new InfoItemViewHolder(inflate, statusClickListener);
    }

    public final void setStatuses(ArrayList<SearchDashBoardModel> statuses) {
        items.clear();

        if (statuses != null) {
            int i = 0;
            for (Object item : statuses) {
                // Reached only if the counter overflows int.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SearchDashBoardModel status = (SearchDashBoardModel) item;

                // Keeps the order of statuses; a null entry makes StatusItem's constructor throw,
                // which leaves this method with items already cleared and notifyDataSetChanged not
                // called.
                items.add(new StatusItem(status));
                i++;
            }
        }
        // Full refresh because the list was rebuilt.
        notifyDataSetChanged();
    }
}
