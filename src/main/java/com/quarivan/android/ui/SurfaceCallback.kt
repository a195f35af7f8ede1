/*
 * Passes the SurfaceHolder's surface to the session controller when it is created and null when it
 * is destroyed; size and format changes are ignored.
 */
package com.quarivan.android.ui

import android.view.SurfaceHolder

internal class SurfaceCallback(
    private val controller: SessionController,
) : SurfaceHolder.Callback {
    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int,
    ) = Unit

    override fun surfaceCreated(
        holder: SurfaceHolder,
    ) {
        controller.attachSurface(surface = holder.surface)
    }

    override fun surfaceDestroyed(
        holder: SurfaceHolder,
    ) {
        controller.attachSurface(surface = null)
    }
}
