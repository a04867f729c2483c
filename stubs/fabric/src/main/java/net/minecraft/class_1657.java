// Stand-in for Minecraft's PlayerEntity, the target of FabricEssentials' mixin.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    public final class_1661 field_7514;
    private final class_1263 enderChest;
    private final Map<String, Integer> stats = new HashMap<>();

    protected class_1657(class_1937 world, String name) {
        super(new class_1299<>(), world);
        this.name = name;
        // The UUID is derived from the name as in offline mode; Minecraft takes it from the
        // player's game profile.
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        field_7514 = new class_1661(name + "'s inventory");
        enderChest = new class_1263(name + "'s ender chest");
    }

    public class_1263 method_7274() {
        return enderChest;
    }

    public void method_7281(String stat) {
        method_5682().print("* " + name + " stat " + stat + " = " + stats.merge(stat, 1, Integer::sum));
    }

    public void method_7358(boolean resetSleepTimer, boolean updateSleepingPlayers) {
    }

    // no invulnerable players in this host
    public boolean method_5679(class_1282 source) {
        return false;
    }

    @Override
    protected void method_6074(class_1282 source, float amount) {
        super.method_6074(source, amount);
    }
}
