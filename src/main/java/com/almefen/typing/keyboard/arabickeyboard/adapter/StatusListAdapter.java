/*
 * Lists SearchDashBoardModel entries in a RecyclerView using one icon-style row layout.
 * setStatuses clears items, wraps each entry in a StatusListItem in the same order and refreshes
 * the view. Every created holder is an InfoIconViewHolder carrying the click callback, and binding
 * is passed to the wrapper at that position, which casts the holder to that type.
 */
package com.almefen.typing.keyboard.arabickeyboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.Model.SearchDashBoardModel;
import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.holder.InfoIconViewHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * REAL_ITEM's ordinal, 1, is the only value read in this class.
     */
    public enum StatusListItemType {
        NATIVE_AD,
        REAL_ITEM
    }
    private Function1<? super Integer, Unit> statusClickListener;
    private ArrayList<BaseAdapter> items;

    /**
     * Wrapper whose getItemCount returns a type code instead of a count; without a getItemViewType
     * override that code is never consulted.
     */
    private static final class StatusListItem extends BaseAdapter {
        private SearchDashBoardModel status;

        public StatusListItem(SearchDashBoardModel status) {
            // A null status throws here; setStatuses does not catch it.
            Intrinsics.checkNotNullParameter(status, "status");
            this.status = status;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            ((InfoIconViewHolder) viewHolder).bind(status, position);
        }

        @Override
        public int getItemCount() {
            return StatusListItemType.REAL_ITEM.ordinal();
        }
    }

    public StatusListAdapter(String nativeAdId, Function1<? super Integer, Unit> onThemeClick) {
        Intrinsics.checkNotNullParameter(nativeAdId, "nativeAdId");
        Intrinsics.checkNotNullParameter(onThemeClick, "onThemeClick");

        // The same callback instance goes to every holder this adapter creates.
        this.statusClickListener = onThemeClick;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Guard for a null list; the constructor always assigns one.
        if (this.items == null) {
            return 0;
        } else {
            return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        // position must be within items, which holds exactly one wrapper per status.
        BaseAdapter item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "itemsList.get(position)");

        item.bindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The same layout for every viewType, so there is only one kind of row.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_dashboard2, viewGroup, false);

        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new InfoIconViewHolder(inflate, this.statusClickListener);
    }

    public final void setStatuses(ArrayList<SearchDashBoardModel> statuses) {
        this.items.clear();

        if (statuses != null) {
            int i = 0;
            for (Object item : statuses) {
                // True only after int overflow.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SearchDashBoardModel status = (SearchDashBoardModel) item;
                // Wrapper order matches statuses order, so a row's position equals the index of
                // its status.
                this.items.add(new StatusListAdapter.StatusListItem(status));
                i++;
            }
        }
        // Every row is invalidated since the whole list changed.
        notifyDataSetChanged();
    }
}
