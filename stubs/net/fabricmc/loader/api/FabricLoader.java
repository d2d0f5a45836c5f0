// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;

public interface FabricLoader {
	FabricLoader INSTANCE = new Mods();

	static FabricLoader getInstance() {
		return INSTANCE;
	}

	Optional<ModContainer> getModContainer(String id);

	<T> List<T> getEntrypoints(String key, Class<T> type);

	class Mods implements FabricLoader {
		private final List<JsonObject> mods = new ArrayList<>();

		Mods() {
			try {
				for (URL url : Collections.list(Mods.class.getClassLoader().getResources("fabric.mod.json"))) {
					mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject());
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}

		public Optional<ModContainer> getModContainer(String id) {
			return mods.stream().filter(mod -> mod.get("id").getAsString().equals(id)).findFirst()
				.map(mod -> () -> () -> () -> mod.get("version").getAsString());
		}

		/**
		 * Each entry here must be a plain class name with a no-argument constructor; Fabric also
		 * accepts object entries that name an adapter, and field or method references.
		 */
		public <T> List<T> getEntrypoints(String key, Class<T> type) {
			List<T> entrypoints = new ArrayList<>();
			try {
				for (JsonObject mod : mods) {
					JsonArray names = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
					for (int i = 0; names != null && i < names.size(); i++) {
						entrypoints.add(type.cast(Class.forName(names.get(i).getAsString()).getDeclaredConstructor().newInstance()));
					}
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			return entrypoints;
		}
	}
}
