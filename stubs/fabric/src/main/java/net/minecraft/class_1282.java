// Stand-in for Minecraft's DamageSource.
package net.minecraft;

public class class_1282 {
    private final class_1297 attacker;
    private final boolean projectile;

    public class_1282(class_1297 attacker, boolean projectile) {
        this.attacker = attacker;
        this.projectile = projectile;
    }

    public class_1297 method_5526() {
        return attacker;
    }

    public boolean method_5533() {
        return projectile;
    }
}
