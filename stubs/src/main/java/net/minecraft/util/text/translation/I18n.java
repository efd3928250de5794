// Plain stand-in for Minecraft's server-side I18n (host): looks keys up in assets/<domain>/lang/en_us.lang on the classpath.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class I18n {
    private static Map<String, String> table;

    private static synchronized Map<String, String> table() {
        if (table != null) return table;
        table = new HashMap<String, String>();
        try {
            Enumeration<URL> roots = I18n.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] domains = new File(url.toURI()).listFiles();
                    if (domains != null) for (File d : domains) load("assets/" + d.getName() + "/lang/en_us.lang");
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith("assets/") && n.endsWith("/lang/en_us.lang")) load(n);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return table;
    }

    private static void load(String resource) throws Exception {
        InputStream in = I18n.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) return;
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            for (String line; (line = r.readLine()) != null; ) {
                int eq = line.indexOf('=');
                // Values are kept as written; Minecraft rewrites %d and %f formats in them to %s.
                if (eq > 0 && !line.startsWith("#")) table.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } finally {
            r.close();
        }
    }

    /* translateToLocal: the key itself when it has no entry */
    public static String func_74838_a(String key) {
        String v = table().get(key);
        return v == null ? key : v;
    }
}
