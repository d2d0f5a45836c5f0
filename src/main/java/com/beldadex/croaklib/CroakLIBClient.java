/*
 * Client entry point that registers nothing.
 */
package com.beldadex.croaklib;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CroakLIBClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
