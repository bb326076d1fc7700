/*
 * Makes every ImageView added as a child of the watched view group scale with CENTER_INSIDE, and
 * ignores removals; ChatActivity attaches it to the native ad's media view.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class CenterInsideChildListener implements ViewGroup.OnHierarchyChangeListener {
    CenterInsideChildListener() { }

    @Override
    public void onChildViewAdded(View parent, View child) { if (child instanceof ImageView) ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_INSIDE); }
    @Override
    public void onChildViewRemoved(View parent, View child) { }
}
