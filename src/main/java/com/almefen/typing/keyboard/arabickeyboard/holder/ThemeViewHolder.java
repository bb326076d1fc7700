/*
 * Shows a keyboard theme preview in a grid or list cell and marks it when it is the stored
 * selected theme. Picasso loads the preview image. A saved preference key supplies the selected
 * theme id, which is compared with the model's theme id. A tap marks the cell immediately and
 * passes the ThemeModel to the click callback.
 */
package com.almefen.typing.keyboard.arabickeyboard.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.almefen.typing.keyboard.arabickeyboard.Model.ThemeModel;
import com.almefen.typing.keyboard.arabickeyboard.ViewIds;
import com.almefen.typing.keyboard.arabickeyboard.data.AppConstantsKt;

import shared.preference.helper.store.PreferenceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private Function1<? super ThemeModel, Unit> clickListener;

    public ThemeViewHolder(View view, Function1<? super ThemeModel, Unit> onClick) {
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.rootView = view;

        this.clickListener = onClick;

    }

    /**
     * A null model is ignored, so the cell keeps its previous image, mark and listener.
     */
    public final void bind(ThemeModel info, int position) {

        if (info != null) {
            View rootView = this.rootView;
            // Picasso loads asynchronously. A recycled cell can briefly show the old preview until
            // the new one arrives.
            Picasso.get().load(info.getimage_resouce()).into((ImageView) rootView.findViewById(ViewIds.iv_image));
            // Sets the check image before calling back, so the tapped cell is marked right away.
            // Clearing marks on other cells only happens when they are bound again.
            rootView.setOnClickListener(v -> {
                ((ImageView) getRootView().findViewById(ViewIds.chekboz)).setImageResource(2131231939);
                getClickListener().invoke(info);
            });
            // The selected id is read from preferences on every bind, so a rebind reflects the
            // latest saved choice. For example, with stored id 3, the cell whose theme id is 3
            // gets the check image and a cell with id 5 gets the transparent drawable.
            int themeId = PreferenceHelper.getInstance(rootView.getContext()).getInt(AppConstantsKt.getSelectedThemeKey());
            // Both branches set an image, so a recycled cell never carries a stale check mark.
            if (themeId == info.getThemeId()) {
                ((ImageView) rootView.findViewById(ViewIds.chekboz)).setImageResource(2131231939);
            } else {
                ((ImageView) rootView.findViewById(ViewIds.chekboz)).setImageResource(android.R.drawable.screen_background_light_transparent);
            }


        }

    }

    public final Function1<ThemeModel, Unit> getClickListener() {

        return (Function1<ThemeModel, Unit>) this.clickListener;
    }

    public final View getRootView() {
        return this.rootView;
    }
}
