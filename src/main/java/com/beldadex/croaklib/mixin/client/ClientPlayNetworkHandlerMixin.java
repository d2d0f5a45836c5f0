/*
 * Hooks the end of onGameJoin on the client. For each mod registered with UpdateManager it
 * compares the current identifier with the update identifier from the project id, and shows that
 * project's update prompt to the local player via method_7353 when the current one is lower.
 */
package com.beldadex.croaklib.mixin.client;

import com.beldadex.croaklib.UpdateManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2678;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {
	@Inject(method = "onGameJoin", at = @At("RETURN"))
	private void onGameJoin(class_2678 packet, CallbackInfo ci) {
		// Checked only when assertions are enabled; otherwise a null field_1724 would fail at
		// method_7353 below.
		assert class_310.method_1551().field_1724 != null;

		for (String modId : UpdateManager.updaters.keySet()) {
			String projectId = UpdateManager.updaters.get(modId);

			int updateIdentifier = UpdateManager.GetUpdateIdentifier(projectId);
			int currentIdentifier = UpdateManager.GetCurrentIdentifier(modId);

			// Strictly lower only: an equal or higher current identifier shows nothing.
			if (currentIdentifier < updateIdentifier) {
				class_310.method_1551().field_1724.method_7353(UpdateManager.GetUpdatePrompt(projectId), false);
			}
		}
	}
}
