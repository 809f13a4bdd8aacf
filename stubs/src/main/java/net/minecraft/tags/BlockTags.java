// Stand-in for Minecraft's BlockTags: the vanilla block tags the mod's checks read.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13029_ = create("sand");
    public static final TagKey<Block> f_13035_ = create("leaves");
    public static final TagKey<Block> f_13041_ = create("flowers");
    public static final TagKey<Block> f_13061_ = create("base_stone_overworld");
    public static final TagKey<Block> f_13062_ = create("base_stone_nether");
    public static final TagKey<Block> f_13073_ = create("crops");
    public static final TagKey<Block> f_13104_ = create("saplings");
    public static final TagKey<Block> f_13106_ = create("logs");
    public static final TagKey<Block> f_144274_ = create("dirt");
    public static final TagKey<Block> f_198156_ = create("terracotta");
    public static final TagKey<Block> f_215838_ = create("wool_carpets");
    public static final TagKey<Block> f_278394_ = create("replaceable");

    private BlockTags() {
    }

    private static TagKey<Block> create(String name) {
        return TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("minecraft", name));
    }
}
