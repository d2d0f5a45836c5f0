// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_1657 {
	public class_746(String name) {
		super(null, 0, 0, 0, name);
	}
}
