/*
 * Coil image-source metadata that carries a single Uri.
 */
package com.synevik.library

import android.net.Uri
import coil.decode.ImageSource

class UriHolder (val uri: Uri) : ImageSource.Metadata()
