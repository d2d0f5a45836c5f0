// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	public final Map<class_3222, Integer> particles = new HashMap<>();

	public class_3218(MinecraftServer server) {
		super(server, false);
	}

	public boolean method_14166(class_3222 player, class_2394 effect, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Just tallies; Minecraft sends a range-checked packet.
		particles.merge(player, count, Integer::sum);
		return true;
	}
}
