// Stand-in for the game's net.minecraft.network.chat.Component (plain, not the game).
package net.minecraft.network.chat;

/** Chat text: a literal or a translation key with arguments, resolved by getString(). */
public interface Component {
    /** The text, with translation keys looked up in the en_us lang files. */
    String getString();

    /** literal. */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    /** translatable. */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key, new Object[0]); }

    /** translatable with arguments for its %s. */
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }
}
