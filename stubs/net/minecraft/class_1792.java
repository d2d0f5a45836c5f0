// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
	final class_2960 id;
	private final String name;

	public class_1792(String path, String name) {
		id = new class_2960("minecraft", path);
		this.name = name;
	}

	/**
	 * Literal name; Minecraft returns a translatable text.
	 */
	public class_2561 method_7848() {
		return class_2561.method_43470(name);
	}

	public class_1799 method_7854() {
		return new class_1799(this, 1);
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
