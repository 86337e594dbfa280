// Stand-in for Minecraft.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0), OFFHAND(Type.HAND, 40), FEET(Type.HUMANOID_ARMOR, 36), LEGS(Type.HUMANOID_ARMOR, 37), CHEST(Type.HUMANOID_ARMOR, 38), HEAD(Type.HUMANOID_ARMOR, 39);
    private final Type type;
    public final int inventorySlot;

    EquipmentSlot(Type type, int inventorySlot) { this.type = type; this.inventorySlot = inventorySlot; }
    public Type getType() { return type; }
    public enum Type { HAND, HUMANOID_ARMOR }
}
