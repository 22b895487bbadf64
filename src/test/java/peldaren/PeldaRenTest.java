/*
 * Checks the mod's four effects by building small game objects, running a tick or the method under
 * test, and reading back what changed: overworld weather, fog colour and distances, the biome
 * picked, and a chest's items once opened. Most cases try one coordinate and then one just past
 * it, so each pair pins an edge.
 */
package peldaren;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import java.util.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import peldaren.client.PeldaRenClient;

// The stand-in loader loads the mod here, from fabric.mod.json.
class PeldaRenTest {

	@Test
	void itRainsWhileAnOverworldPlayerIsInTheRegion() {
		MinecraftServer server = new MinecraftServer();
		// method_3735 creates the overworld, so it must run before method_30002, which would
		// otherwise give null.
		server.method_3735();
		class_3222 player = new class_3222();
		player.world = server.method_30002();
		player.x = 750_000;
		player.z = -4_275_000;
		server.method_3760().method_14571().add(player);
		// The string is clear duration, rain duration and raining: inside, rain is set for 999999
		// ticks with no clear spell.
		assertEquals("0 999999 true", weather(server));
		player.x = 750_000.5;
		assertEquals("6000 0 false", weather(server));
		// Now the game's weather holds, even with a player in the Nether.
		player.world.method_27910(0, 100, true, false);
		player.x = 0;
		player.world = new class_3218();
		// Without this, the new world would keep class_1937's default overworld key.
		player.world.key = new class_5321<>("the_nether");
		assertEquals("0 100 true", weather(server));
	}

	/**
	 * Runs one server tick, then joins the overworld's clear duration, rain duration and raining
	 * flag with spaces.
	 */
	private static String weather(MinecraftServer server) {
		server.tick();
		class_3218 world = server.method_30002();
		return world.clearDuration + " " + world.rainDuration + " " + world.raining;
	}

	@Test
	void theMistColoursAndThickensTheFogAroundTheLocalPlayer() {
		class_746 player = new class_746();
		player.x = -750_000;
		player.z = -2_525_000;
		class_310.method_1551().field_1724 = player;
		class_310.method_1551().method_1514();
		// Inside, the colour is 35, 38, 52 out of 255, and the last four distances drop to 7, 8,
		// 8, 8 from 176, 192, 192, 384.
		assertArrayEquals(new float[] {35 / 255f, 38 / 255f, 52 / 255f, 1, 0, 192, 7, 8, 8, 8}, fog());

		player.x = -750_001;
		class_310.method_1551().method_1514();
		assertArrayEquals(new float[] {0.7f, 0.8f, 1, 1, 0, 192, 176, 192, 192, 384}, fog());

		// With no local player, a tick must reset an inMist flag that was left true.
		PeldaRenClient.inMist = true;
		class_310.method_1551().field_1724 = null;
		class_310.method_1551().method_1514();
		assertFalse(PeldaRenClient.inMist);
	}

	private static float[] fog() {
		float[] fog = new float[10];
		ByteBuffer buffer = ByteBuffer.allocate(40);
		new class_758().method_3211(buffer, 0);
		// method_3211 leaves the position at byte 40, so rewind lets asFloatBuffer read the ten
		// floats from byte 0.
		buffer.rewind().asFloatBuffer().get(fog);
		return fog;
	}

	@Test
	void theRegionIsSnowyPlains() {
		class_6880<class_1959> plains = new class_6880<>(new class_5321<>("plains"));
		class_6880<class_1959> snowyPlains = new class_6880<>(class_1972.field_35117);
		class_4766 source = new class_4766(List.of(plains, snowyPlains));
		// 187_500 in biome coordinates is block 750_000, at four blocks to one; 187_501 starts at
		// block 750_004, which is outside.
		assertEquals(snowyPlains, source.method_38109(187_500, 0, -750_000, null));
		assertEquals(plains, source.method_38109(187_501, 0, -750_000, null));
		assertEquals(plains, new class_4766(List.of(plains)).method_38109(0, 0, -750_000, null));
	}

	@Test
	void chestsInTheRegionGainExtraLoot() {
		// At a roll of 0.24, an empty chest gains field_8477 and field_8543.
		assertEquals("field_8477,field_8543", open(new class_3218(), 750_000, true, 0.24f, 0));
		// The one empty slot is taken; when there is none, a stone is lost.
		String loot = "field_8543" + ",stone".repeat(26);
		assertEquals(loot, open(new class_3218(), 750_000, true, 0.25f, 26));
		assertEquals(loot, open(new class_3218(), 750_000, true, 0.25f, 27));
		assertEquals("", open(new class_3218(), 750_000, false, 0, 0));
		// -1 stones: a locked chest.
		assertEquals("", open(new class_3218(), 750_000, true, 0, -1));
		assertEquals("", open(new class_3218(), 750_001, true, 0, 0));
		assertEquals("", open(new class_1937(), 750_000, true, 0, 0));
	}

	// What the chest holds once opened, sorted.
	private static String open(class_1937 world, int x, boolean lootTable, float roll, int stones) {
		// Only float draws are fixed to roll; int draws from method_43048 stay random.
		world.random = new class_5819() {
			public float method_43057() { return roll; }
		};
		class_2621 chest = new class_2621();
		for (int slot = 0; slot < stones; slot++) {
			chest.stacks[slot] = new class_1799(new class_1792("stone"), 1);
		}
		chest.world = world;
		chest.pos = new class_2338(x, -2_525_000);
		chest.lootTable = lootTable ? new class_5321<>("chests/simple_dungeon") : null;
		chest.locked = stones < 0;
		chest.createMenu(0, null, null);
		List<String> items = new ArrayList<>();
		for (class_1799 stack : chest.stacks) {
			if (!stack.method_7960()) {
				assertTrue(stack.count() >= 1 && stack.count() <= 16);
				items.add(stack.item().name());
			}
		}
		Collections.sort(items);
		return String.join(",", items);
	}
}
