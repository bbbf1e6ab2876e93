/*
 * The example's start: boots the stand-in game through the mixin-applying class loader and plays
 * the session script named by the first argument (default: stubs/session.txt).
 */
package host;

import host.loader.Mixins;
import java.nio.file.Path;

public final class Main {
    private Main() { }

    public static void main(String[] args) throws Exception {
        Path script = Path.of(args.length > 0 ? args[0] : "stubs/session.txt");
        Thread.currentThread().setContextClassLoader(Mixins.loader());
        Class.forName("host.Session", true, Mixins.loader()).getMethod("play", Path.class).invoke(null, script);
    }
}
