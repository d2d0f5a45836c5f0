// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.Map;

public class class_2248 {
	final class_2960 id;

	public class_2248(String path) {
		id = new class_2960("minecraft", path);
	}

	public class_2680 method_9564() {
		return new class_2680(this, Map.of());
	}

	@Override
	public String toString() {
		// Minecraft's Block prints Block{id} instead.
		return id.toString();
	}
}
