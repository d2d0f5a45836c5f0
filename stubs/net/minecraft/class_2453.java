// Stand-in for Minecraft's RedstoneLampBlock.
package net.minecraft;

public class class_2453 {
	public static final class_2769<Boolean> field_11413 = new class_2769<>(false);
}
