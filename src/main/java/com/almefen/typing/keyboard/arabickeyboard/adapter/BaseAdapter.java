/*
 * Abstract contract for subclasses: report an item count and bind a RecyclerView holder at a
 * position.
 */
package com.almefen.typing.keyboard.arabickeyboard.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter {
    public abstract int getItemCount();
    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position);
}
