/* Stand-in for the Fabric loader's record of where a mod was loaded from. */
package net.fabricmc.loader.api.metadata;

import java.nio.file.Path;
import java.util.List;

public record ModOrigin(List<Path> getPaths) { }
