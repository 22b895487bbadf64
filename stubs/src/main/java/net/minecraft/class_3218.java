// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
	public int clearDuration, rainDuration;
	public boolean raining;

	/**
	 * Unlike Minecraft, thundering is ignored here.
	 */
	public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
		this.clearDuration = clearDuration;
		this.rainDuration = rainDuration;
		this.raining = raining;
	}
}
