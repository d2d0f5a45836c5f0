// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
	private final Map<String, Object> values = new HashMap<>();

	public class_2487 method_10562(String key) {
		return values.get(key) instanceof class_2487 c ? c : new class_2487();
	}

	/**
	 * Type is ignored; Minecraft checks the list's element type.
	 */
	public class_2499 method_10554(String key, int type) {
		return values.get(key) instanceof class_2499 l ? l : new class_2499();
	}

	public String method_10558(String key) {
		return values.get(key) instanceof String s ? s : "";
	}

	public int method_10550(String key) {
		return values.get(key) instanceof Number n ? n.intValue() : 0;
	}

	public class_2520 method_10566(String key, class_2520 value) {
		return (class_2520) values.put(key, value);
	}

	public void method_10582(String key, String value) {
		values.put(key, value);
	}

	public void method_10567(String key, byte value) {
		values.put(key, value);
	}
}
