/*
 * Matches a shulker list whose identifier set equals exactly three required identifiers, one of
 * them with count 4. Its effect, run after a recheck, drops a 64-stack of field_8639 and one
 * field_8833 two blocks above pos, then grants every remaining criterion of
 * minecraft:end/find_end_city.
 */
package com.beldadex.croaklib.modules;

import com.beldadex.croaklib.Module;
import com.beldadex.croaklib.ScalarItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_161;
import net.minecraft.class_1657;
import net.minecraft.class_167;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ElytraModule implements Module {
    /**
     * Counts are part of the match, since getIdentifier appends them.
     */
    private final List<ScalarItem> items = new ArrayList<>(List.of(
        new ScalarItem(class_1802.field_8153, 1),
        new ScalarItem(class_1802.field_8614, 1),
        new ScalarItem(class_1802.field_8600, 4)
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

        // Sets ignore order and repeats: ["a.1", "a.1", "b.1", "c.4"] matches {"a.1", "b.1",
        // "c.4"}, but "c.3" in place of "c.4", or any extra kind, fails.
        return (found.equals(needed));
    }

    @Override
    public void runModule(List<ScalarItem> triggerItems, class_1657 player, class_1937 world, class_2338 pos) {
        // Rechecks even though ModuleManager has just checked; the cast needs a class_3222 player.
        if (checkModule(triggerItems, player, world, pos)) {
            _runModule((class_3222) player, world, pos);
        }
	}

    private void _runModule(class_3222 player, class_1937 world, class_2338 pos) {
        class_243 cPos = pos.method_46558();
        // Both entities spawn at the centre of pos raised by 2 on the second axis, with 0, 0.25, 0
        // as the last three arguments.
        world.method_8649(new class_1542(world, cPos.field_1352, cPos.field_1351+2, cPos.field_1350, class_1802.field_8639.method_7854().method_46651(64), 0, 0.25, 0));
        world.method_8649(new class_1542(world, cPos.field_1352, cPos.field_1351+2, cPos.field_1350, class_1802.field_8833.method_7854(), 0, 0.25, 0));

        // Fetched from the server's advancement manager by identifier, then the player's progress
        // for it is read.
        class_161 endCity = player.method_5682().method_3851().method_12896(new class_2960("minecraft", "end/find_end_city"));
        class_167 progress = player.method_14236().method_12882(endCity);

        // grant all remaining criteria of the advancement at once
        if (!progress.method_740()) {
            for (String criterion : progress.method_731()) {
                player.method_14236().method_12878(endCity, criterion);
            }
        }
    }
}
