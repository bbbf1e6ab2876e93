/* Stand-in for the controller mod's virtual mouse modes. */
package dev.isxander.controlify.api.screenop;

public enum VirtualMouseMode {
    ENABLED, DISABLED
}
