/* Stand-in for a render pass's attachment layout. */
package com.mojang.renderpearl.api.commands;

public record RenderPassLayout(String name) { }
