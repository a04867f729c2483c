/*
 * Hooks the start of applyDamage on class_1657. It calls TeleportHelper.onDamage with that player
 * when the shadowed check on the source returns false and the source either gives a class_1309
 * from method_5526 or returns true from method_5533.
 */
package me.simon.mixins.damageEvent;

import me.simon.commands.util.TeleportHelper;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {
    protected PlayerEntityMixin(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Injecting at HEAD without cancelling runs the hook before the damage is applied, never stops
     * it, and ignores the amount.
     */
    @Inject(method = "applyDamage", at = @At("HEAD"))
    protected void applyDamage(class_1282 source, float amount, CallbackInfo ci) {
        if (!this.method_5679(source)) {
            if (source.method_5526() instanceof class_1309 || source.method_5533()) {
                TeleportHelper.onDamage((class_1657)(Object)this);
            }
        }

    }

    @Shadow
    public boolean method_5679(class_1282 source) {
        return true;
    }
}
