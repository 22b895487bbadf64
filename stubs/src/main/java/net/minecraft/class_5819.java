// Stand-in for Minecraft's Random.
package net.minecraft;

import java.util.Random;

public class class_5819 {
	/**
	 * Backed by an unseeded java.util.Random, not Minecraft's own random generators.
	 */
	private final Random random = new Random();

	public int method_43048(int bound) { return random.nextInt(bound); }
	public float method_43057() { return random.nextFloat(); }
}
