// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 {
	private final class_1799 stack;

	/**
	 * Ignores velocity, which Minecraft's ItemEntity applies.
	 */
	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double vx, double vy, double vz) {
		super(world, x, y, z);
		this.stack = stack;
	}

	public class_1799 method_6983() {
		return stack;
	}

	@Override
	public String toString() {
		return stack.method_7909() + " x" + stack.method_7947() + " at " + pos;
	}
}
