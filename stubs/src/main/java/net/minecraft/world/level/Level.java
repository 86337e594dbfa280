// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.entity.*;

public class Level {
    public final boolean isClientSide;
    public final List<Entity> entities = new ArrayList<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean isClientSide() { return isClientSide; }
}
