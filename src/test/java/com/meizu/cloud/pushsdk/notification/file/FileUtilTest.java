/*
 * Checks that FileUtil.listFilesBefore still returns a stamped file when the folder also holds a
 * file whose name has no dash.
 */
package com.meizu.cloud.pushsdk.notification.file;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push SDK's file helpers: listing the files stamped before a time. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFileNameWithoutADashDoesNotStopTheListing() throws Exception {
        File dir = folder.getRoot();
        // Its name carries the stamp 100, which is before the limit 200.
        new File(dir, "log-100").createNewFile();
        new File(dir, "readme").createNewFile();
        // The listing must still hold log-100 even though readme, which has no dash, sits in the
        // same folder.
        assertTrue(Arrays.asList(FileUtil.listFilesBefore(dir.getPath(), "200")).contains(new File(dir, "log-100")));
    }
}
