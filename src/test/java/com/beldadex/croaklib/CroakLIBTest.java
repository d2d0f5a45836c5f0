/*
 * JUnit tests that drive the mod through the Example host. build sets up a lamp, a lever and a
 * shulker box holding stacks, click fires the use-block callback, and the assertions read the stub
 * world's blocks, entities, particles, explosions and player chat. start runs the mod's
 * entrypoints once for the class. Module effects that come later are reached by sleeping 700 ms
 * and then running the server's queued tasks. Update prompts are tested by serving versions from a
 * local HTTP server before a simulated client join.
 */
package com.beldadex.croaklib;

import static example.Example.LAMP;
import static example.Example.LEVER;
import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import example.Example;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CroakLIBTest {
	/**
	 * JUnit creates a new test instance for each test method by default, so every test starts with
	 * an empty world.
	 */
	private final class_3218 world = new class_3218(new MinecraftServer());

	@BeforeAll
	static void start() {
		Example.start();
	}

	/**
	 * With waitForModule the helper sleeps 700 ms and then runs the server's tasks, so assertions
	 * see what the module did; without it only the immediate effects of the click are visible.
	 */
	private class_3222 ritual(boolean waitForModule, String... stacks) throws InterruptedException {
		class_3222 player = Example.build(world, stacks);
		Example.click(player, world, class_1268.field_5808);
		if (waitForModule) {
			Thread.sleep(700);
			world.method_8503().runTasks();
		}
		return player;
	}

	private boolean is(class_2338 pos, class_2248 block) {
		return world.method_8320(pos).method_27852(block);
	}

	private List<String> drops() {
		// Each item entity prints as id, count and position, for example "minecraft:stick x3 at
		// 1.5, 2.5, 3.5".
		return world.entities.stream().map(Object::toString).toList();
	}

	private static boolean granted(class_3222 player, String advancement) {
		// True only once every criterion of the named vanilla advancement is granted to this
		// player.
		class_161 a = player.method_5682().method_3851().method_12896(new class_2960("minecraft", advancement));
		return player.method_14236().method_12882(a).method_740();
	}

	@Test
	void acceptedRitualRebuildsThenRunsNetherPortalModule() throws Exception {
		// A second player on the server checks that particles reach every listed player, not just
		// the one who clicked.
		class_3222 other = new class_3222(world, 9, 64, 9, "Alex");
		world.method_8503().method_3760().method_14571().add(other);
		class_3222 player = ritual(false, "minecraft:blaze_rod*1", "minecraft:nether_star*1", "minecraft:obsidian*1");
		assertTrue(is(LAMP, class_2246.field_10524));
		assertTrue(is(LAMP.method_10084(), class_2246.field_10371));
		// The box block stays in place, but its stored contents have been removed.
		assertNull(world.blockEntities.get(LAMP.method_10084()));
		assertEquals(class_2350.field_11035, world.method_8320(LEVER).method_11654(class_2401.field_11177));
		assertEquals(Map.of(player, 2000, other, 2000), world.particles);
		assertEquals(List.of(), world.entities);

		// Even after the wait, nothing drops until the server's tasks run.
		Thread.sleep(700);
		assertEquals(List.of(), world.entities);
		world.method_8503().runTasks();
		assertTrue(is(LAMP.method_10074(), class_2246.field_10540));
		assertTrue(is(LAMP.method_10089(2).method_10086(3), class_2246.field_10540));
		assertEquals(List.of("minecraft:flint_and_steel x1 at 0.5, 66.5, 0.5"), drops());
		assertTrue(granted(player, "story/form_obsidian"));
	}

	@Test
	void rejectedRitualExplodes() throws Exception {
		// A single stick matches no module, so the block above the lamp is replaced, one explosion
		// of power 4 with fire is recorded at the lamp, and nothing drops.
		ritual(false, "minecraft:stick*1");
		assertTrue(is(LAMP.method_10084(), class_2246.field_10036));
		assertTrue(is(LAMP, class_2246.field_10524));
		assertEquals(List.of(new class_1937.Explosion(0, 64, 0, 4, true)), world.explosions);
		assertEquals(List.of(), world.entities);
	}

	@Test
	void elytraAndSteakModules() throws Exception {
		class_3222 player = ritual(true, "minecraft:feather*1", "minecraft:phantom_membrane*1", "minecraft:stick*4");
		assertEquals(List.of("minecraft:firework_rocket x64 at 0.5, 66.5, 0.5", "minecraft:elytra x1 at 0.5, 66.5, 0.5"), drops());
		assertTrue(granted(player, "end/find_end_city"));
		world.entities.clear();
		// build resets the same lamp, lever and box. Clearing entities first lets this ritual's
		// drops be checked on their own.
		ritual(true, "minecraft:cooked_beef*1", "minecraft:coal*1", "minecraft:iron_ingot*4");
		assertEquals(Collections.nCopies(3, "minecraft:cooked_beef x64 at 0.5, 66.5, 0.5"), drops());
	}

	@Test
	void endPortalModuleBuildsTheFrameRing() throws Exception {
		class_3222 player = ritual(true, "minecraft:ender_pearl*1", "minecraft:blaze_powder*1", "minecraft:ender_eye*1");
		for (int i = -1; i <= 1; i++) {
			// The expected ring for a lamp at the origin: rows z = -2 and z = 2 and columns x = -2
			// and x = 2, each at offsets -1 to 1, compared as whole block states including facing.
			Map<class_2338, class_2350> frames = Map.of(new class_2338(i, 64, -2), class_2350.field_11035, new class_2338(i, 64, 2), class_2350.field_11043,
				new class_2338(-2, 64, i), class_2350.field_11034, new class_2338(2, 64, i), class_2350.field_11039);
			frames.forEach((pos, facing) -> assertEquals(class_2246.field_10398.method_9564().method_11657(class_2383.field_11177, facing), world.method_8320(pos)));
		}
		assertEquals(List.of("minecraft:ender_eye x12 at 0.5, 66.5, 0.5"), drops());
		assertTrue(granted(player, "story/follow_ender_eye"));
	}

	@Test
	void playerInfoModuleTellsThePlayer() throws Exception {
		class_3222 player = ritual(true, "minecraft:paper*1", "minecraft:compass*1", "minecraft:clock*1");
		// build puts Steve at (3.5, 64, -1.5), which gives this block position; health comes from
		// the player stub.
		assertEquals("Steve at 3, 64, -2, health 20.0", player.chat.get(0).getString());
	}

	/**
	 * Uses a new instance so each call gets its own world; a ritual counts as accepted when no
	 * explosion was recorded.
	 */
	private static boolean accepted(String... stacks) throws Exception {
		CroakLIBTest test = new CroakLIBTest();
		test.ritual(false, stacks);
		return test.world.explosions.isEmpty();
	}

	@Test
	void matchingRule() throws Exception {
		// Stacks are checked with their counts: two stacks of four sticks pass, one stack of eight
		// or two stacks of two fail, and one extra unknown item rejects an otherwise matching set.
		assertTrue(accepted("minecraft:stick*4", "minecraft:feather*1", "minecraft:stick*4", "minecraft:phantom_membrane*1"));
		assertFalse(accepted("minecraft:feather*1", "minecraft:phantom_membrane*1", "minecraft:stick*8"));
		assertFalse(accepted("minecraft:feather*1", "minecraft:phantom_membrane*1", "minecraft:stick*2", "minecraft:stick*2"));
		assertFalse(accepted("minecraft:blaze_rod*1", "minecraft:nether_star*1", "minecraft:obsidian*1", "minecraft:unknown*1"));
	}

	/**
	 * Applies change to an otherwise valid setup and then clicks; the click must leave every block
	 * state unchanged and record no explosion.
	 */
	private static void assertNothingHappens(class_1937 world, class_1268 hand, boolean sneaking, Consumer<class_1937> change) {
		class_3222 player = Example.build(world, "minecraft:blaze_rod*1", "minecraft:nether_star*1", "minecraft:obsidian*1");
		player.method_5660(sneaking);
		if (change != null) change.accept(world);
		Map<class_2338, class_2680> before = new HashMap<>(world.states);
		Example.click(player, world, hand);
		assertEquals(before, world.states);
		assertEquals(List.of(), world.explosions);
	}

	@Test
	void triggerRules() {
		class_1268 main = class_1268.field_5808;
		// The cases in order are sneaking, the other hand, a client-side world, an already lit
		// lamp, a lever turned to another facing, and an empty block above the lamp.
		assertNothingHappens(world, main, true, null);
		assertNothingHappens(world, class_1268.field_5810, false, null);
		assertNothingHappens(new class_1937(new MinecraftServer(), true), main, false, null);
		assertNothingHappens(world, main, false, w -> w.method_8501(LAMP, w.method_8320(LAMP).method_11657(class_2453.field_11413, true)));
		assertNothingHappens(world, main, false, w -> w.method_8501(LEVER, w.method_8320(LEVER).method_11657(class_2401.field_11177, class_2350.field_11043)));
		assertNothingHappens(world, main, false, w -> w.method_8501(LAMP.method_10084(), class_2246.field_10124.method_9564()));
	}

	@Test
	void spawnItemDropsTheStackAtTheBlockCentre() {
		// The entity lands at the block centre, with 0.5 added to each coordinate.
		new CroakLIB().spawnItem(new class_1799(class_1802.field_8600, 3), world, new class_2338(1, 2, 3));
		assertEquals(List.of("minecraft:stick x3 at 1.5, 2.5, 3.5"), drops());
	}

	/**
	 * The local server is stopped even when join throws, so its port is released.
	 */
	private static List<String> joinWith(Map<String, List<String>> versions) throws Exception {
		HttpServer api = Example.serveUpdates(versions);
		try {
			return Example.join();
		} finally {
			api.stop(0);
		}
	}

	@Test
	void updatePromptOnJoinOnlyForANewerVersion() throws Exception {
		String installed = FabricLoader.getInstance().getModContainer(CroakLIB.MOD_ID).get().getMetadata().getVersion().getFriendlyString();
		// Only a listed version newer than the installed one gives a prompt, and the prompt quotes
		// the first version listed.
		assertEquals(List.of("A new version of 9SPugEhY is available: 99.0.0"), joinWith(Map.of(CroakLIB.PROJECT_ID, List.of("99.0.0", installed))));
		assertEquals(List.of(), joinWith(Map.of(CroakLIB.PROJECT_ID, List.of(installed))));
		// A project id that the mod doesn't check gives no prompt.
		assertEquals(List.of(), joinWith(Map.of("other", List.of("99.0.0"))));
		// This points the update setting at a server that is already stopped, so the request fails
		// and the join must still show nothing.
		Example.serveUpdates(Map.of()).stop(0);
		assertEquals(List.of(), Example.join());
	}
}
