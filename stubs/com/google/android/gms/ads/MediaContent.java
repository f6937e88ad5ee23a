// Stand-in for Google Mobile Ads com.google.android.gms.ads.MediaContent: a native ad's main image.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public final class MediaContent {
    public final Drawable drawable;

    public MediaContent(Drawable drawable) {
        this.drawable = drawable;
    }
}
