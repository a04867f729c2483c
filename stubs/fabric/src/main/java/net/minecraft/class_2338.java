// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public class class_2338 {
    final int x;
    final int y;
    final int z;

    public class_2338(double x, double y, double z) {
        this.x = (int) Math.floor(x);
        this.y = (int) Math.floor(y);
        this.z = (int) Math.floor(z);
    }
}
