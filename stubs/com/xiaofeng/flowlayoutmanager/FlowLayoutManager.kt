// Stand-in for com.xiaofeng.flowlayoutmanager, which no registry serves: lays items out left to
// right and wraps to a new line at the RecyclerView's width or after maxItemsPerLine items.
package com.xiaofeng.flowlayoutmanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FlowLayoutManager : RecyclerView.LayoutManager() {

    private var maxItems = Int.MAX_VALUE

    fun maxItemsPerLine(n: Int): FlowLayoutManager {
        maxItems = n
        requestLayout()
        return this
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    // Lets a wrap_content RecyclerView take its height from the laid out lines.
    override fun isAutoMeasureEnabled() = true

    /**
     * Places every item at once, never scrolling; the library lays out only what shows and
     * scrolls.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = if (widthMode == View.MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        var inLine = 0
        for (position in 0 until state.itemCount) {
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin
            val h = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin
            if (inLine > 0 && (inLine >= maxItems || x + w > right)) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
                inLine = 0
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h)
            x += w
            lineHeight = maxOf(lineHeight, h)
            inLine++
        }
    }
}
