// Stand-in for the ESSC SDK's bundled AndPermission (essclib.esscpermission.runtime, not served): permission groups.
package essclib.esscpermission.runtime;

import android.Manifest;

public final class Permission {
    public static final class Group {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
