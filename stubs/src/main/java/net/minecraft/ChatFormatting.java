// Stand-in for the game's net.minecraft.ChatFormatting (plain, not the game).
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two of the game's formats.
     */
    DARK_PURPLE('5'), GRAY('7');

    /** The format code after the section sign. */
    public final char code;

    ChatFormatting(char code) { this.code = code; }
}
