/* Stand-in for a binding's input on one controller: an analog value and queued presses. */
package dev.isxander.controlify.api.bind;

public class InputBinding {
    private float value;
    private int pulses;

    public void setValue(float value) { this.value = value; }
    public void press() { pulses++; }

    public Continuous continuous() { return () -> value; }

    public Pulse pulse() {
        return () -> {
            boolean any = pulses > 0;
            pulses = 0;
            return any;
        };
    }

    public interface Continuous { float getContinuous(); }
    public interface Pulse { boolean consumeAllPulses(); }
}
