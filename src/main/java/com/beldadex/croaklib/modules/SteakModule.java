/*
 * Matches an exact identifier set of three entries, one of them with count 4, the same way as the
 * other modules. After a recheck it drops three separate 64-stacks of field_8176, which is also
 * one of its required inputs, at the centre of pos raised by 2 on the second axis.
 */
package com.beldadex.croaklib.modules;

import com.beldadex.croaklib.Module;
import com.beldadex.croaklib.ScalarItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class SteakModule implements Module {
    /**
     * field_8176 here needs count 1 as input, while the reward hands back 192 of it.
     */
    private final List<ScalarItem> items = new ArrayList<>(List.of(
        new ScalarItem(class_1802.field_8176, 1),
        new ScalarItem(class_1802.field_8713, 1),
        new ScalarItem(class_1802.field_8620, 4)
    ));

    @Override
	public boolean checkModule(List<ScalarItem> triggerItems, class_1657 player, class_1937 world, class_2338 pos) {
        HashSet<String> found = new HashSet<>();
        HashSet<String> needed = new HashSet<>();

        for (ScalarItem triggerItem : triggerItems) {
            found.add(triggerItem.getIdentifier());
        }

        for (ScalarItem item : items) {
            needed.add(item.getIdentifier());
        }

        return (found.equals(needed));
    }

    @Override
    public void runModule(List<ScalarItem> triggerItems, class_1657 player, class_1937 world, class_2338 pos) {
        // Rechecks, so a list changed after the first check runs nothing; the player must be a
        // class_3222 for the cast.
        if (checkModule(triggerItems, player, world, pos)) {
            _runModule((class_3222) player, world, pos);
        }
	}

    private void _runModule(class_3222 player, class_1937 world, class_2338 pos) {
        class_243 cPos = pos.method_46558();
        // Each call spawns its own entity of 64, so three calls give three entities and 192 items
        // in total.
        world.method_8649(new class_1542(world, cPos.field_1352, cPos.field_1351+2, cPos.field_1350, class_1802.field_8176.method_7854().method_46651(64), 0, 0.25, 0));
        world.method_8649(new class_1542(world, cPos.field_1352, cPos.field_1351+2, cPos.field_1350, class_1802.field_8176.method_7854().method_46651(64), 0, 0.25, 0));
        world.method_8649(new class_1542(world, cPos.field_1352, cPos.field_1351+2, cPos.field_1350, class_1802.field_8176.method_7854().method_46651(64), 0, 0.25, 0));
    }
}
