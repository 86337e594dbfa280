// Stand-in for Minecraft.
package net.minecraft.world.scores;

public record Objective(String getName) {}
