package peldaren;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * The region bounds are repeated in PeldaRenClient, BiomeMixin and LootMixin. All four must change
 * together. Both ends are inclusive.
 */
public class PeldaRen implements ModInitializer {

	private static final int MIN_X = -750_000;
	private static final int MAX_X = 750_000;

	private static final int MIN_Z = -4_275_000;
	private static final int MAX_Z = -2_525_000;

	private boolean mistRaining = false;

	@Override
	public void onInitialize() {

		ServerTickEvents.END_SERVER_TICK.register(server -> {

			class_3218 overworld = server.method_30002();

			if (overworld == null) {
				return;
			}

			// One player inside the region is enough, so the loop stops at the first match.
			boolean anyPlayerInMist = false;

			for (class_3222 player : server.method_3760().method_14571()) {

				if (player.method_51469().method_27983() != class_1937.field_25179) {
					continue;
				}

				double x = player.method_23317();
				double z = player.method_23321();

				boolean inMist =
						x >= MIN_X && x <= MAX_X &&
								z >= MIN_Z && z <= MAX_Z;

				if (inMist) {
					anyPlayerInMist = true;
					break;
				}
			}

			// Clear weather is set once, on the first tick after the last player leaves.
			if (anyPlayerInMist) {
				overworld.method_27910(0, 999_999, true, false);
			} else if (mistRaining) {
				overworld.method_27910(6000, 0, false, false);
			}
			mistRaining = anyPlayerInMist;

		});
	}
}
