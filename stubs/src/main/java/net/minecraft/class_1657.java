// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

/**
 * Keeps only x, z and pitch, unlike Minecraft's entity, which has a full 3D position.
 */
public class class_1657 {
	public double x, z;
	public float pitch;

	public double method_23317() { return x; }
	public double method_23321() { return z; }
	public float method_36455() { return pitch; }
}
