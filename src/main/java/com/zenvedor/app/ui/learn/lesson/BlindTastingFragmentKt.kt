@file:JvmName("BlindTastingFragmentKt")

package com.zenvedor.app.ui.learn.lesson

/**
 * Bundle key shared by newInstance and onCreate; both must use the same value.
 */
internal const val ARG_BLIND_TASTING = "blindTasting"
