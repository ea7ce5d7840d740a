/*
 * Callbacks from the pairs adapter: all pairs finished, or a pair missed.
 */
package com.zenvedor.app.ui.learn.lesson

interface TapPairsInterface {
    fun finishedPairs()
    fun missedPair()
}
