/*
 * Keeps modules in insertion order and offers two passes over them: checkModule only reports a
 * match, runModule acts on it. CroakLIB calls checkModule right away and runModule later with the
 * same list.
 */
package com.beldadex.croaklib;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class ModuleManager {
    private final List<Module> modules;

    public ModuleManager() {
        this.modules = new ArrayList<>();
    }

    public void addModule(Module module) {
        modules.add(module);
    }

    /**
     * Runs only the first module whose check passes, then stops; with no match nothing happens.
     */
    public void runModule(List<ScalarItem> items, class_1657 player, class_1937 world, class_2338 pos) {
        for (Module module : modules) {
            if (module.checkModule(items, player, world, pos)) {
                module.runModule(items, player, world, pos);
                break;
            }
        }
    }

    /**
     * Returns true on the first passing module; an empty list or no match gives false.
     */
    public boolean checkModule(List<ScalarItem> items, class_1657 player, class_1937 world, class_2338 pos) {
        for (Module module : modules) {
            if (module.checkModule(items, player, world, pos)) {
                return true;
            }
        }
        return false;
    }
}
