// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
	public enum class_7867 { field_40891 }

	public record Explosion(double x, double y, double z, float power, boolean fire) {}

	public final boolean field_9236;
	private final MinecraftServer server;
	public final Map<class_2338, class_2680> states = new HashMap<>();
	public final Map<class_2338, class_2487> blockEntities = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();

	public class_1937(MinecraftServer server, boolean isClient) {
		this.server = server;
		field_9236 = isClient;
	}

	public class_2680 method_8320(class_2338 pos) {
		return states.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	/**
	 * Stores the state without neighbour updates and always returns true, whereas Minecraft
	 * returns false when nothing changes.
	 */
	public boolean method_8501(class_2338 pos, class_2680 state) {
		states.put(pos, state);
		return true;
	}

	public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
		class_2680 state = states.remove(pos);
		class_2487 data = blockEntities.remove(pos);
		if (state == null) return false;
		class_1792 item = class_7923.field_41178.method_10223(state.block().id);
		if (drop && item != class_1802.field_8162) {
			class_1799 stack = item.method_7854();
			if (data != null) stack.method_7948().method_10566("BlockEntityTag", data);
			class_243 c = pos.method_46558();
			method_8649(new class_1542(this, c.field_1352, c.field_1351, c.field_1350, stack, 0, 0, 0));
		}
		return true;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e.pos) && predicate.test(e)).toList();
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	/**
	 * Only records the explosion; Minecraft also breaks blocks and damages entities.
	 */
	public void method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 type) {
		explosions.add(new Explosion(x, y, z, power, createFire));
	}

	public MinecraftServer method_8503() {
		return server;
	}
}
