/*
 * Deletes one app-private file, named at construction, through the given Context; deleteFile is
 * synchronized on the instance, so concurrent calls on the same deleter run one at a time.
 */
package app.config;

import android.content.Context;

import java.util.HashMap;

public final class CacheFileDeleter {
    public static final HashMap cache = new HashMap();
    public final String fileName;
    public final Context context;

    public final synchronized void deleteFile() {
        this.context.deleteFile(this.fileName);
    }

    public CacheFileDeleter(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
