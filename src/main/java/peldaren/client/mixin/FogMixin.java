/*
 * Overrides fog on the client while PeldaRenClient.inMist is true, a flag the client tick sets
 * from the player's position. One handler replaces the result of method_62185 with a fixed colour.
 * Another rewrites four float arguments that method_3211 passes to method_71110. When the flag is
 * false, both handlers return at once and leave the call unchanged.
 */
package peldaren.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_758;

import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

import peldaren.client.PeldaRenClient;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public class FogMixin {

	@Inject(
			method = "method_62185",
			at = @At("HEAD"),
			cancellable = true
	)
	private void peldaren$fogColor(
			class_4184 camera,
			float tickProgress,
			class_638 world,
			int viewDistance,
			float skyDarkness,
			CallbackInfoReturnable<Vector4f> cir
	) {
		if (!PeldaRenClient.inMist) return;
	
		float pitch = 0.0f;
		class_310 client = class_310.method_1551();
		
		if (client.field_1724 != null) {
			pitch = client.field_1724.method_36455();
		}
	
		// Pitch -90 to 90 maps to blend 0 to 1, so pitch 0 gives 0.5; because the near and top
		// colours are equal, every blend yields 35, 38, 52 over 255.
		float blend = Math.max(0.0f, Math.min(1.0f, (pitch + 90.0f) / 180.0f));
	
		float nearR = 35 / 255f;
		float nearG = 38 / 255f;
		float nearB = 52 / 255f;
	
		float topR = 35 / 255f;
		float topG = 38 / 255f;
		float topB = 52 / 255f;
	
		float r = nearR + (topR - nearR) * blend;
		float g = nearG + (topG - nearG) * blend;
		float b = nearB + (topB - nearB) * blend;
	
		cir.setReturnValue(new Vector4f(r, g, b, 1.0f));
	}

	@ModifyArgs(
			method = "method_3211",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_758;method_71110(Ljava/nio/ByteBuffer;ILorg/joml/Vector4f;FFFFFF)V"
			)
	)
	private void peldaren$fogDistance(Args args) {
		if (!PeldaRenClient.inMist) return;

		// Indices 5 to 8 are the last four of the six floats in the target signature; indices 3
		// and 4 are passed through as given.
		args.set(5, 7.0f);
		args.set(6, 8.0f);
		args.set(7, 8.0f);
		args.set(8, 8.0f);
	}

}
