// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1297 {
	private final String name;
	public final List<class_2561> chat = new ArrayList<>();

	public class_1657(class_1937 world, double x, double y, double z, String name) {
		super(world, x, y, z);
		this.name = name;
	}

	public float method_6032() {
		// Always 20, unlike Minecraft, which returns current health.
		return 20.0F;
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		chat.add(message);
	}
}
