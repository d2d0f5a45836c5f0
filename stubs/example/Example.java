// Plays the host's part: starts the mod, right-clicks the lever of a ritual, joins as the client.
package example;

import com.beldadex.croaklib.CroakLIB;
import com.beldadex.croaklib.mixin.client.ClientPlayNetworkHandlerMixin;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Example {
	public static final class_2338 LAMP = new class_2338(0, 64, 0), LEVER = LAMP.method_10072();
	private static boolean started;

	/**
	 * Runs main, client and data-generator entrypoints together in one process, whereas Fabric
	 * runs client entrypoints only on a client and data-generator entrypoints only in a
	 * data-generation run.
	 */
	public static synchronized void start() {
		if (started) return;
		started = true;
		FabricLoader loader = FabricLoader.getInstance();
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(new FabricDataGenerator()));
	}

	// A lever south of an unlit lamp facing away from it, a black shulker box holding the stacks (ID*COUNT) on the lamp, a player by them.
	public static class_3222 build(class_1937 world, String... stacks) {
		world.method_8501(LAMP, class_2246.field_10524.method_9564());
		world.method_8501(LEVER, class_2246.field_10363.method_9564().method_11657(class_2401.field_11177, class_2350.field_11035));
		world.method_8501(LAMP.method_10084(), class_2246.field_10371.method_9564());
		class_2499 items = new class_2499();
		for (String stack : stacks) {
			class_2487 slot = new class_2487();
			String[] idCount = stack.split("\\*");
			slot.method_10582("id", idCount[0]);
			slot.method_10567("Count", Byte.parseByte(idCount[1]));
			items.add(slot);
		}
		class_2487 box = new class_2487();
		box.method_10566("Items", items);
		world.blockEntities.put(LAMP.method_10084(), box);
		class_3222 player = new class_3222(world, 3.5, 64, -1.5, "Steve");
		world.method_8503().method_3760().method_14571().add(player);
		return player;
	}

	public static void click(class_3222 player, class_1937 world, class_1268 hand) {
		UseBlockCallback.EVENT.invoker().interact(player, world, hand, new class_3965(LEVER));
	}

	// Runs the mixin as Mixin does at the end of the game's onGameJoin; gives the client player's chat.
	public static List<String> join() throws Exception {
		class_310.method_1551().field_1724 = new class_746("Steve");
		Method onGameJoin = ClientPlayNetworkHandlerMixin.class.getDeclaredMethod("onGameJoin", class_2678.class, CallbackInfo.class);
		onGameJoin.setAccessible(true);
		onGameJoin.invoke(new ClientPlayNetworkHandlerMixin(), new class_2678(), new CallbackInfo("onGameJoin", false));
		return class_310.method_1551().field_1724.chat.stream().map(class_2561::getString).toList();
	}

	// Serves GET /v2/project/{id}/version on 127.0.0.1, newest first, and points the update setting at it.
	public static HttpServer serveUpdates(Map<String, List<String>> versions) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/v2/project/", exchange -> {
			String[] path = exchange.getRequestURI().getPath().split("/");
			List<String> list = path.length == 5 && path[4].equals("version") ? versions.get(path[3]) : null;
			byte[] body = (list == null ? "{}" : new Gson().toJson(list.stream().map(v -> Map.of("version_number", v)).toList())).getBytes();
			exchange.sendResponseHeaders(list == null ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("croaklib.updateApi", "http://127.0.0.1:" + server.getAddress().getPort() + "/v2");
		return server;
	}

	public static void main(String[] args) throws Exception {
		start();
		List<String> stacks = new ArrayList<>(List.of(args));
		int latest = stacks.indexOf("--latest");
		List<String> versions = latest < 0 ? List.of() : List.of(stacks.remove(latest + 1));
		stacks.remove("--latest");

		class_3218 world = new class_3218(new MinecraftServer());
		class_3222 player = build(world, stacks.toArray(String[]::new));
		Map<class_2338, class_2680> before = new HashMap<>(world.states);
		click(player, world, class_1268.field_5808);
		Thread.sleep(600);
		world.method_8503().runTasks();

		world.states.forEach((pos, state) -> {
			if (!state.equals(before.remove(pos))) System.out.println("block " + pos + ": " + state.block());
		});
		before.keySet().forEach(pos -> System.out.println("block " + pos + ": air"));
		System.out.println("items: " + world.entities + "\nparticles sent to Steve: " + world.particles.get(player) + "\nexplosions: " + world.explosions
			+ "\nadvancements: " + player.method_14236().granted.keySet().stream().map(class_161::id).toList() + "\nchat: " + player.chat.stream().map(class_2561::getString).toList());
		serveUpdates(Map.of(CroakLIB.PROJECT_ID, versions));
		System.out.println("client chat: " + join());
		System.exit(0);
	}
}
