// Stand-in for Minecraft's PlayerAdvancementTracker.
package net.minecraft;

import java.util.*;

public class class_2985 {
	public final Map<class_161, Set<String>> granted = new HashMap<>();

	public class_167 method_12882(class_161 advancement) {
		return new class_167(advancement, granted.getOrDefault(advancement, Set.of()));
	}

	public boolean method_12878(class_161 advancement, String criterion) {
		// Accepts any criterion name, unlike Minecraft.
		return granted.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterion);
	}
}
