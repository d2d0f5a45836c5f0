// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.class_2989;
import net.minecraft.class_3324;

public class MinecraftServer {
	private final class_3324 players = new class_3324();
	private final class_2989 advancements = new class_2989();

	public class_3324 method_3760() {
		return players;
	}

	public class_2989 method_3851() {
		return advancements;
	}
}
