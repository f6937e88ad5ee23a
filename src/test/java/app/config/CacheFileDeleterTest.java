/*
 * Checks under Robolectric that CacheFileDeleter removes exactly the named file from the app's
 * private files directory. Two one-byte files are written and one is deleted; only the other may
 * remain.
 */
package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheFileDeleterTest {
    @Test
    public void deleteFileRemovesTheNamedPrivateFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = context.openFileOutput("cache.bin", Context.MODE_PRIVATE)) {
            out.write(1);
        }
        try (FileOutputStream out = context.openFileOutput("keep.bin", Context.MODE_PRIVATE)) {
            out.write(2);
        }
        new CacheFileDeleter(context, "cache.bin").deleteFile();
        // getFileStreamPath resolves a name in the same directory that openFileOutput wrote to.
        assertFalse(context.getFileStreamPath("cache.bin").exists());
        assertTrue(context.getFileStreamPath("keep.bin").exists());
    }
}
