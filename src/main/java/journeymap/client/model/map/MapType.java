/* What a map shows: the surface by day, or an underground slice of 16 blocks (vSlice is the slice number). */
package journeymap.client.model.map;

import javax.annotation.Nullable;

public class MapType {
    public final Name name;
    @Nullable
    public final Integer vSlice;

    public MapType(Name name, @Nullable Integer vSlice) {
        this.name = name;
        this.vSlice = vSlice;
    }

    public static MapType day() {
        return new MapType(Name.day, null);
    }

    public static MapType underground(int vSlice) {
        return new MapType(Name.underground, vSlice);
    }

    public boolean isUnderground() {
        return name == Name.underground;
    }

    public enum Name {
        day, underground
    }
}
