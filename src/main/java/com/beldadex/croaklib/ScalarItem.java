/*
 * Pairs an item type with a count read from shulker contents, and gives modules a string key that
 * merges the two.
 */
package com.beldadex.croaklib;

import net.minecraft.class_1792;

public class ScalarItem {
    private final class_1792 item;
    private final Integer count;

    public ScalarItem(class_1792 item, Integer count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 getItem() {
        return item;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Lowercases the display name, turns spaces into underscores and appends "." and the count,
     * e.g. "Foo Bar" with 4 gives "foo_bar.4"; it rests on the display text, not on a registry id.
     */
    public String getIdentifier() {
        return item.method_7848().getString().toLowerCase().replaceAll(" ", "_") + "." + count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true; // check reference equality first
        if (obj == null || getClass() != obj.getClass()) return false;

        ScalarItem oItem = (ScalarItem) obj;
        // Both parts must match; count uses equals, so boxed values compare by value.
        return this.item.equals(oItem.getItem()) && this.count.equals(oItem.getCount());
    }

    @Override
    public String toString() {
        return item.method_7848().getString() + " x" + count;
    }
}
