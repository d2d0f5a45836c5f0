/*
 * A ritual module that, when the trigger identifiers are exactly paper, compass and clock, sends
 * the player one chat line with their name, block position and health. runModule calls checkModule
 * before it casts the player to the server-player type and sends the message.
 */
package com.beldadex.croaklib.modules;

import com.beldadex.croaklib.Module;
import com.beldadex.croaklib.ScalarItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Tells the player their name, block position and health.
 */
public class PlayerInfoModule implements Module {
    private final List<ScalarItem> items = new ArrayList<>(List.of(
        new ScalarItem(class_1802.field_8407, 1),
        new ScalarItem(class_1802.field_8251, 1),
        new ScalarItem(class_1802.field_8557, 1)
    ));

    @Override
    public boolean checkModule(List<ScalarItem> triggerItems, class_1657 player, class_1937 world, class_2338 pos) {
        // Counts and repeated stacks don't matter; only the set of identifiers must equal the
        // three required ones.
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
        // This is the floored player position: a player at (3.5, 64, -1.5) reads as 3, 64, -2.
        class_2338 playerPos = player.method_24515();
        // Health prints as a float, so full health shows as 20.0; the false flag sends the message
        // to chat rather than the overlay.
        player.method_7353(class_2561.method_43470(player.method_5477().getString() + " at " + playerPos.method_10263() + ", " + playerPos.method_10264() + ", " + playerPos.method_10260() + ", health " + player.method_6032()), false);
    }
}
