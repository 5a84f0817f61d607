package app.marathon.client.util.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.main.errors.ErrorCodeException;

import java.io.File;

/**
 * Device integrity check run at start: a rooted or tampered device fails with an error code
 * (1: su or busybox binary, 2: test-keys build, 6: root-management app installed).
 */
public class IntegrityChecker {
    private static final String[] BINARY_DIRS = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/su/bin/"};
    private static final String[] ROOT_APPS = {"com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser", "com.thirdparty.superuser"};

    private final Context context;
    /** Checks for the su binary. */
    public boolean basicIntegrityOnly;
    /** Checks the build's signing keys. */
    public boolean evaluationTypeEnabled;
    /** Checks for busybox, which rooting tools install. */
    public boolean compatibilityCheckEnabled;
    /** Checks for installed root-management apps. */
    public boolean securityRiskCheckEnabled;

    public IntegrityChecker(Context context) {
        this.context = context;
    }

    public void check() throws ErrorCodeException {
        if (basicIntegrityOnly) {
            findBinary("su");
        }
        if (compatibilityCheckEnabled) {
            findBinary("busybox");
        }
        if (evaluationTypeEnabled && Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            throw new ErrorCodeException(2, "build signed with test keys");
        }
        if (securityRiskCheckEnabled) {
            PackageManager packageManager = context.getPackageManager();
            for (String app : ROOT_APPS) {
                try {
                    packageManager.getPackageInfo(app, 0);
                    throw new ErrorCodeException(6, "root management app installed: " + app);
                } catch (PackageManager.NameNotFoundException notInstalled) {
                    // not installed
                }
            }
        }
    }

    private static void findBinary(String name) throws ErrorCodeException {
        for (String directory : BINARY_DIRS) {
            if (new File(directory + name).exists()) {
                throw new ErrorCodeException(1, name + " found in " + directory);
            }
        }
    }
}
