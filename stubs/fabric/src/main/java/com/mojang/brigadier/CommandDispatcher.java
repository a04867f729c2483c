// Stand-in for Mojang's Brigadier: parses a typed line along the registered literal and argument nodes.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return walk(input, source, new CommandContext<>(source), root, null);
    }

    /**
     * Returns a plain list; Brigadier's getSuggestions takes parse results and returns a
     * CompletableFuture of Suggestions.
     */
    public List<String> getSuggestions(String input, S source) throws CommandSyntaxException {
        List<String> suggestions = new ArrayList<>();
        walk(input, source, new CommandContext<>(source), root, suggestions);
        return suggestions;
    }

    private int walk(String rest, S source, CommandContext<S> ctx, ArgumentBuilder<S> node, List<String> suggestions) throws CommandSyntaxException {
        for (ArgumentBuilder<S> child : node.children) {
            if (!child.requirement.test(source)) {
                continue;
            }
            String[] part = child.type != null && child.type.greedy() ? new String[] {rest} : rest.split(" ", 2);
            if (suggestions != null && part.length == 1) {
                if (child.suggestions != null) {
                    suggestions.addAll(child.suggestions.getSuggestions(ctx, new SuggestionsBuilder(rest)).join());
                } else if (child.type == null && child.name.startsWith(rest)) {
                    suggestions.add(child.name);
                }
            } else if (child.type == null ? child.name.equals(part[0]) : !part[0].isEmpty()) {
                if (child.type != null) {
                    ctx.arguments.put(child.name, child.type.parse(part[0]));
                }
                if (part.length > 1) {
                    return walk(part[1], source, ctx, child, suggestions);
                }
                if (child.command == null) {
                    throw new CommandSyntaxException("Incomplete command");
                }
                return suggestions == null ? child.command.run(ctx) : 0;
            }
        }
        if (suggestions == null) {
            throw new CommandSyntaxException("Unknown command");
        }
        return 0;
    }
}
