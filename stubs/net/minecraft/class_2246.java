// Stand-in for Minecraft's Blocks.
package net.minecraft;

/**
 * Minecraft's Blocks holds far more; only these seven exist here.
 */
public class class_2246 {
	public static final class_2248 field_10124 = new class_2248("air");
	public static final class_2248 field_10363 = new class_2248("lever");
	public static final class_2248 field_10524 = new class_2248("redstone_lamp");
	public static final class_2248 field_10371 = new class_2248("black_shulker_box");
	public static final class_2248 field_10036 = new class_2248("fire");
	public static final class_2248 field_10540 = new class_2248("obsidian");
	public static final class_2248 field_10398 = new class_2248("end_portal_frame");
}
