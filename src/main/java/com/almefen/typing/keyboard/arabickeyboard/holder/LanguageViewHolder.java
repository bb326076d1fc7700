/*
 * Binds a Language to a selectable list row: the name goes to a text view and the flag image is
 * loaded through Glide. The selection mark and name color follow the model's isSelected flag. A
 * click sends both the Language and the adapter position to a two-argument callback. The class
 * takes part in Koin through the interface's default getKoin.
 */
package com.almefen.typing.keyboard.arabickeyboard.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.almefen.typing.keyboard.arabickeyboard.Model.Language;
import com.almefen.typing.keyboard.arabickeyboard.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

 public final class LanguageViewHolder extends RecyclerView.ViewHolder implements KoinComponent {

    private View rootView;
    private Function2<? super Language, ? super Integer, Unit> clickListener;

    public LanguageViewHolder(
            View view,
            Function2<? super Language, ? super Integer, Unit> clickListener
    ) {
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.rootView = view;

        this.clickListener = clickListener;

    }

    /**
     * Reads views from itemView, which is the same view passed to the superclass constructor and
     * stored in rootView.
     */
    public final void bind(Language data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");

        View rootView = this.itemView;
        TextView textOfWord = (TextView) rootView.findViewById(ViewIds.tvName);
        textOfWord.setText(data.getName());
        // Whatever getIndex returns is handed to Glide as the load source, and Glide loads the
        // image asynchronously into the flag image view.
        Glide.with(rootView.getContext())
                .load(
                        data.getIndex()
                )
                .into(
                        (ImageView) rootView.findViewById(ViewIds.ivFlag)
                );
        // Both branches set the selection mark's visibility and the name's color. A recycled row
        // that was selected before is then fully reset when it shows an unselected language. The
        // unselected branch uses INVISIBLE rather than GONE, so the mark keeps its layout space
        // and the row does not shift.
        if (data.isSelected()) {
            ((ImageView) rootView.findViewById(ViewIds.ivSelection)).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(ViewIds.tvName)).setTextColor(ContextCompat.getColor(rootView.getContext(), 2131100535));
        } else {
            ((ImageView) rootView.findViewById(ViewIds.ivSelection)).setVisibility(View.INVISIBLE);
            TextView textView = (TextView) rootView.findViewById(ViewIds.tvName);
            textView.setTextColor(ContextCompat.getColor(rootView.getContext(), 2131099732));
        }
        // The lambda captures this bind's Language and position. Once the list changes, the
        // reported position is the one from the last bind, not necessarily the current adapter
        // position.
        rootView.setOnClickListener(v -> {
            getClickListener().invoke(data, position);
        });
    }

    public final Function2<Language, Integer, Unit> getClickListener() {
        return (Function2<Language, Integer, Unit>) this.clickListener;
    }

    /**
     * Delegates to the KoinComponent default implementation, which returns the globally registered
     * Koin instance.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
