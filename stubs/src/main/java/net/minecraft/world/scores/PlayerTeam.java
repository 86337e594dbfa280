// Stand-in for Minecraft.
package net.minecraft.world.scores;

import java.util.*;
import net.minecraft.*;

public class PlayerTeam {
    private final Set<String> players = new HashSet<>();
    /**
     * Null at first; Minecraft starts at RESET.
     */
    private ChatFormatting color;

    public Set<String> getPlayers() { return players; }
    public ChatFormatting getColor() { return color; }
    public void setColor(ChatFormatting color) { this.color = color; }
}
