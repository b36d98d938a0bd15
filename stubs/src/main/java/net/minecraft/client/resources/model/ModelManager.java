// Stand-in for the game's net.minecraft.client.resources.model.ModelManager (plain, not the game).
package net.minecraft.client.resources.model;

/** The baked block and item models (the stand-in draws items as cubes, so it holds none). */
public class ModelManager {}
