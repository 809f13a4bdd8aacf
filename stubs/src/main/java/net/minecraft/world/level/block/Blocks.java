// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the test terrain use, with their game properties.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.properties.BambooLeaves;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.block.state.properties.WallSide;
import net.minecraft.world.level.material.Fluids;

/**
 * Registers each listed vanilla block under the minecraft namespace, with the property defaults
 * and traits that its helper or inline Properties give. Only some vanilla blocks appear. Every one
 * is a plain Block except the chest, so behaviour that Minecraft puts in block classes is absent
 * here, such as sand and gravel falling, fluids flowing, crops growing or doors pairing.
 */
public final class Blocks {
    public static final Block f_49990_ = register("water", Block.Properties.of().liquid(Fluids.f_76193_).state(BlockStateProperties.LEVEL, 0).tags(BlockTags.f_278394_));
    public static final Block f_49991_ = register("lava", Block.Properties.of().liquid(Fluids.f_76195_).state(BlockStateProperties.LEVEL, 0).tags(BlockTags.f_278394_));
    public static final Block f_49992_ = cube("sand", BlockTags.f_13029_);
    public static final Block f_49993_ = cube("red_sand", BlockTags.f_13029_);
    public static final Block f_49994_ = cube("gravel");
    public static final Block f_49995_ = cube("gold_ore");
    public static final Block f_49996_ = cube("iron_ore");
    public static final Block f_49997_ = cube("coal_ore");
    public static final Block f_49998_ = cube("nether_gold_ore");
    public static final Block f_49999_ = log("oak_log");
    public static final Block f_50000_ = log("spruce_log");
    public static final Block f_50001_ = log("birch_log");
    public static final Block f_50002_ = log("jungle_log");
    public static final Block f_50003_ = log("acacia_log");
    public static final Block f_50004_ = log("dark_oak_log");
    public static final Block f_50005_ = log("stripped_spruce_log");
    public static final Block f_50006_ = log("stripped_birch_log");
    public static final Block f_50007_ = log("stripped_jungle_log");
    public static final Block f_50008_ = log("stripped_acacia_log");
    public static final Block f_50009_ = log("stripped_dark_oak_log");
    public static final Block f_50010_ = log("stripped_oak_log");
    public static final Block f_50016_ = register("air", Block.Properties.of().air().tags(BlockTags.f_278394_));
    public static final Block f_50033_ = register("cobweb", Block.Properties.of().noCollission());
    public static final Block f_50034_ = plant("grass", BlockTags.f_278394_);
    public static final Block f_50035_ = plant("fern", BlockTags.f_278394_);
    public static final Block f_50041_ = cube("white_wool");
    public static final Block f_50059_ = cube("lapis_ore");
    public static final Block f_50062_ = cube("sandstone");
    public static final Block f_50063_ = cube("chiseled_sandstone");
    public static final Block f_50064_ = cube("cut_sandstone");
    public static final Block f_50069_ = cube("stone", BlockTags.f_13061_);
    public static final Block f_50078_ = cube("bookshelf");
    public static final Block f_50079_ = cube("mossy_cobblestone");
    public static final Block f_50080_ = cube("obsidian");
    public static final Block f_50081_ = plant("torch");
    public static final Block f_50082_ = register("wall_torch", Block.Properties.of().noCollission().support(Block.Support.BEHIND).state(BlockStateProperties.f_61374_, Direction.NORTH));
    public static final Block f_50085_ = register("spawner", Block.Properties.of().noOcclusion().blockEntity(SpawnerBlockEntity::new));
    public static final Block f_50086_ = stairs("oak_stairs");
    /**
     * The chest's block entity comes from RandomizableContainerBlockEntity's constructor, while
     * Minecraft's chest makes a ChestBlockEntity and Minecraft's RandomizableContainerBlockEntity
     * is abstract.
     */
    public static final Block f_50087_ = register("chest", new ChestBlock(Block.Properties.of().noOcclusion().blockEntity(RandomizableContainerBlockEntity::new).state(BlockStateProperties.CHEST_TYPE, ChestType.SINGLE).state(BlockStateProperties.f_61362_, false)));
    public static final Block f_50091_ = cube("crafting_table");
    public static final Block f_50092_ = crop("wheat", BlockStateProperties.f_61409_);
    public static final Block f_50093_ = register("farmland", Block.Properties.of().noOcclusion().state(BlockStateProperties.f_61423_, 0));
    public static final Block f_50094_ = furnace("furnace");
    public static final Block f_50106_ = cube("brown_wool");
    public static final Block f_50111_ = plant("dandelion", BlockTags.f_13041_);
    public static final Block f_50112_ = plant("poppy", BlockTags.f_13041_);
    public static final Block f_50125_ = register("snow", Block.Properties.of().noOcclusion().state(BlockStateProperties.LAYERS, 1).tags(BlockTags.f_278394_));
    public static final Block f_50127_ = cube("snow_block");
    public static final Block f_50132_ = fence("oak_fence");
    public static final Block f_50133_ = cube("pumpkin");
    public static final Block f_50134_ = cube("netherrack", BlockTags.f_13062_);
    public static final Block f_50136_ = cube("soul_soil");
    public static final Block f_50138_ = pillar("polished_basalt");
    public static final Block f_50139_ = plant("soul_torch");
    public static final Block f_50140_ = register("soul_wall_torch", Block.Properties.of().noCollission().support(Block.Support.BEHIND).state(BlockStateProperties.f_61374_, Direction.NORTH));
    public static final Block f_50154_ = door("oak_door");
    public static final Block f_50155_ = register("ladder", Block.Properties.of().noOcclusion().support(Block.Support.BEHIND).state(BlockStateProperties.f_61374_, Direction.NORTH).state(BlockStateProperties.f_61362_, false));
    public static final Block f_50156_ = register("rail", Block.Properties.of().noCollission().support(Block.Support.BELOW).state(BlockStateProperties.f_61403_, RailShape.NORTH_SOUTH).state(BlockStateProperties.f_61362_, false));
    public static final Block f_50167_ = register("oak_pressure_plate", Block.Properties.of().noCollission().state(BlockStateProperties.POWERED, false));
    public static final Block f_50173_ = register("redstone_ore", Block.Properties.of().state(BlockStateProperties.f_61443_, false));
    public static final Block f_50183_ = fence("iron_bars");
    public static final Block f_50184_ = register("chain", Block.Properties.of().noOcclusion().state(BlockStateProperties.f_61365_, Direction.Axis.Y).state(BlockStateProperties.f_61362_, false));
    public static final Block f_50186_ = cube("melon");
    public static final Block f_50191_ = register("vine", Block.Properties.of().noCollission().state(BlockStateProperties.UP, false).state(BlockStateProperties.NORTH, false).state(BlockStateProperties.EAST, false).state(BlockStateProperties.SOUTH, false).state(BlockStateProperties.WEST, false).tags(BlockTags.f_278394_));
    public static final Block f_50195_ = register("mycelium", Block.Properties.of().state(BlockStateProperties.SNOWY, false).tags(BlockTags.f_144274_));
    public static final Block f_50197_ = cube("nether_bricks");
    public static final Block f_50198_ = fence("nether_brick_fence");
    public static final Block f_50216_ = trapdoor("oak_trapdoor");
    public static final Block f_50217_ = trapdoor("spruce_trapdoor");
    public static final Block f_50218_ = trapdoor("birch_trapdoor");
    public static final Block f_50219_ = trapdoor("jungle_trapdoor");
    public static final Block f_50220_ = trapdoor("acacia_trapdoor");
    public static final Block f_50221_ = trapdoor("dark_oak_trapdoor");
    public static final Block f_50222_ = cube("stone_bricks");
    public static final Block f_50223_ = cube("mossy_stone_bricks");
    public static final Block f_50224_ = cube("cracked_stone_bricks");
    public static final Block f_50225_ = cube("chiseled_stone_bricks");
    public static final Block f_50249_ = crop("carrots", BlockStateProperties.f_61409_);
    public static final Block f_50250_ = crop("potatoes", BlockStateProperties.f_61409_);
    public static final Block f_50256_ = register("cauldron", Block.Properties.of().noOcclusion());
    public static final Block f_50259_ = cube("end_stone");
    public static final Block f_50269_ = stairs("spruce_stairs");
    public static final Block f_50270_ = stairs("birch_stairs");
    public static final Block f_50271_ = stairs("jungle_stairs");
    public static final Block f_50274_ = wall("cobblestone_wall");
    public static final Block f_50310_ = skull("skeleton_skull");
    public static final Block f_50312_ = skull("wither_skeleton_skull");
    public static final Block f_50331_ = cube("nether_quartz_ore");
    public static final Block f_50334_ = cube("andesite", BlockTags.f_13061_);
    public static final Block f_50335_ = pillar("hay_block");
    public static final Block f_50352_ = cube("terracotta", BlockTags.f_198156_);
    public static final Block f_50372_ = stairs("acacia_stairs");
    public static final Block f_50373_ = stairs("dark_oak_stairs");
    public static final Block f_50398_ = slab("oak_slab");
    public static final Block f_50399_ = slab("spruce_slab");
    public static final Block f_50400_ = slab("birch_slab");
    public static final Block f_50401_ = slab("jungle_slab");
    public static final Block f_50402_ = slab("acacia_slab");
    public static final Block f_50403_ = slab("dark_oak_slab");
    public static final Block f_50409_ = slab("cobblestone_slab");
    public static final Block f_50411_ = slab("stone_brick_slab");
    public static final Block f_50412_ = slab("nether_brick_slab");
    public static final Block f_50440_ = register("grass_block", Block.Properties.of().state(BlockStateProperties.SNOWY, false).tags(BlockTags.f_144274_));
    public static final Block f_50441_ = pillar("purpur_pillar");
    public static final Block f_50442_ = stairs("purpur_stairs");
    public static final Block f_50443_ = cube("end_stone_bricks");
    public static final Block f_50444_ = crop("beetroots", BlockStateProperties.f_61407_);
    public static final Block f_50450_ = cube("magma_block");
    public static final Block f_50452_ = cube("red_nether_bricks");
    public static final Block f_50469_ = slab("purpur_slab");
    public static final Block f_50470_ = cube("smooth_stone");
    public static final Block f_50471_ = cube("smooth_sandstone");
    public static final Block f_50479_ = fence("spruce_fence");
    public static final Block f_50480_ = fence("birch_fence");
    public static final Block f_50481_ = fence("jungle_fence");
    public static final Block f_50482_ = fence("acacia_fence");
    public static final Block f_50483_ = fence("dark_oak_fence");
    public static final Block f_50484_ = door("spruce_door");
    public static final Block f_50485_ = door("birch_door");
    public static final Block f_50486_ = door("jungle_door");
    public static final Block f_50487_ = door("acacia_door");
    public static final Block f_50488_ = door("dark_oak_door");
    public static final Block f_50489_ = register("end_rod", Block.Properties.of().noOcclusion().state(BlockStateProperties.f_61372_, Direction.UP));
    public static final Block f_50492_ = cube("purpur_block");
    public static final Block f_50493_ = cube("dirt", BlockTags.f_144274_);
    public static final Block f_50546_ = cube("coarse_dirt", BlockTags.f_144274_);
    public static final Block f_50571_ = register("bamboo", Block.Properties.of().noOcclusion().state(BlockStateProperties.AGE_1, 0).state(BlockStateProperties.BAMBOO_LEAVES, BambooLeaves.NONE).state(BlockStateProperties.STAGE, 0));
    public static final Block f_50599_ = register("podzol", Block.Properties.of().state(BlockStateProperties.SNOWY, false).tags(BlockTags.f_144274_));
    public static final Block f_50609_ = wall("stone_brick_wall");
    public static final Block f_50614_ = wall("end_stone_brick_wall");
    /**
     * As with the chest, the barrel's block entity is a RandomizableContainerBlockEntity here
     * rather than Minecraft's BarrelBlockEntity.
     */
    public static final Block f_50618_ = register("barrel", Block.Properties.of().blockEntity(RandomizableContainerBlockEntity::new).state(BlockStateProperties.f_61372_, Direction.NORTH).state(BlockStateProperties.f_61446_, false));
    public static final Block f_50619_ = furnace("smoker");
    public static final Block f_50620_ = furnace("blast_furnace");
    public static final Block f_50622_ = cube("fletching_table");
    public static final Block f_50627_ = register("cave_air", Block.Properties.of().air().tags(BlockTags.f_278394_));
    public static final Block f_50631_ = stairs("mossy_stone_brick_stairs");
    public static final Block f_50647_ = slab("mossy_cobblestone_slab");
    public static final Block f_50652_ = cube("cobblestone");
    public static final Block f_50679_ = register("stonecutter", Block.Properties.of().noOcclusion().state(BlockStateProperties.f_61374_, Direction.NORTH));
    public static final Block f_50681_ = lantern("lantern");
    public static final Block f_50682_ = lantern("soul_lantern");
    public static final Block f_50683_ = campfire("campfire");
    public static final Block f_50684_ = campfire("soul_campfire");
    public static final Block f_50705_ = cube("oak_planks");
    public static final Block f_50706_ = cube("gilded_blackstone");
    public static final Block f_50712_ = cube("chiseled_nether_bricks");
    public static final Block f_50713_ = cube("cracked_nether_bricks");
    public static final Block f_50715_ = register("composter", Block.Properties.of().noOcclusion().state(BlockStateProperties.LEVEL_COMPOSTER, 0));
    public static final Block f_50723_ = cube("crying_obsidian");
    public static final Block f_50729_ = cube("lodestone");
    public static final Block f_50730_ = cube("blackstone", BlockTags.f_13062_);
    public static final Block f_50735_ = cube("polished_blackstone_bricks");
    public static final Block f_50736_ = cube("cracked_polished_blackstone_bricks");
    public static final Block f_50737_ = cube("chiseled_polished_blackstone");
    public static final Block f_50741_ = cube("spruce_planks");
    public static final Block f_50742_ = cube("birch_planks");
    public static final Block f_50743_ = cube("jungle_planks");
    public static final Block f_50744_ = cube("acacia_planks");
    public static final Block f_50745_ = cube("dark_oak_planks");
    public static final Block f_152467_ = cube("deepslate_gold_ore");
    public static final Block f_152468_ = cube("deepslate_iron_ore");
    public static final Block f_152469_ = cube("deepslate_coal_ore");
    public static final Block f_152472_ = cube("deepslate_lapis_ore");
    public static final Block f_152473_ = register("deepslate_redstone_ore", Block.Properties.of().state(BlockStateProperties.f_61443_, false));
    public static final Block f_152474_ = cube("deepslate_diamond_ore");
    public static final Block f_152481_ = register("dirt_path", Block.Properties.of().noOcclusion());
    /**
     * Collision is simply off for powder snow here, while Minecraft's powder snow picks its
     * collision shape per entity, for example solid to falling blocks.
     */
    public static final Block f_152499_ = register("powder_snow", Block.Properties.of().noCollission());
    public static final Block f_152505_ = cube("copper_ore");
    public static final Block f_152506_ = cube("deepslate_copper_ore");
    public static final Block f_152543_ = register("moss_carpet", Block.Properties.of().noOcclusion().support(Block.Support.BELOW));
    public static final Block f_152544_ = cube("moss_block", BlockTags.f_144274_);
    public static final Block f_152551_ = cube("cobbled_deepslate");
    public static final Block f_152559_ = cube("deepslate_tiles");
    public static final Block f_152589_ = cube("deepslate_bricks");
    public static final Block f_152593_ = cube("chiseled_deepslate");
    public static final Block f_152594_ = cube("cracked_deepslate_bricks");
    public static final Block f_152595_ = cube("cracked_deepslate_tiles");
    public static final Block f_220864_ = cube("mud", BlockTags.f_144274_);
    public static final Block f_271439_ = register("suspicious_sand", Block.Properties.of().blockEntity(BrushableBlockEntity::new).state(BlockStateProperties.DUSTED, 0).tags(BlockTags.f_13029_));
    public static final Block f_276445_ = register("suspicious_gravel", Block.Properties.of().blockEntity(BrushableBlockEntity::new).state(BlockStateProperties.DUSTED, 0));
    public static final Block DEEPSLATE = register("deepslate", Block.Properties.of().state(BlockStateProperties.f_61365_, Direction.Axis.Y).tags(BlockTags.f_13061_));
    public static final Block BEDROCK = cube("bedrock");

    private Blocks() {
    }

    private static Block register(String id, Block.Properties properties) {
        return register(id, new Block(properties));
    }

    private static Block register(String id, Block block) {
        return BuiltInRegistries.BLOCK.register(new ResourceLocation("minecraft", id), block);
    }

    @SafeVarargs
    private static Block cube(String id, TagKey<Block>... tags) {
        return register(id, Block.Properties.of().tags(tags));
    }

    private static Block pillar(String id) {
        return register(id, Block.Properties.of().state(BlockStateProperties.f_61365_, Direction.Axis.Y));
    }

    private static Block log(String id) {
        return register(id, Block.Properties.of().state(BlockStateProperties.f_61365_, Direction.Axis.Y).tags(BlockTags.f_13106_));
    }

    @SafeVarargs
    private static Block plant(String id, TagKey<Block>... tags) {
        return register(id, Block.Properties.of().noCollission().support(Block.Support.BELOW).tags(tags));
    }

    private static Block crop(String id, IntegerProperty age) {
        return register(id, Block.Properties.of().noCollission().support(Block.Support.BELOW).state(age, 0)
                .tags(BlockTags.f_13073_));
    }

    private static Block stairs(String id) {
        return register(id, Block.Properties.of().noOcclusion().state(BlockStateProperties.f_61374_, Direction.NORTH)
                .state(BlockStateProperties.f_61402_, Half.BOTTOM).state(BlockStateProperties.STAIRS_SHAPE, StairsShape.STRAIGHT)
                .state(BlockStateProperties.f_61362_, false));
    }

    private static Block slab(String id) {
        return register(id, Block.Properties.of().noOcclusion().state(BlockStateProperties.f_61397_, SlabType.BOTTOM)
                .state(BlockStateProperties.f_61362_, false));
    }

    private static Block fence(String id) {
        return register(id, Block.Properties.of().noOcclusion().state(BlockStateProperties.NORTH, false)
                .state(BlockStateProperties.EAST, false).state(BlockStateProperties.WEST, false)
                .state(BlockStateProperties.SOUTH, false).state(BlockStateProperties.f_61362_, false));
    }

    private static Block wall(String id) {
        return register(id, Block.Properties.of().noOcclusion().state(BlockStateProperties.UP, true)
                .state(BlockStateProperties.NORTH_WALL, WallSide.NONE).state(BlockStateProperties.EAST_WALL, WallSide.NONE)
                .state(BlockStateProperties.WEST_WALL, WallSide.NONE).state(BlockStateProperties.SOUTH_WALL, WallSide.NONE)
                .state(BlockStateProperties.f_61362_, false));
    }

    private static Block door(String id) {
        return register(id, Block.Properties.of().noOcclusion().state(BlockStateProperties.f_61374_, Direction.NORTH)
                .state(BlockStateProperties.f_61446_, false).state(BlockStateProperties.DOOR_HINGE, DoorHingeSide.LEFT)
                .state(BlockStateProperties.POWERED, false).state(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER));
    }

    private static Block trapdoor(String id) {
        return register(id, Block.Properties.of().noOcclusion().state(BlockStateProperties.f_61374_, Direction.NORTH)
                .state(BlockStateProperties.f_61446_, false).state(BlockStateProperties.f_61402_, Half.BOTTOM)
                .state(BlockStateProperties.POWERED, false).state(BlockStateProperties.f_61362_, false));
    }

    private static Block furnace(String id) {
        return register(id, Block.Properties.of().state(BlockStateProperties.f_61374_, Direction.NORTH)
                .state(BlockStateProperties.f_61443_, false));
    }

    private static Block skull(String id) {
        return register(id, Block.Properties.of().noOcclusion().state(BlockStateProperties.f_61390_, 0)
                .state(BlockStateProperties.POWERED, false));
    }

    private static Block lantern(String id) {
        return register(id, Block.Properties.of().noOcclusion().support(Block.Support.HANGING_OR_BELOW)
                .state(BlockStateProperties.f_61435_, false).state(BlockStateProperties.f_61362_, false));
    }

    private static Block campfire(String id) {
        return register(id, Block.Properties.of().noOcclusion().state(BlockStateProperties.f_61443_, true)
                .state(BlockStateProperties.SIGNAL_FIRE, false).state(BlockStateProperties.f_61362_, false)
                .state(BlockStateProperties.f_61374_, Direction.NORTH));
    }
}
