// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
	private final class_3324 playerManager = new class_3324();
	private class_3218 overworld;

	public void method_3735() { overworld = new class_3218(); }
	public class_3218 method_30002() { return overworld; }
	public class_3324 method_3760() { return playerManager; }
	/**
	 * Only end-tick listeners run; Minecraft's tick also ticks the worlds.
	 */
	public void tick() { ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }
}
