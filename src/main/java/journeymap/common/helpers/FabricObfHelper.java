/* The Fabric obfuscation helper; the stand-in game runs with the names in the code. */
package journeymap.common.helpers;

import journeymap.common.util.ObfuscationHelper;

public class FabricObfHelper implements ObfuscationHelper {
}
