/*
 * Shows a saved Bookmark's text in a list row with two separate tap targets. A tap on the row goes
 * to a click callback with the bookmark and position. A tap on the menu icon goes to a
 * three-argument callback that also receives the icon view. The class joins Koin through the
 * interface's default getKoin.
 */
package com.almefen.typing.keyboard.arabickeyboard.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.ViewIds;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

 public final class RoomItemViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    private View rootView;
    private Function2<? super Bookmark, ? super Integer, Unit> clickListener;
    /**
     * Takes the view to anchor to, the bookmark and its position.
     */
    private Function3<? super View, ? super Bookmark, ? super Integer, Unit> moreOptionsListener;
    public RoomItemViewHolder(
            View view,
            Function2<? super Bookmark, ? super Integer, Unit> clickListener,
            Function3<? super View, ? super Bookmark, ? super Integer, Unit> moreOptionsListener
    ) {
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(moreOptionsListener, "moreOptionsListener");
        this.rootView = view;

        this.clickListener = clickListener;
        this.moreOptionsListener = moreOptionsListener;

    }

    /**
     * A null bookmark is accepted. The name view is then set to null text, which shows empty, and
     * both callbacks still fire with null data.
     */
    public final void bind(Bookmark data, int position) {
        View rootView = this.itemView;
        TextView textOfWord = rootView.findViewById(ViewIds.tvName);

        String text = null;
        if (data != null) {
            text = data.getText();
        }

        textOfWord.setText(text);
        // The listener looks the menu icon up again through itemView at click time instead of
        // using the clicked view argument. Both refer to the same icon.
        rootView.findViewById(ViewIds.ivMenu).setOnClickListener(view -> {
            // the menu icon is passed as the anchor view
            getMoreOptionsListener().invoke((ImageView) this.itemView.findViewById(ViewIds.ivMenu), data, position);
        });
        // Uses the stored rootView, which is the same view as itemView, so a tap on the row
        // outside the menu icon reaches the click callback.
        this.rootView.setOnClickListener(v -> {
            getClickListener().invoke(data, position);
        });
    }


    /**
     * The unchecked cast only narrows the declared wildcard types and does nothing at runtime.
     */
    public final Function2<Bookmark, Integer, Unit> getClickListener() {
        return (Function2<Bookmark, Integer, Unit>) this.clickListener;
    }

    public final Function3<View, Bookmark, Integer, Unit> getMoreOptionsListener() {
        return (Function3<View, Bookmark, Integer, Unit>) this.moreOptionsListener;
    }

    /**
     * Supplies Koin through the interface's default implementation.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
