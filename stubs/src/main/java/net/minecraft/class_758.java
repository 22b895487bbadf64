// Stand-in for Minecraft's FogRenderer: it writes a fog colour and six distances into a buffer.
package net.minecraft;

import java.nio.ByteBuffer;

import org.joml.Vector4f;

public class class_758 {
	public Vector4f method_62185(class_4184 camera, float tickProgress, class_638 world, int viewDistance, float skyDarkness) {
		// A fixed colour; Minecraft computes it from camera, world and time.
		return new Vector4f(0.7f, 0.8f, 1.0f, 1.0f);
	}

	public void method_3211(ByteBuffer buffer, int position) {
		method_71110(buffer, position, method_62185(null, 0, null, 12, 0), 0, 192, 176, 192, 192, 384);
	}

	public void method_71110(ByteBuffer buffer, int position, Vector4f color, float environmentalStart, float environmentalEnd,
			float renderStart, float renderEnd, float skyEnd, float cloudEnd) {
		color.get(position, buffer);
		buffer.position(position + 16);
		buffer.putFloat(environmentalStart).putFloat(environmentalEnd).putFloat(renderStart).putFloat(renderEnd).putFloat(skyEnd)
				.putFloat(cloudEnd);
	}
}
