/*
 * Suggests the warp names from Main.tpData.warpMap that start with the argument text typed so far;
 * matching is case-sensitive, and empty input suggests every warp.
 */
package me.simon.commands.util;

import com.mojang.brigadier.suggestion.SuggestionProvider;

import me.simon.Main;

import net.minecraft.class_2168;

public class SuggestionsProvider {
    public static SuggestionProvider<class_2168> warpSuggestions() {
        return (ctx, builder) -> {
            for (String warpName : Main.tpData.warpMap.keySet()) {
                if (warpName.startsWith(builder.getRemaining())) {
                    builder.suggest(warpName);
                }
            }
            return builder.buildFuture();
        };
    }
}
