// Stand-in for Minecraft's AdvancementProgress.
package net.minecraft;

import java.util.*;

public class class_167 {
	private final List<String> unobtained;

	class_167(class_161 advancement, Set<String> granted) {
		unobtained = advancement.criteria().stream().filter(c -> !granted.contains(c)).toList();
	}

	/**
	 * Requires every criterion; Minecraft checks requirement groups.
	 */
	public boolean method_740() {
		return unobtained.isEmpty();
	}

	public Iterable<String> method_731() {
		return unobtained;
	}
}
