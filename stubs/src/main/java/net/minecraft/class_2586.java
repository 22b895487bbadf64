// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
	public class_1937 world;
	public class_2338 pos;

	public class_1937 method_10997() { return world; }
	public class_2338 method_11016() { return pos; }
}
