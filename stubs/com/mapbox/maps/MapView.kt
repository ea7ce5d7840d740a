// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps), which no registry serves. There is no
// renderer: the view draws nothing but a plain background. Taps, drags, pinches and double taps
// move a simple camera and reach the map's click listeners.
package com.mapbox.maps

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import kotlin.math.ln

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val mapboxMap = MapboxMap(this)
    internal val gesturesPlugin = GesturesPlugin()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            performClick()
            mapboxMap.dispatchClick(ScreenCoordinate(e.x.toDouble(), e.y.toDouble()))
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (gesturesPlugin.scrollEnabled) mapboxMap.panBy(distanceX.toDouble(), distanceY.toDouble())
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (gesturesPlugin.doubleTapToZoomInEnabled) mapboxMap.zoomBy(1.0)
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (gesturesPlugin.pinchToZoomEnabled) mapboxMap.zoomBy(ln(detector.scaleFactor.toDouble()) / ln(2.0))
            return true
        }
    })

    init {
        setBackgroundColor(Color.rgb(0xD4, 0xE4, 0xEE))
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    // With no renderer there is nothing to start, stop or trim.
    fun onStart() {}

    fun onStop() {}

    fun onLowMemory() {}

    fun onDestroy() {
        mapboxMap.destroy()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
