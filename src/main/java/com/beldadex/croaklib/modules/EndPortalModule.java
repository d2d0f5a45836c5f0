/*
 * A ritual module that fires only when the trigger items' identifiers are exactly ender pearl,
 * blaze powder and eye of ender. It then places twelve end portal frames around the given
 * position, drops twelve eyes of ender above it, and completes the follow_ender_eye advancement
 * for the player. runModule calls checkModule first and runs only on a match. Because it casts the
 * player to the server-player type, it has to be called with a server player.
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
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * A ring of end portal frames around the lamp, and the eyes to fill it.
 */
public class EndPortalModule implements Module {
    private final List<ScalarItem> items = new ArrayList<>(List.of(
        new ScalarItem(class_1802.field_8634, 1),
        new ScalarItem(class_1802.field_8183, 1),
        new ScalarItem(class_1802.field_8449, 1)
    ));

    @Override
    public boolean checkModule(List<ScalarItem> triggerItems, class_1657 player, class_1937 world, class_2338 pos) {
        // These are sets, so counts and repeated stacks are ignored: a pearl listed twice still
        // matches, while any extra or missing identifier fails.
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
        // Twelve frames two blocks out at the lamp's level, three a side, each facing the centre
        for (int i = -1; i <= 1; i++) {
            // Each pass puts one frame on each side. With the lamp at (0, 64, 0) and i = -1, the
            // four calls fill (-1, 64, -2), (-1, 64, 2), (-2, 64, -1) and (2, 64, -1). The corners
            // at offset 2 on both axes stay empty.
            world.method_8501(pos.method_10076(2).method_10089(i), frame(class_2350.field_11035));
            world.method_8501(pos.method_10077(2).method_10089(i), frame(class_2350.field_11043));
            world.method_8501(pos.method_10088(2).method_10077(i), frame(class_2350.field_11034));
            world.method_8501(pos.method_10089(2).method_10077(i), frame(class_2350.field_11039));
        }

        // One eye for each frame, two blocks above the block centre
        class_243 cPos = pos.method_46558();
        // A single entity carries all twelve eyes: the default one-eye stack is copied with count
        // 12 and placed at the centre x and z, 2 above the centre y (66.5 for a lamp at y 64),
        // with an upward velocity of 0.25.
        world.method_8649(new class_1542(world, cPos.field_1352, cPos.field_1351+2, cPos.field_1350, class_1802.field_8449.method_7854().method_46651(12), 0, 0.25, 0));

        // The advancement is looked up on the player's server by id, and its progress is read from
        // the player's own tracker.
        class_161 enderEye = player.method_5682().method_3851().method_12896(new class_2960("minecraft", "story/follow_ender_eye"));
        class_167 progress = player.method_14236().method_12882(enderEye);

        // grant all remaining criteria of the advancement at once
        if (!progress.method_740()) {
            // Only criteria the player has not yet obtained are listed, so a finished advancement
            // is never granted again.
            for (String criterion : progress.method_731()) {
                player.method_14236().method_12878(enderEye, criterion);
            }
        }
    }

    private static class_2680 frame(class_2350 facing) {
        // Only the facing property is set; every other property of the frame keeps the block's
        // default.
        return class_2246.field_10398.method_9564().method_11657(class_2383.field_11177, facing);
    }
}
