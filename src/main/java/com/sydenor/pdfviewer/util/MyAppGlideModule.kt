package com.sydenor.pdfviewer.util

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * GlideModule that configures the Glide library for the application.
 */
@GlideModule
class MyAppGlideModule : AppGlideModule()
