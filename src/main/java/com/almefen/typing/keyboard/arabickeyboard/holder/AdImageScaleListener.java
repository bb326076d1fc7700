/*
 * Makes each image view added to a native ad's media view fill its bounds with center-crop
 * scaling, so oversized images are cropped rather than letterboxed.
 */
package com.almefen.typing.keyboard.arabickeyboard.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class AdImageScaleListener implements ViewGroup.OnHierarchyChangeListener {
        AdImageScaleListener() {
        }

        @Override
        public void onChildViewAdded(View child, View childView) {
            // Only image views are changed. Other children keep their own scale settings, and
            // nothing needs undoing when a child is removed.
            if (childView instanceof ImageView) {
                ((ImageView) childView).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        @Override
        public void onChildViewRemoved(View child, View childView) {
        }
    }
