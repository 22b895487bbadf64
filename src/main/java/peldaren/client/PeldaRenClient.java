/*
 * On every client tick, tests the local player's x and z against the inclusive bounds below,
 * ignoring height, and stores the answer in the static inMist flag that FogMixin reads when it
 * computes fog.
 */
package peldaren.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class PeldaRenClient implements ClientModInitializer {

	private static final int MIN_X = -750_000;
	private static final int MAX_X = 750_000;

	private static final int MIN_Z = -4_275_000;
	private static final int MAX_Z = -2_525_000;

	public static boolean inMist = false;

	@Override
	public void onInitializeClient() {

		ClientTickEvents.END_CLIENT_TICK.register(client -> {

			class_746 player = class_310.method_1551().field_1724;

			// With no player (field_1724 is null) the flag is cleared, so FogMixin leaves fog
			// alone.
			if (player == null) {
				inMist = false;
				return;
			}

			double x = player.method_23317();
			double z = player.method_23321();

			inMist =
					x >= MIN_X && x <= MAX_X &&
							z >= MIN_Z && z <= MAX_Z;
		});
	}
}
