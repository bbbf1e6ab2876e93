/*
 * Test helper: makes the mixin-applying class loader the context class loader of the test run, so
 * JUnit loads the tests, the mod and the stand-in game through it and the mixins apply there too.
 */
package host.loader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class MixinSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Thread.currentThread().setContextClassLoader(Mixins.loader());
    }
}
