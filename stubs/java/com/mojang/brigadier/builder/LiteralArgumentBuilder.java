/* Stand-in for the command library's literal node. */
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    /**
     * Public here, whereas Brigadier's constructor is protected behind literal().
     */
    public LiteralArgumentBuilder(String literal) { this.literal = literal; }

    @Override
    public int match(String input, int start) {
        int end = start + literal.length();
        boolean whole = end == input.length() || end < input.length() && input.charAt(end) == ' ';
        return input.startsWith(literal, start) && whole ? end : -1;
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() { return this; }
}
