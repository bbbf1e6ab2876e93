/* Stand-in for the controller mod's entrypoint type. */
package dev.isxander.controlify.api.entrypoint;

import dev.isxander.controlify.api.ControlifyApi;

public interface ControlifyEntrypoint {
    void onControlifyInit(ControlifyApi api);
}
