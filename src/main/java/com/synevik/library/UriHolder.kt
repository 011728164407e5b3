package com.synevik.library

import android.net.Uri

/**
 * A content source entry that wraps a single Uri.
 */
class UriHolder (val uri: Uri) : ContentSource.Entry()
