/*
 * Writes the en_us language file: three item names, one name for each listed structure, and the
 * config screen title, all under the yurussworldplus namespace.
 */
package com.ixbetor.worldplus.datagen;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

/** English translations for the registry items and the structure names. */
public class YwpLanguageProvider extends LanguageProvider {

    public YwpLanguageProvider(final PackOutput output) {
        super(output, "yurussworldplus", "en_us");
    }

    @Override
    protected void addTranslations() {
        // These keys are spelled out by hand, so they must match the ids registered in YwpItems. A
        // renamed item needs its key changed here too.
        this.add("item.yurussworldplus.ancient_relic", "Ancient Relic");
        this.add("item.yurussworldplus.tarnished_coin", "Tarnished Coin");
        this.add("item.yurussworldplus.explorers_journal", "Explorer's Journal");

        // Structure keys take their suffix from each YwpStructureData key rather than from a
        // literal. A suffix p becomes the entry structure.yurussworldplus.p.
        this.structure(YwpStructureData.ABANDONED_MINE.m_135782_().m_135815_(), "Abandoned Mine");
        this.structure(YwpStructureData.DEEP_MINE.m_135782_().m_135815_(), "Deep Mine");
        this.structure(YwpStructureData.ANCIENT_MINE.m_135782_().m_135815_(), "Ancient Mine");
        this.structure(YwpStructureData.RUINED_ESTATE.m_135782_().m_135815_(), "Ruined Estate");
        this.structure(YwpStructureData.BURIED_SHRINE.m_135782_().m_135815_(), "Buried Shrine");
        this.structure(YwpStructureData.NETHER_MINE.m_135782_().m_135815_(), "Nether Mine");
        this.structure(YwpStructureData.NETHER_ANCIENT_HALL.m_135782_().m_135815_(), "Ancient Nether Hall");
        this.structure(YwpStructureData.END_TEMPLE.m_135782_().m_135815_(), "Ancient End Temple");
        this.structure(YwpStructureData.END_FORTRESS.m_135782_().m_135815_(), "End Fortress Ruins");

        this.add("yurussworldplus.config.title", "Yurussworldplus");
    }

    private void structure(final String path, final String name) {
        this.add("structure.yurussworldplus." + path, name);
    }
}
