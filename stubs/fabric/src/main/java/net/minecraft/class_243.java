// Stand-in for Minecraft's Vec3d.
package net.minecraft;

import java.util.Objects;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_18805(double x, double y, double z) {
        return new class_243(field_1352 * x, field_1351 * y, field_1350 * z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
    }

    @Override
    public int hashCode() {
        return Objects.hash(field_1352, field_1351, field_1350);
    }

    /**
     * Prints x y z; Minecraft's Vec3d prints (x, y, z).
     */
    @Override
    public String toString() {
        return field_1352 + " " + field_1351 + " " + field_1350;
    }
}
