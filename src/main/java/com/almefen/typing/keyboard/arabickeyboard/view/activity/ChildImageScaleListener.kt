/*
 * Hierarchy listener that makes each ImageView child added to the watched group fit inside its
 * bounds while keeping its aspect ratio; other children and removals are left as they are.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class ChildImageScaleListener internal constructor() : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        try {
            if (child is ImageView) {
                child.adjustViewBounds = true
                child.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        } catch (ignore: Exception) {
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {}
}
