// Stand-in for Minecraft's LootableContainerBlockEntity, a chest.
package net.minecraft;

import java.util.Arrays;

public class class_2621 extends class_2586 implements class_1263 {
	public class_5321<class_52> lootTable;
	public boolean locked;
	public final class_1799[] stacks = new class_1799[27];

	public class_2621() { Arrays.fill(stacks, new class_1799(null, 0)); }
	public class_5321<class_52> method_54869() { return lootTable; }

	public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
		if (!locked) {
			// Minecraft fills slots from this table; this stub just clears it.
			lootTable = null;
			return new class_1703();
		}
		return null;
	}

	public int method_5439() { return stacks.length; }
	public class_1799 method_5438(int slot) { return stacks[slot]; }
	public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
}
