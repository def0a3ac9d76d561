/*
 * Holds a PDF's path along with a mutable id.
 */
package com.sydenor.pdfviewer

data class ModelPdf(val path: String, var id: Long)
