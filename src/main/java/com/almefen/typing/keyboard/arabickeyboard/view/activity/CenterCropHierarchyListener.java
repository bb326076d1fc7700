/*
 * Sets each ImageView added as a direct child of the view it listens to to center-crop scaling,
 * and ignores removals.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class CenterCropHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    CenterCropHierarchyListener() {
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
