// Stand-in for Minecraft's LivingEntity: damage goes through the protected applyDamage (method_6074).
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    // this host has no beds and no elytra
    public boolean method_6113() {
        return false;
    }

    public boolean method_6128() {
        return false;
    }

    public boolean method_5643(class_1282 source, float amount) {
        method_6074(source, amount);
        return true;
    }

    protected void method_6074(class_1282 source, float amount) {
    }
}
