/*
 * Defines three page quality levels carrying integer ratios 1, 2 and 3.
 */
package com.sydenor.pdfviewer

enum class PdfPagesQuality(val ratio : Int) {
    FAST(1),
    NORMAL(2),
    ENHANCED(3)
}
