// Stand-in for Minecraft's Items.
package net.minecraft;

import java.util.*;

public class class_1802 {
	/**
	 * Holds only the items declared below, while Minecraft's registry holds every item in the
	 * game.
	 */
	static final Map<class_2960, class_1792> ITEMS = new HashMap<>();

	public static final class_1792 field_8162 = register("air", "Air");
	public static final class_1792 field_8268 = register("black_shulker_box", "Black Shulker Box");
	public static final class_1792 field_8153 = register("feather", "Feather");
	public static final class_1792 field_8614 = register("phantom_membrane", "Phantom Membrane");
	public static final class_1792 field_8600 = register("stick", "Stick");
	public static final class_1792 field_8639 = register("firework_rocket", "Firework Rocket");
	public static final class_1792 field_8833 = register("elytra", "Elytra");
	public static final class_1792 field_8894 = register("blaze_rod", "Blaze Rod");
	public static final class_1792 field_8137 = register("nether_star", "Nether Star");
	public static final class_1792 field_8281 = register("obsidian", "Obsidian");
	public static final class_1792 field_8884 = register("flint_and_steel", "Flint and Steel");
	public static final class_1792 field_8176 = register("cooked_beef", "Steak");
	public static final class_1792 field_8713 = register("coal", "Coal");
	public static final class_1792 field_8620 = register("iron_ingot", "Iron Ingot");
	public static final class_1792 field_8449 = register("ender_eye", "Eye of Ender");
	public static final class_1792 field_8634 = register("ender_pearl", "Ender Pearl");
	public static final class_1792 field_8183 = register("blaze_powder", "Blaze Powder");
	public static final class_1792 field_8407 = register("paper", "Paper");
	public static final class_1792 field_8251 = register("compass", "Compass");
	public static final class_1792 field_8557 = register("clock", "Clock");

	private static class_1792 register(String path, String name) {
		class_1792 item = new class_1792(path, name);
		ITEMS.put(item.id, item);
		return item;
	}
}
