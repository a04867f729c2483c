// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public class class_3532 {
    public static float method_15393(float degrees) {
        float f = degrees % 360.0F;
        return f >= 180.0F ? f - 360.0F : f < -180.0F ? f + 360.0F : f;
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
