/* The platform's helper for class names that differ between development and release builds. */
package journeymap.common.util;

public interface ObfuscationHelper {
}
