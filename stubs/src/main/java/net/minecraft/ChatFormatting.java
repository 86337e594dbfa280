// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { RED, DARK_RED, GREEN, DARK_GREEN, YELLOW, BOLD }
