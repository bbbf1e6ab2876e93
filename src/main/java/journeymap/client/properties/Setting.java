/* One setting: a value with a plain default, read with get and changed with set. */
package journeymap.client.properties;

public class Setting<T> {
    private T value;

    public Setting(T defaultValue) {
        this.value = defaultValue;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
