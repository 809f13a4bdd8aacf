// Stand-in for Minecraft's Items: the vanilla items the mod's loot tables name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item f_41910_ = register("kelp");
    public static final Item f_41912_ = register("gold_block");
    public static final Item f_41964_ = register("rail");
    public static final Item f_41999_ = register("obsidian");
    public static final Item f_42000_ = register("torch");
    public static final Item f_42003_ = register("chorus_flower");
    public static final Item f_42004_ = register("purpur_block");
    public static final Item f_42048_ = register("netherrack");
    public static final Item f_42049_ = register("soul_sand");
    public static final Item f_42094_ = register("lily_pad");
    public static final Item f_42103_ = register("end_stone_bricks");
    public static final Item f_42129_ = register("hay_block");
    public static final Item f_42384_ = register("iron_shovel");
    public static final Item f_42385_ = register("iron_pickaxe");
    public static final Item f_42387_ = register("iron_hoe");
    public static final Item f_42388_ = register("diamond_sword");
    public static final Item f_42390_ = register("diamond_pickaxe");
    public static final Item f_42391_ = register("diamond_axe");
    public static final Item f_42398_ = register("stick");
    public static final Item f_42399_ = register("bowl");
    public static final Item f_42401_ = register("string");
    public static final Item f_42402_ = register("feather");
    public static final Item f_42404_ = register("wheat_seeds");
    public static final Item f_42405_ = register("wheat");
    public static final Item f_42406_ = register("bread");
    public static final Item f_42408_ = register("leather_chestplate");
    public static final Item f_42409_ = register("flint_and_steel");
    public static final Item f_42410_ = register("apple");
    public static final Item f_42411_ = register("bow");
    public static final Item f_42412_ = register("arrow");
    public static final Item f_42413_ = register("coal");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_42419_ = register("netherite_scrap");
    public static final Item f_42424_ = register("wooden_hoe");
    public static final Item f_42427_ = register("stone_pickaxe");
    public static final Item f_42428_ = register("stone_axe");
    public static final Item f_42436_ = register("golden_apple");
    public static final Item f_42437_ = register("enchanted_golden_apple");
    public static final Item f_42446_ = register("bucket");
    public static final Item f_42449_ = register("minecart");
    public static final Item f_42451_ = register("redstone");
    public static final Item f_42454_ = register("leather");
    public static final Item f_42461_ = register("clay_ball");
    public static final Item f_42463_ = register("leather_boots");
    public static final Item f_42473_ = register("diamond_chestplate");
    public static final Item f_42477_ = register("golden_chestplate");
    public static final Item f_42484_ = register("flint");
    public static final Item f_42486_ = register("cooked_porkchop");
    public static final Item f_42499_ = register("bone_meal");
    public static final Item f_42500_ = register("bone");
    public static final Item f_42516_ = register("paper");
    public static final Item f_42517_ = register("book");
    public static final Item f_42522_ = register("compass");
    public static final Item f_42523_ = register("fishing_rod");
    public static final Item f_42525_ = register("glowstone_dust");
    public static final Item f_42526_ = register("cod");
    public static final Item f_42527_ = register("salmon");
    public static final Item f_42528_ = register("tropical_fish");
    public static final Item f_42530_ = register("cooked_cod");
    public static final Item f_42532_ = register("ink_sac");
    public static final Item f_42534_ = register("lapis_lazuli");
    public static final Item f_42542_ = register("magma_cream");
    public static final Item f_42577_ = register("pumpkin_seeds");
    public static final Item f_42578_ = register("melon_seeds");
    public static final Item f_42580_ = register("cooked_beef");
    public static final Item f_42584_ = register("ender_pearl");
    public static final Item f_42586_ = register("ghast_tear");
    public static final Item f_42587_ = register("gold_nugget");
    public static final Item f_42590_ = register("glass_bottle");
    public static final Item f_42593_ = register("blaze_powder");
    public static final Item f_42594_ = register("cobblestone");
    public static final Item f_42612_ = register("experience_bottle");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_42619_ = register("carrot");
    public static final Item f_42620_ = register("potato");
    public static final Item f_42649_ = register("rabbit_hide");
    public static final Item f_42676_ = register("map");
    public static final Item f_42679_ = register("wither_skeleton_skull");
    public static final Item f_42691_ = register("nether_brick");
    public static final Item f_42692_ = register("quartz");
    public static final Item f_42715_ = register("nautilus_shell");
    public static final Item f_42730_ = register("chorus_fruit");
    public static final Item f_42733_ = register("beetroot_seeds");
    public static final Item f_42735_ = register("dragon_breath");
    public static final Item f_42749_ = register("iron_nugget");
    public static final Item f_42754_ = register("crying_obsidian");
    public static final Item f_42778_ = register("lantern");
    public static final Item f_42779_ = register("soul_lantern");
    public static final Item f_42792_ = register("ancient_debris");
    public static final Item f_151049_ = register("amethyst_shard");
    public static final Item f_151050_ = register("raw_iron");
    public static final Item f_151051_ = register("raw_copper");
    public static final Item f_151053_ = register("raw_gold");

    private Items() {
    }

    private static Item register(String id) {
        // Every item here is built with default Properties, so each stacks to 64 and is COMMON; in
        // Minecraft many differ, for example tools, swords, armour, the bow, the fishing rod and
        // the minecart stack to 1, the bucket and the ender pearl to 16, the golden apple is RARE
        // and the enchanted golden apple is EPIC.
        return BuiltInRegistries.ITEM.register(new ResourceLocation("minecraft", id), new Item(new Item.Properties()));
    }
}
