/* Stand-in for the Fabric loader's mod metadata. */
package net.fabricmc.loader.api.metadata;

import net.fabricmc.loader.api.Version;

public record ModMetadata(String getId, String getName, Version getVersion) { }
