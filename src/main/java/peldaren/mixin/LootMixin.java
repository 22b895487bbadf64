/*
 * Adds extra items to a container inside the bounds when a menu is opened on it. The HEAD handler
 * of createMenu records whether method_54869 returned a loot table. The RETURN handler acts only
 * when it did, the menu was created, and the target is both an inventory and a block entity in a
 * server world at a block x and z within the bounds. It then places a stack of
 * class_1802.field_8543, and sometimes one of class_1802.field_8477, through
 * peldaren$putInRandomSlot.
 */
package peldaren.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2621;
import net.minecraft.class_3218;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2621.class)
public abstract class LootMixin {

    /**
     * Carries the HEAD result to the RETURN of the same createMenu call. Extra loot is added only
     * when a loot table was set as the menu was opened.
     */
    @Unique
    private boolean peldaren$hadLootTable = false;

    @Shadow
    @Nullable
    public abstract class_5321<class_52> method_54869();

    @Inject(method = "createMenu", at = @At("HEAD"))
    private void peldaren$rememberLootTable(
            int syncId,
            class_1661 playerInventory,
            class_1657 player,
            CallbackInfoReturnable<@Nullable class_1703> cir
    ) {
        peldaren$hadLootTable = this.method_54869() != null;
    }

    @Inject(method = "createMenu", at = @At("RETURN"))
    private void peldaren$addExtraLoot(
            int syncId,
            class_1661 playerInventory,
            class_1657 player,
            CallbackInfoReturnable<@Nullable class_1703> cir
    ) {
        if (!peldaren$hadLootTable) {
            return;
        }

        // Cleared before any other exit so the flag never carries over into the next createMenu
        // call.
        peldaren$hadLootTable = false;

        if (cir.getReturnValue() == null) {
            return;
        }

        if (!(this instanceof class_1263 inventory)) {
            return;
        }

        // The cast to Object is needed because the mixin class itself is unrelated to class_2586,
        // so a direct pattern test would not compile; at runtime this is the class_2621 instance.
        if (!((Object) this instanceof class_2586 blockEntity)) {
            return;
        }

        class_1937 world = blockEntity.method_10997();

        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        class_2338 pos = blockEntity.method_11016();
        int x = pos.method_10263();
        int z = pos.method_10260();

        // These are the same inclusive bounds as PeldaRen, tested on the block position.
        boolean inMist =
                x >= -750_000 && x <= 750_000 &&
                        z >= -4_275_000 && z <= -2_525_000;

        if (!inMist) {
            return;
        }

        class_5819 random = serverWorld.method_8409();

        // The count is 1 plus method_43048(16), so a draw of 0 yields 1 and a draw of 15 yields
        // 16.
        peldaren$putInRandomSlot(
                inventory,
                new class_1799(class_1802.field_8543, 1 + random.method_43048(16)),
                random
        );

        // The second stack is added only when method_43057 returns below 0.25, and its count is
        // drawn the same way.
        if (random.method_43057() < 0.25f) {
            peldaren$putInRandomSlot(
                    inventory,
                    new class_1799(class_1802.field_8477, 1 + random.method_43048(16)),
                    random
            );
        }
    }

    @Unique
    private static void peldaren$putInRandomSlot(
            class_1263 inventory,
            class_1799 stack,
            class_5819 random
    ) {
        // Empty slots are preferred: with slots 3 and 10 empty, a draw of 0 or 1 picks slot 3 or
        // 10, and existing items stay in place.
        List<Integer> emptySlots = new ArrayList<>();

        for (int i = 0; i < inventory.method_5439(); i++) {
            if (inventory.method_5438(i).method_7960()) {
                emptySlots.add(i);
            }
        }

        if (!emptySlots.isEmpty()) {
            int slot = emptySlots.get(random.method_43048(emptySlots.size()));
            inventory.method_5447(slot, stack);
            return;
        }

        // With no empty slot, any slot may be chosen, and method_5447 replaces whatever stack it
        // held.
        int slot = random.method_43048(inventory.method_5439());
        inventory.method_5447(slot, stack);
    }
}
