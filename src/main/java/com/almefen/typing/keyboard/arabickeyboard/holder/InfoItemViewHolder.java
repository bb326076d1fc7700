/*
 * Binds a SearchDashBoardModel to a list item, putting its title in a text view and its icon
 * resource in an image view. A click on the whole item calls the constructor's Integer callback
 * with the model's id.
 */
package com.almefen.typing.keyboard.arabickeyboard.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.Model.SearchDashBoardModel;
import com.almefen.typing.keyboard.arabickeyboard.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InfoItemViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private Function1<? super Integer, Unit> clickListener;

    public InfoItemViewHolder(View view, Function1<? super Integer, Unit> onClick) {
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.rootView = view;

        this.clickListener = onClick;

    }

    /**
     * Called on each reuse of the holder. It resolves views by id every time, and a null model
     * fails the intrinsic check immediately.
     */
    public final void bind(SearchDashBoardModel info, int position) {
        Intrinsics.checkNotNullParameter(info, "info");

        View rootView = this.rootView;
        TextView textView = (TextView) rootView.findViewById(ViewIds.tvTitle);
        textView.setText(info.getTitle());
        ImageView imageView = (ImageView) rootView.findViewById(ViewIds.ivIcon);
        imageView.setImageResource(info.getIcon());
        // Setting the listener again on every bind replaces the previous one. A click therefore
        // always carries the id of the most recently bound model.
        rootView.setOnClickListener(v -> {
            getClickListener().invoke(info.getId());
        });
    }

    /**
     * Returns the callback with its wildcard type narrowed by an unchecked cast that does nothing
     * at runtime.
     */
    public final Function1<Integer, Unit> getClickListener() {

        return (Function1<Integer, Unit>) this.clickListener;
    }


}
