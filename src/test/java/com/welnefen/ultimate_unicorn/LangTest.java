/*
 * Scans every .java file under src/main/java for translation calls whose first argument is a
 * string literal. It collects the keys sorted and without duplicates, then fails with a list of
 * each key whose translation comes back unchanged.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.util.text.translation.I18n;

import org.junit.jupiter.api.Test;

/** Every key the mod's code translates has its English text in lang/en_us.lang. */
class LangTest
{
    @Test
    void everyTranslatedKeyHasEnglishText() throws Exception
    {
        // Captures the literal between the quotes after an I18n.func_ call, with spaces allowed
        // before it; keys built at run time or passed in variables are not found.
        Pattern call = Pattern.compile("I18n\\.func_\\w+\\(\\s*\"([^\"]+)\"");
        TreeSet<String> keys = new TreeSet<String>();
        try (Stream<Path> sources = Files.walk(Paths.get("src/main/java")))
        {
            for (Path p : (Iterable<Path>) sources.filter(p -> p.toString().endsWith(".java"))::iterator)
                for (Matcher m = call.matcher(new String(Files.readAllBytes(p), "UTF-8")); m.find(); ) keys.add(m.group(1));
        }
        // More than 50 keys guards against a scan that finds nothing, which would leave the
        // missing list empty and pass.
        assertTrue(keys.size() > 50, "keys found: " + keys.size());
        List<String> missing = new ArrayList<String>();
        // A key is missing when translating it returns the key itself.
        for (String key : keys) if (I18n.func_74838_a(key).equals(key)) missing.add(key);
        assertEquals(new ArrayList<String>(), missing);
    }
}
