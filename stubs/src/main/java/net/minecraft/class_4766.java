// Stand-in for Minecraft's MultiNoiseBiomeSource: its first biome is everywhere.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public class class_4766 {
	private final List<class_6880<class_1959>> biomes;

	public class_4766(List<class_6880<class_1959>> biomes) { this.biomes = biomes; }
	protected Stream<class_6880<class_1959>> method_49494() { return biomes.stream(); }
	/**
	 * Coordinates and sampler are ignored here; Minecraft samples noise at the point to choose the
	 * biome.
	 */
	public class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 noise) { return biomes.get(0); }
}
