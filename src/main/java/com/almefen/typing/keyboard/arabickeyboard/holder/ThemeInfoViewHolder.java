/*
 * Shows a DeviceInfoModel's title and description in two text views of a list row. It has no click
 * handling of its own.
 */
package com.almefen.typing.keyboard.arabickeyboard.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.Model.DeviceInfoModel;
import com.almefen.typing.keyboard.arabickeyboard.Model.ThemeModel;
import com.almefen.typing.keyboard.arabickeyboard.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

 public final class ThemeInfoViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    /**
     * Both arguments must be non-null, or the intrinsic checks throw before anything is stored.
     */
    public ThemeInfoViewHolder(View view, Function1<? super ThemeModel, Unit> onClick) {
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.rootView = view;

    }

    /**
     * With a null model nothing is written, so a recycled row keeps the title and description from
     * its previous binding.
     */
    public final void bind(DeviceInfoModel info, int position) {
        if (info != null) {
            View rootView = this.rootView;
            TextView titleView = rootView.findViewById(ViewIds.tvTitle);
            titleView.setText(info.getTitle());
            TextView descriptionView = rootView.findViewById(ViewIds.tvDescription);
            descriptionView.setText(info.getDescription());
        }
    }
}
