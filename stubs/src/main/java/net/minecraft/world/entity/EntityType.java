// Stand-in for Minecraft's EntityType: the kinds of mob the mod's spawners name (entities are not modelled).
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class EntityType<T> {
    public static final EntityType<?> f_20468_ = register("magma_cube");
    public static final EntityType<?> f_20497_ = register("wither_skeleton");
    public static final EntityType<?> f_20501_ = register("zombie");
    public static final EntityType<?> f_20524_ = register("skeleton");
    public static final EntityType<?> f_20551_ = register("blaze");
    public static final EntityType<?> f_20554_ = register("cave_spider");
    public static final EntityType<?> f_20566_ = register("enderman");

    private EntityType() {
    }

    private static EntityType<?> register(String id) {
        return BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation("minecraft", id), new EntityType<>());
    }

    @Override
    public String toString() {
        return "EntityType{" + BuiltInRegistries.ENTITY_TYPE.getKey(this) + "}";
    }
}
