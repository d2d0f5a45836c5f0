// Stand-in for Minecraft's Box.
package net.minecraft;

public class class_238 {
	private final double[] b;

	public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		// Corners stay unsorted here; Minecraft's Box sorts them.
		b = new double[] {minX, minY, minZ, maxX, maxY, maxZ};
	}

	boolean contains(class_243 p) {
		return p.field_1352 >= b[0] && p.field_1351 >= b[1] && p.field_1350 >= b[2] && p.field_1352 < b[3] && p.field_1351 < b[4] && p.field_1350 < b[5];
	}
}
