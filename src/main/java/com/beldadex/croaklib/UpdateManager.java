/*
 * Keeps a map from mod id to Modrinth project id and asks the Modrinth v2 API, or the base URL in
 * the croaklib.updateApi system property, for a project's latest version. GetCurrentIdentifier
 * turns the installed version from Fabric Loader into an integer, and GetUpdateIdentifier does the
 * same for the first remote version, so callers can compare the two. GetUpdatePrompt builds the
 * chat text. Each call that needs the remote version makes its own HTTP request.
 */
package com.beldadex.croaklib;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;

/**
 * Mod id to Modrinth project id, each checked for a newer version on joining a world.
 */
public class UpdateManager {
	/**
	 * Filled by RegisterUpdateChecker; registering the same mod id again replaces its project id.
	 */
	public static final Map<String, String> updaters = new HashMap<>();

	public static void RegisterUpdateChecker(String modId, String projectId) {
		updaters.put(modId, projectId);
	}

	public static int GetUpdateIdentifier(String projectId) {
		String version = GetLatestVersion(projectId);
		// A failed lookup gives 0, which is below any installed identifier that has a nonzero
		// digit.
		return version == null ? 0 : GetIdentifier(version);
	}

	public static int GetCurrentIdentifier(String modId) {
		// Optional.get throws NoSuchElementException when no mod with this id is loaded.
		return GetIdentifier(FabricLoader.getInstance().getModContainer(modId).get().getMetadata().getVersion().getFriendlyString());
	}

	public static class_2561 GetUpdatePrompt(String projectId) {
		return class_2561.method_43470("A new version of " + projectId + " is available: " + GetLatestVersion(projectId));
	}

	// A version's digits read as one number: "1.0.2" gives 102
	private static int GetIdentifier(String version) {
		// Letters drop out as well, so 1.2.0-beta.3 gives 1203; a version with no digit, or with
		// more digits than an int holds, throws NumberFormatException.
		return Integer.parseInt(version.replaceAll("\\D", ""));
	}

	private static String GetLatestVersion(String projectId) {
		String api = System.getProperty("croaklib.updateApi", "https://api.modrinth.com/v2");
		try {
			URI uri = URI.create(api + "/project/" + projectId + "/version");
			HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
			if (response.statusCode() == 200) {
				JsonArray versions = JsonParser.parseString(response.body()).getAsJsonArray();
				if (!versions.isEmpty()) {
					// The first entry of the returned array is taken as the latest version.
					return versions.get(0).getAsJsonObject().get("version_number").getAsString();
				}
			}
			// Reached on a non-200 status or an empty list, and both cases fall through to null.
			CroakLIB.LOGGER.warn("No version of {} listed (HTTP {})", projectId, response.statusCode());
		} catch (Exception e) {
			// Network, URI and JSON errors all end here and also give null.
			CroakLIB.LOGGER.warn("Could not check {} for updates: {}", projectId, e.toString());
		}
		return null;
	}
}
