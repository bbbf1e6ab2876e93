/* Stand-in for the GPU device: it makes labelled textures and keeps a log of the render passes drawn. */
package com.mojang.renderpearl.api.device;

import com.mojang.renderpearl.api.GpuFormat;
import com.mojang.renderpearl.api.commands.CommandEncoder;
import com.mojang.renderpearl.api.textures.*;
import java.util.*;
import java.util.function.Supplier;

public class GpuDevice {
    private final List<String> passLog = new ArrayList<>();

    public GpuTexture createTexture(Supplier<String> label, int usage, GpuFormat format, int width, int height, int depth, int mips) { return createTexture(label.get(), usage, format, width, height, depth, mips); }
    public GpuTexture createTexture(String label, int usage, GpuFormat format, int width, int height, int depth, int mips) { return new GpuTexture(label, width, height); }

    public GpuTextureView createTextureView(GpuTexture texture) { return new GpuTextureView(texture); }
    public GpuTextureView createTextureView(GpuTexture texture, int baseMip, int mips) { return new GpuTextureView(texture); }

    public CommandEncoder createCommandEncoder() { return new CommandEncoder(this); }
    public void recordPass(String pass, List<String> draws) { passLog.add(pass + " " + draws); }

    /** Each render pass drawn so far, with its draws, oldest first. */
    public List<String> passLog() { return passLog; }
}
