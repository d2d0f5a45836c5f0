// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.minecraft.class_2989;
import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
	private final class_3324 players = new class_3324();
	private final class_2989 advancements = new class_2989();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public class_3324 method_3760() {
		return players;
	}

	public class_2989 method_3851() {
		return advancements;
	}

	public void execute(Runnable task) {
		// Always queues; Minecraft runs it at once on the server thread.
		tasks.add(task);
	}

	// Runs the queued tasks, as the server thread does between ticks.
	public void runTasks() {
		for (Runnable task; (task = tasks.poll()) != null;) task.run();
	}
}
