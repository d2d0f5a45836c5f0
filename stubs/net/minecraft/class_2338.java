// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public record class_2338(int x, int y, int z) {
	private class_2338 offset(int dx, int dy, int dz) {
		return new class_2338(x + dx, y + dy, z + dz);
	}

	public class_2338 method_10095() { return offset(0, 0, -1); }
	public class_2338 method_10072() { return offset(0, 0, 1); }
	public class_2338 method_10078() { return offset(1, 0, 0); }
	public class_2338 method_10067() { return offset(-1, 0, 0); }
	public class_2338 method_10084() { return offset(0, 1, 0); }
	public class_2338 method_10074() { return offset(0, -1, 0); }
	public class_2338 method_10086(int n) { return offset(0, n, 0); }
	public class_2338 method_10088(int n) { return offset(-n, 0, 0); }
	public class_2338 method_10089(int n) { return offset(n, 0, 0); }
	public class_2338 method_10076(int n) { return offset(0, 0, -n); }
	public class_2338 method_10077(int n) { return offset(0, 0, n); }
	public int method_10263() { return x; }
	public int method_10264() { return y; }
	public int method_10260() { return z; }

	public class_243 method_46558() {
		return new class_243(x + 0.5, y + 0.5, z + 0.5);
	}
}
