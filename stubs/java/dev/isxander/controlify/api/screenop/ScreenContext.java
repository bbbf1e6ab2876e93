/* Stand-in for what a screen behaviour is given: the screen and the virtual mouse. */
package dev.isxander.controlify.api.screenop;

public record ScreenContext<S>(S screen, VirtualMouse virtualMouse) {
    public static class VirtualMouse {
        private VirtualMouseMode mode = VirtualMouseMode.DISABLED;

        public void setMode(VirtualMouseMode mode) { this.mode = mode; }
        public VirtualMouseMode mode() { return mode; }
    }
}
