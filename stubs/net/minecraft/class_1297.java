// Stand-in for Minecraft's Entity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
	final class_1937 world;
	final class_243 pos;
	private boolean sneaking;

	/**
	 * Minecraft's Entity takes a type and world; this takes a position.
	 */
	public class_1297(class_1937 world, double x, double y, double z) {
		this.world = world;
		pos = new class_243(x, y, z);
	}

	public void method_5768() {
		world.entities.remove(this);
	}

	public boolean method_5715() {
		return sneaking;
	}

	public void method_5660(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public MinecraftServer method_5682() {
		return world.method_8503();
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
	}
}
