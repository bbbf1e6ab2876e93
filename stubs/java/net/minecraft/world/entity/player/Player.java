/* Stand-in for the game's player: an entity with a name and abilities. */
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final NameAndId nameAndId;
    private final Abilities abilities = new Abilities();

    public Player(Level level, String name) {
        super(level);
        // The id here comes from the bytes of the name alone, while the game takes it from the
        // player's profile.
        this.nameAndId = new NameAndId(UUID.nameUUIDFromBytes(name.getBytes()), name);
    }

    public NameAndId nameAndId() { return nameAndId; }
    public Abilities getAbilities() { return abilities; }
}
