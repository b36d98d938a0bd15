// Stand-in for the game's net.minecraft.network.chat.MutableComponent (plain, not the game).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private final String text;
    @Nullable private final Object[] args;
    /** The formatting given by withStyle, in order. */
    public final List<ChatFormatting> style = new ArrayList<>();

    /** Literal text when args is null, else a translation key. */
    MutableComponent(String text, @Nullable Object[] args) { this.text = text; this.args = args; }

    /** withStyle. */
    public MutableComponent m_130940_(ChatFormatting format) { style.add(format); return this; }

    @Override
    public String getString() {
        if (args == null) return text;
        Matcher m = ARG.matcher(Language.m_128107_().m_6834_(text));
        StringBuilder b = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String out = "%";
            if (m.group(2).equals("s")) {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // An index past the arguments gives empty text in this stub; the game instead
                // shows the whole translated string unformatted.
                Object a = i < args.length ? args[i] : "";
                out = a instanceof Component c ? c.getString() : String.valueOf(a);
            }
            m.appendReplacement(b, Matcher.quoteReplacement(out));
        }
        return m.appendTail(b).toString();
    }

    @Override public String toString() { return getString(); }
}
