/*
 * Forces biome selection to a single entry inside the bounds. At the head of method_38109 it
 * converts x and z, ignores y, and tests them against the bounds. It then returns the first entry
 * of method_49494 keyed to class_1972.field_35117, which cancels the normal lookup.
 */
package peldaren.mixin;

import java.util.stream.Stream;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_4766;
import net.minecraft.class_5742;
import net.minecraft.class_6544;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4766.class)
public abstract class BiomeMixin {

	private static final int MIN_X = -750_000;
	private static final int MAX_X = 750_000;

	private static final int MIN_Z = -4_275_000;
	private static final int MAX_Z = -2_525_000;

	@Shadow
	protected abstract Stream<class_6880<class_1959>> method_49494();

	@Inject(method = "method_38109", at = @At("HEAD"), cancellable = true)
	private void peldaren$forceSnowBiome(
			int x,
			int y,
			int z,
			class_6544.class_6552 noise,
			CallbackInfoReturnable<class_6880<class_1959>> cir) {

		// The bounds are tested on the values returned by method_33101, not on the raw x and z
		// arguments.
		int blockX = class_5742.method_33101(x);
		int blockZ = class_5742.method_33101(z);

		boolean inMist =
				blockX >= MIN_X && blockX <= MAX_X &&
						blockZ >= MIN_Z && blockZ <= MAX_Z;

		if (!inMist) {
			return;
		}

		class_6880<class_1959> snowyPlains = this.method_49494()
				.filter(entry -> entry.method_40225(class_1972.field_35117))
				.findFirst()
				.orElse(null);

		// If no entry has that key, no return value is set and the normal lookup runs, even inside
		// the bounds.
		if (snowyPlains != null) {
			cir.setReturnValue(snowyPlains);
		}
	}
}
