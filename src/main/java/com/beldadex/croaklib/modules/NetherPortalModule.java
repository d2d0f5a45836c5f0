/*
 * Matches an exact set of three identifiers, each with count 1. After a recheck it places
 * field_10540 blocks in a frame around pos: a three-wide row at one below and three above, plus
 * columns two steps away on the method_10088 and method_10089 sides. It then drops one field_8884
 * two blocks above pos and grants every remaining criterion of minecraft:story/form_obsidian.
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
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class NetherPortalModule implements Module {
    /**
     * Every entry needs count 1, so a slot holding two of a required item gives "x.2" and the
     * match fails.
     */
    private final List<ScalarItem> items = new ArrayList<>(List.of(
        new ScalarItem(class_1802.field_8894, 1),
        new ScalarItem(class_1802.field_8137, 1),
        new ScalarItem(class_1802.field_8281, 1)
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
        if (checkModule(triggerItems, player, world, pos)) {
            _runModule((class_3222) player, world, pos);
        }
	}

    private void _runModule(class_3222 player, class_1937 world, class_2338 pos) {
        // Create the portal structure
        world.method_8501(pos.method_10074(), class_2246.field_10540.method_9564());
        world.method_8501(pos.method_10074().method_10078(), class_2246.field_10540.method_9564());
        world.method_8501(pos.method_10074().method_10067(), class_2246.field_10540.method_9564());
        // The top row sits three above pos, at the same three horizontal spots as the bottom row.
        world.method_8501(pos.method_10086(3), class_2246.field_10540.method_9564());
        world.method_8501(pos.method_10086(3).method_10078(), class_2246.field_10540.method_9564());
        world.method_8501(pos.method_10086(3).method_10067(), class_2246.field_10540.method_9564());
        // Side columns run from pos's own height up to three above, two steps from pos, so they
        // start one block above the bottom row and meet the top row.
        world.method_8501(pos.method_10088(2), class_2246.field_10540.method_9564());
        world.method_8501(pos.method_10088(2).method_10084(), class_2246.field_10540.method_9564());
        // Heights 0, 1, 2 and 3 are all set, so each column is four blocks tall.
        world.method_8501(pos.method_10088(2).method_10086(2), class_2246.field_10540.method_9564());
        world.method_8501(pos.method_10088(2).method_10086(3), class_2246.field_10540.method_9564());
        world.method_8501(pos.method_10089(2), class_2246.field_10540.method_9564());
        world.method_8501(pos.method_10089(2).method_10084(), class_2246.field_10540.method_9564());
        world.method_8501(pos.method_10089(2).method_10086(2), class_2246.field_10540.method_9564());
        world.method_8501(pos.method_10089(2).method_10086(3), class_2246.field_10540.method_9564());

        // Drop a reward item above the portal
        class_243 cPos = pos.method_46558();
        // Dropped at the centre of pos raised by 2 on the second axis, with 0, 0.25, 0 as the last
        // three arguments.
        world.method_8649(new class_1542(world, cPos.field_1352, cPos.field_1351+2, cPos.field_1350, class_1802.field_8884.method_7854(), 0, 0.25, 0));

        // Advancement for obtaining obsidian
        class_161 iceBucket = player.method_5682().method_3851().method_12896(new class_2960("minecraft", "story/form_obsidian"));
        class_167 progress = player.method_14236().method_12882(iceBucket);

        // grant all remaining criteria of the advancement at once
        if (!progress.method_740()) {
            for (String criterion : progress.method_731()) {
                player.method_14236().method_12878(iceBucket, criterion);
            }
        }
    }
}
