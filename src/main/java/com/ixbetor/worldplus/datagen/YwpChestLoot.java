/*
 * Builds seventeen chest loot tables and passes each, keyed by a YwpLoot id, to the consumer given
 * to the LootTableSubProvider override. That override calls four grouping methods in turn, and
 * each method emits its own fixed set of tables. Every table has two pools. The first pool is
 * configured with a UniformGenerator range and filled only through stack(). The second pool is
 * configured with a ConstantValue and opens with an EmptyLootItem entry. Five private static
 * helpers build the single-item entries together with their item functions, and no method shares
 * state with another.
 */
package com.ixbetor.worldplus.datagen;

import com.ixbetor.worldplus.registry.YwpItems;
import com.ixbetor.worldplus.registry.YwpLoot;

import java.util.function.BiConsumer;

import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction;
import net.minecraft.world.level.storage.loot.functions.EnchantWithLevelsFunction;
import net.minecraft.world.level.storage.loot.functions.ExplorationMapFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemDamageFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Holds no fields, so the tables depend only on the literal numbers written here and on the
 * YwpLoot ids and YwpItems values read during each call.
 */
public class YwpChestLoot implements LootTableSubProvider {
    /**
     * Emits every table into out through the four group methods; no YwpLoot id constant is passed
     * to accept more than once across them.
     */
    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> out) {
        // The group order only decides the order of the accept calls; no group reads anything
        // produced by another.
        overworldEveryday(out);
        overworldRewards(out);
        nether(out);
        end(out);
    }

    /**
     * Six tables, each with a first-pool range of 3 to 5 or 2 to 4 and a second pool at
     * ConstantValue 1 whose empty entry holds 20 to 24 of the pool's weight.
     */
    private void overworldEveryday(BiConsumer<ResourceLocation, LootTable.Builder> out) {
        // First-pool weights sum to 14+12+10+10+8+8+7+5+5+5+5+6 = 95, so the heaviest entry holds
        // 14 of 95. Second-pool weights sum to 46, of which the empty entry holds 24, leaving 22
        // for the five item entries; TARNISHED_COIN goes through the same stack() helper as the
        // Items entries, with a count of 1 to 3.
        out.accept(YwpLoot.FARM, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3.0F, 5.0F))
                        .m_79076_(stack(Items.f_42404_, 14, 1, 6)).m_79076_(stack(Items.f_42405_, 12, 1, 5))
                        .m_79076_(stack(Items.f_42620_, 10, 1, 4)).m_79076_(stack(Items.f_42619_, 10, 1, 4))
                        .m_79076_(stack(Items.f_42733_, 8, 1, 4)).m_79076_(stack(Items.f_42406_, 8, 1, 3))
                        .m_79076_(stack(Items.f_42499_, 7, 1, 4)).m_79076_(stack(Items.f_42577_, 5, 1, 3))
                        .m_79076_(stack(Items.f_42578_, 5, 1, 3)).m_79076_(stack(Items.f_42454_, 5, 1, 2))
                        .m_79076_(stack(Items.f_42410_, 5, 1, 2)).m_79076_(stack(Items.f_42398_, 6, 2, 6)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(24)).m_79076_(worn(Items.f_42424_, 8))
                        .m_79076_(worn(Items.f_42387_, 3)).m_79076_(stack(Items.f_42616_, 4, 1, 2))
                        .m_79076_(stack(Items.f_42129_, 4, 1, 2))
                        .m_79076_(stack(YwpItems.TARNISHED_COIN.get(), 3, 1, 3))));

        // Items.f_42411_ appears twice in the second pool, through worn() at weight 9 and
        // enchantedGear() at weight 2, so it can come out either damaged only or damaged and
        // enchanted. Together these hold 11 of the pool's 51 total weight, against 20 for the
        // empty entry.
        out.accept(YwpLoot.HUNTER, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3.0F, 5.0F))
                        .m_79076_(stack(Items.f_42412_, 14, 3, 10)).m_79076_(stack(Items.f_42454_, 11, 1, 4))
                        .m_79076_(stack(Items.f_42401_, 10, 1, 5)).m_79076_(stack(Items.f_42402_, 9, 1, 5))
                        .m_79076_(stack(Items.f_42580_, 7, 1, 3)).m_79076_(stack(Items.f_42486_, 7, 1, 3))
                        .m_79076_(stack(Items.f_42649_, 6, 1, 3)).m_79076_(stack(Items.f_42484_, 6, 1, 4))
                        .m_79076_(stack(Items.f_42500_, 6, 1, 4)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(20)).m_79076_(worn(Items.f_42411_, 9))
                        .m_79076_(worn(Items.f_42463_, 6)).m_79076_(worn(Items.f_42408_, 5))
                        .m_79076_(worn(Items.f_42428_, 5)).m_79076_(stack(Items.f_42616_, 4, 1, 2))
                        .m_79076_(enchantedGear(Items.f_42411_, 2))));

        // explorerMap(3) is this table's only map entry, at 3 of the second pool's 53 total
        // weight. stack(Items.f_42446_, 4, 1, 1) has min equal to max, so that entry always yields
        // a count of exactly 1.
        out.accept(YwpLoot.MINER, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3.0F, 5.0F))
                        .m_79076_(stack(Items.f_42413_, 15, 2, 8)).m_79076_(stack(Items.f_42000_, 13, 3, 10))
                        .m_79076_(stack(Items.f_151050_, 10, 1, 4)).m_79076_(stack(Items.f_151051_, 10, 1, 5))
                        .m_79076_(stack(Items.f_42594_, 8, 4, 12)).m_79076_(stack(Items.f_42406_, 7, 1, 3))
                        .m_79076_(stack(Items.f_41964_, 6, 2, 8)).m_79076_(stack(Items.f_42398_, 6, 2, 6))
                        .m_79076_(stack(Items.f_42451_, 5, 1, 6)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(20)).m_79076_(worn(Items.f_42427_, 10))
                        .m_79076_(worn(Items.f_42385_, 4)).m_79076_(stack(Items.f_42778_, 5, 1, 2))
                        .m_79076_(stack(Items.f_42446_, 4, 1, 1)).m_79076_(stack(Items.f_42534_, 4, 2, 6))
                        .m_79076_(stack(Items.f_42616_, 3, 1, 2)).m_79076_(explorerMap(3))));

        // Items.f_42517_ here is a plain stack of 1 to 2 with no enchant function, although
        // enchantedBook() builds on the same item. The empty entry holds 22 of the second pool's
        // 52 weight.
        out.accept(YwpLoot.RUINS, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 4.0F))
                        .m_79076_(stack(Items.f_42398_, 10, 2, 6)).m_79076_(stack(Items.f_42749_, 10, 2, 8))
                        .m_79076_(stack(Items.f_42406_, 9, 1, 3)).m_79076_(stack(Items.f_42516_, 8, 1, 5))
                        .m_79076_(stack(Items.f_42399_, 7, 1, 3)).m_79076_(stack(Items.f_42413_, 7, 1, 5))
                        .m_79076_(stack(Items.f_42401_, 7, 1, 4)).m_79076_(stack(Items.f_42500_, 6, 1, 3))
                        .m_79076_(stack(Items.f_42461_, 5, 1, 4)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(22)).m_79076_(stack(Items.f_42416_, 8, 1, 3))
                        .m_79076_(stack(Items.f_42517_, 6, 1, 2)).m_79076_(worn(Items.f_42384_, 5))
                        .m_79076_(stack(Items.f_42409_, 4, 1, 1)).m_79076_(stack(Items.f_42616_, 4, 1, 2))
                        .m_79076_(stack(YwpItems.TARNISHED_COIN.get(), 3, 1, 4))));

        // Second-pool weights sum to 20+8+6+4+3+4 = 45; the map entry holds 4 of them, and
        // Items.f_42522_ is fixed at a count of 1 by min and max both being 1.
        out.accept(YwpLoot.TRAVELER, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 4.0F))
                        .m_79076_(stack(Items.f_42406_, 12, 1, 4)).m_79076_(stack(Items.f_42000_, 11, 2, 8))
                        .m_79076_(stack(Items.f_42410_, 9, 1, 3)).m_79076_(stack(Items.f_42412_, 8, 2, 8))
                        .m_79076_(stack(Items.f_42401_, 7, 1, 4)).m_79076_(stack(Items.f_42413_, 7, 1, 5))
                        .m_79076_(stack(Items.f_42590_, 5, 1, 2)).m_79076_(stack(Items.f_42530_, 5, 1, 3)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(20)).m_79076_(worn(Items.f_42463_, 8))
                        .m_79076_(stack(Items.f_42616_, 6, 1, 3)).m_79076_(explorerMap(4))
                        .m_79076_(stack(Items.f_42522_, 3, 1, 1))
                        .m_79076_(stack(YwpItems.TARNISHED_COIN.get(), 4, 1, 5))));

        // The second pool totals 44, so enchantedBook(2) carries 2 of 44, the lightest entry here.
        // Items.f_42446_ and Items.f_42715_ both have min equal to max, giving a fixed count of 1.
        out.accept(YwpLoot.FISHER, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 4.0F))
                        .m_79076_(stack(Items.f_42526_, 12, 1, 4)).m_79076_(stack(Items.f_42527_, 10, 1, 3))
                        .m_79076_(stack(Items.f_42401_, 10, 2, 6)).m_79076_(stack(Items.f_41910_, 8, 1, 5))
                        .m_79076_(stack(Items.f_42532_, 6, 1, 3)).m_79076_(stack(Items.f_42094_, 5, 1, 3))
                        .m_79076_(stack(Items.f_42399_, 5, 1, 2)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(20)).m_79076_(worn(Items.f_42523_, 10))
                        .m_79076_(stack(Items.f_42446_, 5, 1, 1)).m_79076_(stack(Items.f_42528_, 4, 1, 2))
                        .m_79076_(stack(Items.f_42715_, 3, 1, 1)).m_79076_(enchantedBook(2))));
    }

    /**
     * Four tables whose empty entries hold a smaller share of the second pool than in the everyday
     * group: 14 of 41, 16 of 42, 10 of 35 and 12 of 44, against 20 to 24 of 44 to 53 there. Only
     * ANCIENT here sets the second pool to ConstantValue 2.
     */
    private void overworldRewards(BiConsumer<ResourceLocation, LootTable.Builder> out) {
        // Items.f_42517_ enters twice: as a plain stack of 1 to 3 in the first pool and, through
        // enchantedBook(8), with a random enchantment in the second. EXPLORERS_JOURNAL is fixed at
        // a count of 1, and explorerMap(5) is the heaviest map weight in the class.
        out.accept(YwpLoot.RUINS_HIDDEN, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 4.0F))
                        .m_79076_(stack(Items.f_42416_, 12, 2, 5)).m_79076_(stack(Items.f_42417_, 8, 1, 3))
                        .m_79076_(stack(Items.f_42616_, 8, 1, 4)).m_79076_(stack(Items.f_42534_, 7, 2, 8))
                        .m_79076_(stack(Items.f_42517_, 6, 1, 3)).m_79076_(stack(Items.f_42516_, 6, 2, 6))
                        .m_79076_(stack(Items.f_42451_, 5, 2, 8)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(14)).m_79076_(enchantedBook(8))
                        .m_79076_(stack(Items.f_42436_, 4, 1, 1)).m_79076_(explorerMap(5))
                        .m_79076_(stack(YwpItems.EXPLORERS_JOURNAL.get(), 4, 1, 1))
                        .m_79076_(stack(Items.f_42612_, 4, 1, 3)).m_79076_(stack(Items.f_42415_, 2, 1, 1))));

        // Items.f_42385_ enters the second pool both through worn() at weight 6 and through
        // enchantedGear() at weight 2. MINER uses the same item through worn() only, at weight 4.
        out.accept(YwpLoot.MINER_DEEP, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3.0F, 5.0F))
                        .m_79076_(stack(Items.f_42416_, 12, 2, 6)).m_79076_(stack(Items.f_151053_, 9, 1, 4))
                        .m_79076_(stack(Items.f_42413_, 9, 4, 12)).m_79076_(stack(Items.f_42534_, 8, 2, 8))
                        .m_79076_(stack(Items.f_42451_, 8, 3, 10)).m_79076_(stack(Items.f_41964_, 7, 4, 12))
                        .m_79076_(stack(Items.f_42000_, 7, 4, 12)).m_79076_(stack(Items.f_42616_, 5, 1, 3)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(16)).m_79076_(stack(Items.f_42449_, 7, 1, 1))
                        .m_79076_(worn(Items.f_42385_, 6)).m_79076_(enchantedBook(5))
                        .m_79076_(stack(Items.f_42436_, 3, 1, 1)).m_79076_(stack(Items.f_42415_, 3, 1, 2))
                        .m_79076_(enchantedGear(Items.f_42385_, 2))));

        // The empty entry and enchantedBook(10) tie at 10 each of the second pool's 35. The first
        // pool is the shortest in this group, with six stack() entries.
        out.accept(YwpLoot.SHRINE, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 4.0F))
                        .m_79076_(stack(Items.f_42417_, 10, 2, 5)).m_79076_(stack(Items.f_42616_, 10, 2, 6))
                        .m_79076_(stack(Items.f_42534_, 8, 3, 9)).m_79076_(stack(Items.f_151049_, 7, 1, 4))
                        .m_79076_(stack(Items.f_42612_, 7, 1, 4)).m_79076_(stack(Items.f_42517_, 5, 1, 3)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(10)).m_79076_(enchantedBook(10))
                        .m_79076_(stack(YwpItems.ANCIENT_RELIC.get(), 6, 1, 1))
                        .m_79076_(stack(Items.f_42436_, 5, 1, 2)).m_79076_(stack(Items.f_42415_, 4, 1, 2))));

        // The first pool uses a UniformGenerator of 3 to 4 rather than 3 to 5. The second pool is
        // the only one in this group given ConstantValue 2 instead of 1. Its weights total 44, and
        // Items.f_42437_ holds just 1 of them.
        out.accept(YwpLoot.ANCIENT, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3.0F, 4.0F))
                        .m_79076_(stack(Items.f_42417_, 10, 3, 8)).m_79076_(stack(Items.f_42616_, 10, 3, 8))
                        .m_79076_(stack(Items.f_42416_, 9, 4, 10)).m_79076_(stack(Items.f_42612_, 8, 2, 6))
                        .m_79076_(stack(Items.f_151049_, 6, 2, 5)).m_79076_(stack(Items.f_42415_, 6, 1, 3)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(2.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(12)).m_79076_(enchantedBook(10))
                        .m_79076_(stack(YwpItems.ANCIENT_RELIC.get(), 8, 1, 2))
                        .m_79076_(enchantedGear(Items.f_42388_, 4)).m_79076_(enchantedGear(Items.f_42390_, 4))
                        .m_79076_(stack(Items.f_42436_, 5, 1, 2)).m_79076_(stack(Items.f_42437_, 1, 1, 1))));
    }

    /**
     * Four tables; only NETHER_ANCIENT sets its second pool to ConstantValue 2.
     */
    private void nether(BiConsumer<ResourceLocation, LootTable.Builder> out) {
        // The second pool totals 46 with 18 on the empty entry. Items.f_42409_ is fixed at 1, as
        // it also is in RUINS.
        out.accept(YwpLoot.NETHER_CAMP, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 4.0F))
                        .m_79076_(stack(Items.f_42587_, 14, 3, 12)).m_79076_(stack(Items.f_42692_, 11, 2, 8))
                        .m_79076_(stack(Items.f_42486_, 8, 1, 4)).m_79076_(stack(Items.f_42691_, 7, 4, 10))
                        .m_79076_(stack(Items.f_42749_, 7, 3, 9)).m_79076_(stack(Items.f_42542_, 5, 1, 3))
                        .m_79076_(stack(Items.f_42049_, 5, 2, 6)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(18)).m_79076_(stack(Items.f_42409_, 8, 1, 1))
                        .m_79076_(stack(Items.f_41999_, 6, 1, 3)).m_79076_(stack(Items.f_42417_, 6, 1, 3))
                        .m_79076_(worn(Items.f_42477_, 4)).m_79076_(stack(Items.f_42779_, 4, 1, 2))));

        // Items.f_42048_ has the highest minimum count in the class, 6 to 16. In the second pool,
        // Items.f_41912_ and Items.f_42792_ are each fixed at 1, and the latter holds just 1 of
        // the total 36.
        out.accept(YwpLoot.NETHER_MINE, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3.0F, 5.0F))
                        .m_79076_(stack(Items.f_42692_, 15, 4, 14)).m_79076_(stack(Items.f_42587_, 12, 4, 14))
                        .m_79076_(stack(Items.f_151053_, 9, 1, 5)).m_79076_(stack(Items.f_42525_, 8, 2, 8))
                        .m_79076_(stack(Items.f_42048_, 6, 6, 16)).m_79076_(stack(Items.f_42416_, 6, 1, 4)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(16)).m_79076_(worn(Items.f_42385_, 8))
                        .m_79076_(stack(Items.f_41912_, 4, 1, 1)).m_79076_(enchantedBook(4))
                        .m_79076_(stack(Items.f_42415_, 3, 1, 2)).m_79076_(stack(Items.f_42792_, 1, 1, 1))));

        // The second pool totals 39, with 12 on the empty entry and 9 on enchantedBook().
        // ANCIENT_RELIC is fixed at a count of 1 here.
        out.accept(YwpLoot.NETHER_SHRINE, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 4.0F))
                        .m_79076_(stack(Items.f_42417_, 12, 2, 6)).m_79076_(stack(Items.f_42593_, 9, 1, 4))
                        .m_79076_(stack(Items.f_42542_, 8, 1, 4)).m_79076_(stack(Items.f_42692_, 8, 4, 12))
                        .m_79076_(stack(Items.f_41999_, 7, 2, 5)).m_79076_(stack(Items.f_42612_, 6, 1, 4)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(12)).m_79076_(enchantedBook(9))
                        .m_79076_(stack(Items.f_42754_, 6, 1, 3))
                        .m_79076_(stack(YwpItems.ANCIENT_RELIC.get(), 5, 1, 1))
                        .m_79076_(stack(Items.f_42586_, 4, 1, 2)).m_79076_(stack(Items.f_42415_, 3, 1, 2))));

        // Paired with END_VAULT and ANCIENT as the tables whose second pool uses ConstantValue 2.
        // The weights there sum to 12+10+7+5+4+3+2 = 43, and enchantedGear(Items.f_42391_, 3)
        // holds 3 of them.
        out.accept(YwpLoot.NETHER_ANCIENT, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3.0F, 4.0F))
                        .m_79076_(stack(Items.f_42417_, 12, 4, 10)).m_79076_(stack(Items.f_42692_, 9, 6, 16))
                        .m_79076_(stack(Items.f_41999_, 8, 3, 8)).m_79076_(stack(Items.f_42612_, 8, 2, 6))
                        .m_79076_(stack(Items.f_42415_, 6, 1, 3)).m_79076_(stack(Items.f_42593_, 6, 2, 6)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(2.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(12)).m_79076_(enchantedBook(10))
                        .m_79076_(stack(YwpItems.ANCIENT_RELIC.get(), 7, 1, 2))
                        .m_79076_(stack(Items.f_42792_, 5, 1, 2)).m_79076_(stack(Items.f_42419_, 4, 1, 2))
                        .m_79076_(enchantedGear(Items.f_42391_, 3)).m_79076_(stack(Items.f_42679_, 2, 1, 1))));
    }

    /**
     * Three tables; only END_VAULT sets its second pool to ConstantValue 2.
     */
    private void end(BiConsumer<ResourceLocation, LootTable.Builder> out) {
        // The second pool totals 38 with 16 on the empty entry. TARNISHED_COIN gets a count of 2
        // to 6, the only one of its four uses whose minimum is above 1.
        out.accept(YwpLoot.END_RUINS, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 4.0F))
                        .m_79076_(stack(Items.f_42584_, 12, 1, 4)).m_79076_(stack(Items.f_42004_, 10, 3, 9))
                        .m_79076_(stack(Items.f_42103_, 9, 4, 12)).m_79076_(stack(Items.f_42730_, 8, 2, 6))
                        .m_79076_(stack(Items.f_41999_, 7, 1, 4)).m_79076_(stack(Items.f_42416_, 6, 2, 5))
                        .m_79076_(stack(Items.f_42417_, 5, 1, 4)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(16)).m_79076_(stack(Items.f_42612_, 8, 1, 4))
                        .m_79076_(enchantedBook(6))
                        .m_79076_(stack(YwpItems.TARNISHED_COIN.get(), 5, 2, 6))
                        .m_79076_(stack(Items.f_42415_, 3, 1, 2))));

        // The second pool totals 35 with 12 on the empty entry. Like ANCIENT, this table draws on
        // enchantedGear(Items.f_42388_, 4) and Items.f_42437_, here at weight 2 rather than 1.
        out.accept(YwpLoot.END_TEMPLE, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3.0F, 4.0F))
                        .m_79076_(stack(Items.f_42584_, 12, 2, 6)).m_79076_(stack(Items.f_42612_, 10, 2, 6))
                        .m_79076_(stack(Items.f_41999_, 9, 2, 8)).m_79076_(stack(Items.f_42417_, 8, 2, 6))
                        .m_79076_(stack(Items.f_42415_, 7, 1, 3)).m_79076_(stack(Items.f_42003_, 6, 1, 3)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(12)).m_79076_(enchantedBook(10))
                        .m_79076_(stack(YwpItems.ANCIENT_RELIC.get(), 7, 1, 2))
                        .m_79076_(enchantedGear(Items.f_42388_, 4)).m_79076_(stack(Items.f_42437_, 2, 1, 1))));

        // The second pool uses ConstantValue 2 and totals 43. The two enchantedGear() entries,
        // Items.f_42473_ and Items.f_42390_, each hold 5 of that total.
        out.accept(YwpLoot.END_VAULT, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3.0F, 5.0F))
                        .m_79076_(stack(Items.f_42415_, 11, 2, 5)).m_79076_(stack(Items.f_42612_, 10, 3, 8))
                        .m_79076_(stack(Items.f_42584_, 9, 3, 8)).m_79076_(stack(Items.f_41912_, 7, 1, 2))
                        .m_79076_(stack(Items.f_41999_, 7, 4, 10)).m_79076_(stack(Items.f_42735_, 5, 1, 2)))
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(2.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(10)).m_79076_(enchantedBook(10))
                        .m_79076_(stack(YwpItems.ANCIENT_RELIC.get(), 8, 1, 3))
                        .m_79076_(enchantedGear(Items.f_42473_, 5)).m_79076_(enchantedGear(Items.f_42390_, 5))
                        .m_79076_(stack(Items.f_42419_, 3, 1, 2)).m_79076_(stack(Items.f_42437_, 2, 1, 1))));
    }

    /**
     * The int bounds are widened to float for UniformGenerator and handed to SetItemCountFunction,
     * so each entry's count is drawn between min and max. When min equals max, as in stack(x, 4,
     * 1, 1), the count is fixed. The weight is passed to m_79707_, the same call the tables use on
     * their EmptyLootItem entries, so every weight in a pool shares one scale.
     */
    private static LootPoolSingletonContainer.Builder<?> stack(ItemLike item, int weight, int min, int max) {
        return LootItem.m_79579_(item).m_79707_(weight).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(min, max)));
    }

    /**
     * Gets no SetItemCountFunction, unlike stack(). The only function is SetItemDamageFunction
     * with a UniformGenerator of 0.25 to 0.85.
     */
    private static LootPoolSingletonContainer.Builder<?> worn(ItemLike item, int weight) {
        return LootItem.m_79579_(item).m_79707_(weight).m_79078_(SetItemDamageFunction.m_165430_(UniformGenerator.m_165780_(0.25F, 0.85F)));
    }

    /**
     * Two functions are attached in this order: SetItemDamageFunction with a UniformGenerator of
     * 0.35 to 0.9, then EnchantWithLevelsFunction with a UniformGenerator of 12 to 26. The damage
     * range starts higher than worn()'s 0.25 and ends higher than its 0.85.
     */
    private static LootPoolSingletonContainer.Builder<?> enchantedGear(ItemLike item, int weight) {
        return LootItem.m_79579_(item)
                .m_79707_(weight)
                .m_79078_(SetItemDamageFunction.m_165430_(UniformGenerator.m_165780_(0.35F, 0.9F)))
                .m_79078_(EnchantWithLevelsFunction.m_165196_(UniformGenerator.m_165780_(12.0F, 26.0F)));
    }

    /**
     * The item is always Items.f_42517_, with EnchantRandomlyFunction built with no further
     * arguments. Only the weight varies between callers, from 2 in FISHER to 10 in several reward
     * tables.
     */
    private static LootPoolSingletonContainer.Builder<?> enchantedBook(int weight) {
        return LootItem.m_79579_(Items.f_42517_).m_79707_(weight).m_79078_(EnchantRandomlyFunction.m_80440_());
    }

    /**
     * Every map entry shares the item Items.f_42676_, the tag YwpStructureTags.ON_EXPLORER_MAPS,
     * the marker MapDecoration.Type.RED_X and the fixed arguments (byte) 2, 40 and false on the
     * ExplorationMapFunction builder. Only the weight differs: 3 in MINER, 4 in TRAVELER and 5 in
     * RUINS_HIDDEN.
     */
    private static LootPoolSingletonContainer.Builder<?> explorerMap(int weight) {
        return LootItem.m_79579_(Items.f_42676_).m_79707_(weight).m_79078_(ExplorationMapFunction.m_80554_().m_210658_(YwpStructureTags.ON_EXPLORER_MAPS).m_80573_(MapDecoration.Type.RED_X).m_80569_((byte) 2).m_165205_(40).m_80575_(false));
    }
}
