/*
 * Every ImageView added as a direct child of the watched ViewGroup is given CENTER_CROP scaling;
 * removals are ignored, and children present before the listener was set are not changed.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

internal class CenterCropHierarchyListener : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is ImageView) {
            child.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {}
}
