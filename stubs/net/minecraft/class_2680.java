// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.*;

public record class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
	public boolean method_27852(class_2248 other) {
		return block == other;
	}

	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		// Minecraft throws on absent properties; this returns the default.
		return (T) values.getOrDefault(property, property.defaultValue);
	}

	public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
		Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return new class_2680(block, changed);
	}
}
