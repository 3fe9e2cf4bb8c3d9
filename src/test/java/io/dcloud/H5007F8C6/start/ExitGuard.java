package io.dcloud.H5007F8C6.start;

import java.security.Permission;

/**
 * Stands between the app's System.exit (MainActivity's second Back, CustomActivityOnCrash's
 * process kill) and the test JVM: the exit asked for is recorded and refused with a
 * SecurityException, every other permission is granted. Java 17 still allows setting it at run time.
 */
final class ExitGuard extends SecurityManager {

    Integer status;

    static ExitGuard install() {
        ExitGuard guard = new ExitGuard();
        System.setSecurityManager(guard);
        return guard;
    }

    void remove() {
        System.setSecurityManager(null);
    }

    @Override
    public void checkExit(int status) {
        this.status = status;
        throw new SecurityException("exit " + status + " refused in the test");
    }

    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }
}
