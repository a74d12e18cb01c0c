/*
 * Gives Mod Menu the settings screen: the factory is the EzCoordinatesConfigScreen constructor,
 * which receives the screen to return to.
 */
package com.syvano.ezcoordinates;

import com.syvano.ezcoordinates.screen.EzCoordinatesConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class EzCoordinatesModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return EzCoordinatesConfigScreen::new;
    }
}
