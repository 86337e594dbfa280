// Stand-in for PlayerRevive.
package team.creative.playerrevive.api.event;

import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ReviveCompleteEvent extends PlayerEvent {
    private final Player target;

    public ReviveCompleteEvent(Player reviver, Player target) { super(reviver); this.target = target; }
    public Player getTarget() { return target; }
}
