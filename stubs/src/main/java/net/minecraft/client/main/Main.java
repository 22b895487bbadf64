// Stand-in for Minecraft's client start: one tick at block x, z, printing what the mod did.
package net.minecraft.client.main;

import java.nio.ByteBuffer;
import java.util.List;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {

	public static void main(String[] args) {
		// Takes two bare integers as block x and z; Minecraft's client main parses named
		// command-line options instead.
		int x = Integer.parseInt(args[0]);
		int z = Integer.parseInt(args[1]);

		MinecraftServer server = new MinecraftServer();
		server.method_3735();
		class_3222 player = new class_3222();
		class_746 localPlayer = new class_746();
		player.world = server.method_30002();
		localPlayer.x = player.x = x;
		localPlayer.z = player.z = z;
		server.method_3760().method_14571().add(player);
		class_310.method_1551().field_1724 = localPlayer;
		server.tick();
		class_310.method_1551().method_1514();
		System.out.printf("weather: raining %b, rain %d, clear %d%n", player.world.raining, player.world.rainDuration,
				player.world.clearDuration);

		ByteBuffer fog = ByteBuffer.allocate(40);
		new class_758().method_3211(fog, 0);
		System.out.print("fog colour and distances:");
		for (int i = 0; i < 40; i += 4) {
			System.out.print(" " + (i < 12 ? Math.round(fog.getFloat(i) * 255) + "/255" : fog.getFloat(i)));
		}

		class_4766 source = new class_4766(List.of(new class_6880<>(new class_5321<>("plains")), new class_6880<>(class_1972.field_35117)));
		System.out.println("\nbiome: " + source.method_38109(x >> 2, 16, z >> 2, null).key().id());

		class_2621 chest = new class_2621();
		chest.world = player.world;
		chest.pos = new class_2338(x, z);
		chest.lootTable = new class_5321<>("chests/simple_dungeon");
		chest.createMenu(0, null, player);
		System.out.print("chest:");
		for (class_1799 stack : chest.stacks) {
			System.out.print(stack.method_7960() ? "" : " " + stack.count() + " of " + stack.item().name());
		}
		System.out.println();
	}
}
