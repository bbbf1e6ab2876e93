/* Stand-in for the Fabric loader's mod container: metadata, root and entrypoint classes. */
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.*;
import net.fabricmc.loader.api.metadata.*;

public record ModContainer(ModMetadata getMetadata, Path getRoot, Map<String, List<String>> entrypoints) {
    public ModOrigin getOrigin() { return new ModOrigin(List.of(getRoot)); }
}
