// Stand-in for Minecraft's ServerAdvancementLoader.
package net.minecraft;

import java.util.*;

public class class_2989 {
	/**
	 * Knows only these three advancements.
	 */
	private static final Map<String, String> CRITERIA = Map.of("story/form_obsidian", "obsidian", "end/find_end_city", "in_city", "story/follow_ender_eye", "in_stronghold");

	public class_161 method_12896(class_2960 id) {
		return CRITERIA.containsKey(id.path()) ? new class_161(id, List.of(CRITERIA.get(id.path()))) : null;
	}
}
