// Stand-in for Minecraft's World.
package net.minecraft;

public class class_1937 {
	public static final class_5321<class_1937> field_25179 = new class_5321<>("overworld");

	/**
	 * Every world starts as the overworld and the key can be reassigned; Minecraft fixes it when
	 * the world is built.
	 */
	public class_5321<class_1937> key = field_25179;
	public class_5819 random = new class_5819();

	public class_5321<class_1937> method_27983() { return key; }
	public class_5819 method_8409() { return random; }
}
