/*
 * Callback pair: the page total at start, then progress updates.
 */
package com.sydenor.pdfviewer.util

interface StatusCallBack {
    fun onProgressStart(totalPages: Int)

    fun onProgressUpdate(progress: Int)
}
