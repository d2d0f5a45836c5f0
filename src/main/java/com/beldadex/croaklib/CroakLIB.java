/*
 * Turns one block-use event into a crafting-style ritual. On a server-side main-hand use without
 * method_5715 of a field_10363 block, the callback picks a neighbouring field_10524 block as
 * lampPos. It needs that block's field_11413 property false and a field_10371 block above it. It
 * then breaks both blocks and turns shulker contents from the dropped items nearby into a
 * ScalarItem list. The shared static ModuleManager checks that list: on a match the blocks are
 * rebuilt and the first matching module runs 400 ms later on the server thread, otherwise the
 * blocks are rebuilt with field_10036 on top and an explosion follows.
 */
package com.beldadex.croaklib;

import com.beldadex.croaklib.modules.ElytraModule;
import com.beldadex.croaklib.modules.EndPortalModule;
import com.beldadex.croaklib.modules.NetherPortalModule;
import com.beldadex.croaklib.modules.PlayerInfoModule;
import com.beldadex.croaklib.modules.SteakModule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2401;
import net.minecraft.class_243;
import net.minecraft.class_2453;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CroakLIB implements ModInitializer {
	/**
	 * Serves as the logger name and as the key UpdateManager stores, which the client join hook
	 * later iterates.
	 */
	public static final String MOD_ID = "croaklib";
	/**
	 * Registered next to MOD_ID, so the join hook can fetch it back by mod id when asking
	 * UpdateManager for update data.
	 */
	public static final String PROJECT_ID = "9SPugEhY";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	/**
	 * Static, so every instance shares one module list, filled once in onInitialize; insertion
	 * order decides which module runModule picks when several match.
	 */
	private static final ModuleManager moduleManager = new ModuleManager();
	/**
	 * A single thread only supplies the delay; the task it runs hands the module call to the
	 * server through execute, so module code itself does not run here.
	 */
	private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

	/**
	 * Sends count particles to each player in the server's player list, centred on the block
	 * middle (+0.5 on each axis), with particleLoc's x, y and z passed as offsets and vel as the
	 * final argument; world must really be a class_3218 or the cast throws.
	 */
	public void spawnParticle(class_2394 particleEffect, class_1937 world, class_2338 pos, class_243 particleLoc, double vel, Integer count) {
		MinecraftServer server = world.method_8503();
		for (class_3222 serverPlayerEntity : server.method_3760().method_14571()) {
			((class_3218) world).method_14166(serverPlayerEntity, particleEffect, true, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, count, particleLoc.field_1352, particleLoc.field_1351, particleLoc.field_1350, vel);
		}
	}

	/**
	 * Spawns stack as a new item entity at the centre of pos, with 0, 0.25, 0 as the last three
	 * constructor arguments.
	 */
	public void spawnItem(class_1799 stack, class_1937 world, class_2338 pos) {
		class_243 cPos = pos.method_46558();
		world.method_8649(new class_1542(world, cPos.field_1352, cPos.field_1351, cPos.field_1350, stack, 0, 0.25, 0));
	}
	/**
	 * Splits on ':' and keeps parts 0 and 1, e.g. "minecraft:stone" gives namespace "minecraft"
	 * and path "stone", looked up in class_7923.field_41178; an id without ':' throws at index 1,
	 * and "a:b:c" uses path "b".
	 */
	public class_1792 fromId(String id) {
		String namespace = id.split(":")[0];
        String path = id.split(":")[1];
        class_2960 identifier = new class_2960(namespace, path);
		return class_7923.field_41178.method_10223(identifier);
	}

	@Override
	public void onInitialize() {
		// Stores the mod id / project id pair that ClientPlayNetworkHandlerMixin reads when a
		// client joins.
		UpdateManager.RegisterUpdateChecker(MOD_ID, PROJECT_ID);

		// Order matters: ModuleManager.runModule stops at the first module whose check passes.
		moduleManager.addModule(new EndPortalModule());
		moduleManager.addModule(new NetherPortalModule());
		moduleManager.addModule(new ElytraModule());
		moduleManager.addModule(new PlayerInfoModule());
		moduleManager.addModule(new SteakModule());
		
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			// Every other case falls through to the field_5811 return without touching the world.
			if (!world.field_9236 && hand == class_1268.field_5808 && !player.method_5715()) {
				class_2338 blockPos = hitResult.method_17777();
				class_2680 blockState = world.method_8320(blockPos);

				if (blockState.method_27852(class_2246.field_10363)) {
				// Find the lamp the clicked block faces away from
					class_2338 lampPos;
					// Each branch pairs one neighbour with one value of the clicked block's
					// field_11177 property; the first pair whose neighbour is field_10524 wins,
					// else lampPos falls back to blockPos itself.
					if (world.method_8320(blockPos.method_10095()).method_27852(class_2246.field_10524) && blockState.method_11654(class_2401.field_11177) == class_2350.field_11035) {
						lampPos = blockPos.method_10095();
					} else if (world.method_8320(blockPos.method_10078()).method_27852(class_2246.field_10524) && blockState.method_11654(class_2401.field_11177) == class_2350.field_11039) {
						lampPos = blockPos.method_10078();
					} else if (world.method_8320(blockPos.method_10072()).method_27852(class_2246.field_10524) && blockState.method_11654(class_2401.field_11177) == class_2350.field_11043) {
						lampPos = blockPos.method_10072();
					} else if (world.method_8320(blockPos.method_10067()).method_27852(class_2246.field_10524) && blockState.method_11654(class_2401.field_11177) == class_2350.field_11034) {
						lampPos = blockPos.method_10067();
					} else {
						lampPos = blockPos;
					}

					// Reference comparison: only the fallback assigns blockPos itself, so this
					// test detects exactly that case.
					if (lampPos != blockPos) {
						class_2680 lampState = world.method_8320(lampPos);
						if (lampState.method_11654(class_2453.field_11413) == false) {
							if (world.method_8320(lampPos.method_10084()).method_27852(class_2246.field_10371)) {
								// processMultiblock breaks lampPos and the block above it, which
								// is why both outcomes below must write those blocks back.
								List<ScalarItem> items = processMultiblock(player, world, lampPos);
								// Only tests for a match here; the module's action runs later
								// through runModule.
								if (moduleManager.checkModule(items, player, world, lampPos)) {
									// Restore the lamp, the block above it and the clicked block
									world.method_8501(lampPos, class_2246.field_10524.method_9564());
									world.method_8501(lampPos.method_10084(), class_2246.field_10371.method_9564());
									// blockState was read before any change, so writing it back
									// returns the clicked block to its prior state.
									world.method_8501(blockPos, blockState);
									// 2000 field_11203 particles at the block above lampPos,
									// offsets 0.1 on each axis, 0.4 as the last argument.
									spawnParticle(class_2398.field_11203, world, lampPos.method_10084(), new class_243(0.1, 0.1, 0.1), 0.4, 2000);

									// Runs 400 ms later on the server thread with the same item
									// list; ModuleManager checks again and runs only the first
									// match.
									scheduler.schedule(() -> {
										// execute queues the call onto the server, so world
										// changes happen on its thread rather than the
										// scheduler's.
										world.method_8503().execute(() -> moduleManager.runModule(items, player, world, lampPos));
									}, 400, TimeUnit.MILLISECONDS);
								} else {
									// Restore the lamp, put fire above it and explode
									world.method_8501(lampPos, class_2246.field_10524.method_9564());
									world.method_8501(lampPos.method_10084(), class_2246.field_10036.method_9564());
									world.method_8501(blockPos, blockState);
									// Power 4.0F at lampPos's integer corner with the true flag
									// and class_7867.field_40891, credited to player.
									world.method_8537(player, lampPos.method_10263(), lampPos.method_10264(), lampPos.method_10260(), 4.0F, true, class_1937.class_7867.field_40891);
								}
							}
						}
					}
				}
			}
			// Every path returns field_5811, whether or not a ritual ran or exploded.
			return class_1269.field_5811;
		});
	}

	/**
	 * Breaks pos and the block above with the true flag, credited to player, so their drops join
	 * the scan; the box spans pos-5 to pos+5 on each axis, 10 blocks wide.
	 */
	private List<ScalarItem> processMultiblock(class_1657 player, class_1937 world, class_2338 pos) {
		world.method_8651(pos, true, player);
		world.method_8651(pos.method_10084(), true, player);

		// Get all dropped items within 5 blocks
		class_238 box = new class_238(pos.method_10263() - 5, pos.method_10264() - 5, pos.method_10260() - 5, pos.method_10263() + 5, pos.method_10264() + 5, pos.method_10260() + 5);
		// The predicate accepts every class_1542 entity in the box.
		List<class_1542> items = world.method_8390(class_1542.class, box, entity -> true);

		List<ScalarItem> shulkerItems = new ArrayList<>();

		// Find shulker boxes and collect their contents; every item entity is removed
		for (class_1542 item : items) {
			// Only stacks of class_1802.field_8268 contribute entries; everything else is still
			// removed below.
			if (item.method_6983().method_7909() == class_1802.field_8268) {
				class_2487 shulkerNbt = item.method_6983().method_7948();
				
				class_2487 blockEntityTag = shulkerNbt.method_10562("BlockEntityTag");
				// Reads the compound entries (tag type 10) of the "Items" list under
				// "BlockEntityTag".
				class_2499 itemsNbt = blockEntityTag.method_10554("Items", 10);
				for (class_2520 itemNbt : itemsNbt) {
					String id = ((class_2487) itemNbt).method_10558("id");
					// Each slot becomes its own entry, so two slots holding one X each give two
					// "x.1" entries rather than one "x.2"; the modules' set comparison later folds
					// those into one identifier.
					Integer count = ((class_2487) itemNbt).method_10550("Count");
					class_1792 itemType = fromId(id);
					shulkerItems.add(new ScalarItem(itemType, count));
				}
			}
			// Runs for every item entity in the box, shulker or not, including the drops of the
			// two broken blocks.
			item.method_5768();
		}

		return shulkerItems;
	}
}
