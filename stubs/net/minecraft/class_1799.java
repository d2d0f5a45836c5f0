// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
	private final class_1792 item;
	private final int count;
	private class_2487 nbt;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1792 method_7909() {
		return item;
	}

	public int method_7947() {
		return count;
	}

	public class_2487 method_7948() {
		if (nbt == null) nbt = new class_2487();
		return nbt;
	}

	/**
	 * The copy shares the same tag object; Minecraft copies it.
	 */
	public class_1799 method_46651(int count) {
		class_1799 copy = new class_1799(item, count);
		copy.nbt = nbt;
		return copy;
	}
}
