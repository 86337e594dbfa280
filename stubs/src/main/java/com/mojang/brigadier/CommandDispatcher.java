// Stand-in for brigadier; brigadier's other types are nested here.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>(null, null);

    public void register(Node<S> command) { root.then(command); }
    public int execute(String input, S source) throws CommandSyntaxException { return root.execute(input, 0, source, new HashMap<>()); }
    public interface Command<S> { int run(CommandContext<S> context) throws CommandSyntaxException; }
    /**
     * Arguments parse one space-delimited word here, where brigadier hands parse a StringReader.
     */
    public interface ArgumentType<T> { T parse(String word) throws CommandSyntaxException; }

    public record CommandContext<S>(S getSource, Map<String, Object> arguments) {
        public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
    }

    public static class CommandSyntaxException extends Exception {
        public CommandSyntaxException(String message) { super(message); }
    }

    public static class Node<S> {
        private final String name;
        private final ArgumentType<?> type;
        private final List<Node<S>> children = new ArrayList<>();
        private Predicate<S> requirement = source -> true;
        private Command<S> command;

        public Node(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
        public Node<S> then(Node<S> child) { children.add(child); return this; }
        public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
        public Node<S> executes(Command<S> command) { this.command = command; return this; }

        int execute(String input, int cursor, S source, Map<String, Object> arguments) throws CommandSyntaxException {
            if (cursor >= input.length()) {
                if (command == null) throw new CommandSyntaxException("Unknown command");
                return command.run(new CommandContext<>(source, arguments));
            }
            int end = input.indexOf(' ', cursor);
            if (end < 0) end = input.length();
            String word = input.substring(cursor, end);
            CommandSyntaxException error = new CommandSyntaxException(name == null ? "Unknown command" : "Incorrect argument for command");
            for (Node<S> child : children) {
                if (!child.requirement.test(source) || child.type == null && !child.name.equals(word)) continue;
                if (child.type != null) {
                    try {
                        arguments.put(child.name, child.type.parse(word));
                    } catch (CommandSyntaxException e) {
                        error = e;
                        continue;
                    }
                }
                // Commits to the first matching child and never tries a sibling if that branch
                // fails later; brigadier parses every candidate branch and keeps the best.
                return child.execute(input, end + 1, source, arguments);
            }
            throw error;
        }
    }
}
