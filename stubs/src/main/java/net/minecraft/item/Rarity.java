// Stand-in for Minecraft.
package net.minecraft.item;

/**
 * Only COMMON; Minecraft also has UNCOMMON, RARE and EPIC.
 */
public enum Rarity { COMMON }
