// Stand-in for Minecraft's MinecraftClient: a run is one tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static final class_310 instance = new class_310();

	public class_746 field_1724;

	public static class_310 method_1551() { return instance; }
	public void method_1514() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }
}
