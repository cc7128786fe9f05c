// Stand-in: Minecraft.
package net.minecraft.util;

public @interface VisibleForDebug { }
