// Stand-in for Minecraft.
package net.minecraft.world.scores.criteria;

/**
 * Only INTEGER here; Minecraft's RenderType also has HEARTS.
 */
public final class ObjectiveCriteria {
    public static final ObjectiveCriteria DUMMY = new ObjectiveCriteria();

    public enum RenderType { INTEGER }
}
