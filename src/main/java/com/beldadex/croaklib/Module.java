/*
 * Contract for a ritual: checkModule decides whether a ScalarItem list matches, and runModule
 * performs the effect at pos.
 */
package com.beldadex.croaklib;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public interface Module {
    boolean checkModule(List<ScalarItem> items, class_1657 player, class_1937 world, class_2338 pos);
    void runModule(List<ScalarItem> items, class_1657 player, class_1937 world, class_2338 pos);
}
