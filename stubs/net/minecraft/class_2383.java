// Stand-in for Minecraft's HorizontalFacingBlock.
package net.minecraft;

public class class_2383 {
	public static final class_2769<class_2350> field_11177 = new class_2769<>(class_2350.field_11043);
}
