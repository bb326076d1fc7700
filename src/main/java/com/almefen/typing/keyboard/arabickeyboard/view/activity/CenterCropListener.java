/*
 * Hierarchy listener that switches each ImageView added to the watched ViewGroup to centre-crop
 * scaling; it ignores removals and non-image children.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class CenterCropListener implements ViewGroup.OnHierarchyChangeListener {

    CenterCropListener() {
        super();
    }

    @java.lang.Override()
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView)child).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @java.lang.Override()
    public void onChildViewRemoved(View parent, View child) {
    }
}
